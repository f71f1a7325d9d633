package bbs.cehome.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.constants.BbsConfig;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The fifth tab: without a stored user it offers the login row; with one (read back from the
 * preferences at start) it shows the user's header with name and counts.
 */
@RunWith(RobolectricTestRunner.class)
public class BbsHomeUserCenterFragmentTest {

    private static View showTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BbsHomeUserCenterFragment fragment = new BbsHomeUserCenterFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void showsLoginRowOrTheStoredUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BbsGlobal.init(context, new BbsConfig("321", null));
        BbsGlobal.getInst().setUserEntity(null);

        View loggedOut = showTab();
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.ll_notlogin).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.include_person).getVisibility());

        BbsGlobal.getInst().setUserEntity(UserEntity.newInstance(new JSONObject(
                "{\"uid\":\"7\",\"euid\":\"e7\",\"username\":\"挖机老王\",\"avatar\":\"\",\"mobile\":\"13800000000\","
                        + "\"lv\":\"3\",\"honor\":[],\"money\":\"12\",\"post\":\"5\",\"bindWx\":\"1\",\"thread\":\"4\","
                        + "\"isRecommend\":\"0\",\"ques\":\"2\",\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\"}")));
        BbsGlobal.init(context, new BbsConfig("321", null));

        View loggedIn = showTab();
        assertEquals(View.GONE, loggedIn.findViewById(R.id.ll_notlogin).getVisibility());
        assertEquals(View.VISIBLE, loggedIn.findViewById(R.id.include_person).getVisibility());
        assertEquals("挖机老王", ((TextView) loggedIn.findViewById(R.id.tv_personname)).getText().toString());
        assertEquals("12", ((TextView) loggedIn.findViewById(R.id.tv_tjb_num)).getText().toString());
        assertEquals("4", ((TextView) loggedIn.findViewById(R.id.tv_thread_num)).getText().toString());
    }
}
