/*
 * Stores two follows locally, one of type 2 and one of type 1, then opens `AdminListActivity`. It
 * checks that the list shows the forum's admin heading and the type-2 account, but not the type-1
 * follow.
 */
package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** The admin list: the forum's own accounts, then the team kept among the follows (type 2), no other follows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class AdminListActivityTest {

    @Test
    public void listsTheAdminsThenTheTeam() throws Exception {
        // The fifth constructor argument, 2, is the follow type that marks the team.
        MainApp.getDaoSession().getFocusUserEntityDao().insert(new FocusUserEntity(null, 31L, "版主老周", "", 2, 0, 0L, "L", 0L));
        // A plain follow of type 1, which must not appear in the list.
        MainApp.getDaoSession().getFocusUserEntityDao().insert(new FocusUserEntity(null, 32L, "挖机小李", "", 1, 0, 0L, "W", 0L));

        ListView list = Robolectric.buildActivity(AdminListActivity.class,
                AdminListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get().findViewById(R.id.swipe_listview);
        // The adapter is set asynchronously, so the test waits for it.
        TestApp.waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        // `shows` lays the list out at phone size and matches whole texts.
        assertTrue(shows(list, "论坛管理员") && shows(list, "版主老周"));
        assertFalse(shows(list, "挖机小李"));
    }
}
