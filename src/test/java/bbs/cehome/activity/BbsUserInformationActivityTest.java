package bbs.cehome.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;

import fenrivo.sdk.rxbus.FenrivoBus;

/**
 * 个人资料: the region chosen in BbsEditUserAddressActivity comes back over the bus and is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BbsUserInformationActivityTest {

    @Test
    public void showsTheRegionChosenForTheAddress() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BbsGlobal.init(context, new BbsConfig("321", null));
        BbsGlobal.getInst().setUserEntity(UserEntity.newInstance(new JSONObject(
                "{\"uid\":\"7\",\"euid\":\"e7\",\"username\":\"挖机老王\",\"avatar\":\"\",\"mobile\":\"13800000000\","
                        + "\"lv\":\"3\",\"honor\":[],\"money\":\"12\",\"post\":\"5\",\"bindWx\":\"1\",\"thread\":\"4\","
                        + "\"isRecommend\":\"0\",\"ques\":\"2\",\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\"}")));

        BbsUserInformationActivity activity = Robolectric.buildActivity(BbsUserInformationActivity.class,
                BbsUserInformationActivity.buildIntent(context)).setup().get();
        ShadowLooper.idleMainLooper();

        FenrivoBus.getDefault().post("mbbsedituseraddressactivity", "广东省 深圳市 南山区");
        ShadowLooper.idleMainLooper();

        assertEquals("广东省 深圳市 南山区",
                ((TextView) activity.findViewById(R.id.tv_user_info_address)).getText().toString());
    }
}
