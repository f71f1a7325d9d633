package com.fenrivo.quavelia.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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

/** A tapped push opens the screen its type names, through the manifest's deep links; an unknown type opens home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class PushRoutingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, String> push = new HashMap<>();

    private String opened(String type) {
        push.put("type", type);
        UmengUtils.handleClickedMsg(app, push);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName()
                : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    @Test
    public void pushClickOpensThePageItsTypeNames() {
        assertEquals(BbsSystemMessageActivity.class.getName(), opened("systemMsgPage"));
        push.put("url", "https://bbs.example/active.html");
        assertEquals(BrowserActivity.class.getName(), opened("activePage"));
        assertEquals(HomeActivity.class.getName(), opened("somethingNew"));
    }
}
