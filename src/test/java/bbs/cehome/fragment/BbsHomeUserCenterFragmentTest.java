package bbs.cehome.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.quavelia.HomeTabs;
import com.fenrivo.quavelia.ShadowSoLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home screen's fifth tab: without a signed-in user it offers the login row; with one it
 * shows the user's header with name and counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class BbsHomeUserCenterFragmentTest {

    @Test
    public void showsLoginRowOrTheSignedInUser() throws Exception {
        BbsGlobal.getInst().setUserEntity(null);
        View loggedOut = HomeTabs.open(BbsHomeUserCenterFragment.class, R.id.rb_mine).getView();
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.ll_notlogin).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.include_person).getVisibility());

        BbsGlobal.getInst().setUserEntity(UserEntity.newInstance(new JSONObject(
                "{\"uid\":\"7\",\"euid\":\"e7\",\"username\":\"挖机老王\",\"avatar\":\"\",\"mobile\":\"13800000000\","
                        + "\"lv\":\"3\",\"honor\":[],\"money\":\"12\",\"post\":\"5\",\"bindWx\":\"1\",\"thread\":\"4\","
                        + "\"isRecommend\":\"0\",\"ques\":\"2\",\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\"}")));
        View loggedIn = HomeTabs.open(BbsHomeUserCenterFragment.class, R.id.rb_mine).getView();
        assertEquals(View.GONE, loggedIn.findViewById(R.id.ll_notlogin).getVisibility());
        assertEquals(View.VISIBLE, loggedIn.findViewById(R.id.include_person).getVisibility());
        assertEquals("挖机老王", ((TextView) loggedIn.findViewById(R.id.tv_personname)).getText().toString());
        assertEquals("12", ((TextView) loggedIn.findViewById(R.id.tv_tjb_num)).getText().toString());
        assertEquals("4", ((TextView) loggedIn.findViewById(R.id.tv_thread_num)).getText().toString());
    }
}
