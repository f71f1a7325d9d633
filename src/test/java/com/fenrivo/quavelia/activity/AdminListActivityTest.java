package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.teibaobeibbs.dao.FocusUserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The admin list: the forum's own accounts first, then the team members kept among the follows
 * (type 2); followed users of other types are not listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class AdminListActivityTest {

    @Test
    public void listsTheAdminsThenTheTeam() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MainApp.getDaoSession().getFocusUserEntityDao().insert(
                new FocusUserEntity(null, 31L, "版主老周", "", 2, 0, 0L, "L", 0L));
        MainApp.getDaoSession().getFocusUserEntityDao().insert(
                new FocusUserEntity(null, 32L, "挖机小李", "", 1, 0, 0L, "W", 0L));

        AdminListActivity admins = Robolectric.buildActivity(AdminListActivity.class,
                AdminListActivity.createIntent(context)).setup().get();
        final ListView list = admins.findViewById(R.id.swipe_listview);
        TestApp.waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(TestApp.shows(list, "论坛管理员"));
        assertTrue(TestApp.shows(list, "版主老周"));
        assertTrue(!TestApp.shows(list, "挖机小李"));
    }
}
