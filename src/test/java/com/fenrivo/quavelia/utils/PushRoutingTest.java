package com.fenrivo.quavelia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import bbs.fenrivo.activity.BbsSystemMessageActivity;

import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.activity.HomeActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tapped push (UmengUtils.handleClickedMsg) opens the screen its type names, through the
 * manifest's deep links; an unknown type opens home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class PushRoutingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private String openedBy(Map<String, String> push) {
        UmengUtils.handleClickedMsg(app, push);
        return resolve(shadowOf(app).getNextStartedActivity());
    }

    private String resolve(Intent intent) {
        assertNotNull("nothing started", intent);
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity takes " + intent, info);
        return info.activityInfo.name;
    }

    @Test
    public void pushClickOpensThePageItsTypeNames() {
        Map<String, String> push = new HashMap<>();
        push.put("type", "systemMsgPage");
        assertEquals(BbsSystemMessageActivity.class.getName(), openedBy(push));

        push.put("type", "activePage");
        push.put("url", "https://bbs.example/active.html");
        assertEquals(BrowserActivity.class.getName(), openedBy(push));

        push.put("type", "somethingNew");
        assertEquals(HomeActivity.class.getName(), openedBy(push));
    }
}
