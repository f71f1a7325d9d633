/*
 * Drives the forum's tag screens through Robolectric. Each test builds one activity from its
 * companion's buildIntent, sets it up and reads its views. The tag list test idles the main looper
 * first, so the work posted during setup has run before the views are checked. The ask form test
 * clicks submit three times, filling one more field before each later click, and reads each
 * rejection from the latest toast through toastText. The picture detail test passes a JSON array
 * of three pictures and checks the title, type and count labels.
 */
package bbs.cehome.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bbs.cehome.R;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The forum's tag page (a plain tag: three tabs, no model entries) and the model screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class BbsTagScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void plainTagShowsItsThreeTabsWithoutModelEntries() {
        // The intent carries an id, a title, a 0 and "normal", the combination the test expects to
        // give a plain tag, so the header image, the model row and the tag cloud must all be
        // hidden.
        BbsTagListActivity activity = Robolectric.buildActivity(BbsTagListActivity.class,
                BbsTagListActivity.Companion.buildIntent(app, "12", "挖掘机维修", 0, "normal")).setup().get();
        // Runs the work that setup posted to the main looper, so the visibilities and tab count
        // below are in their settled state.
        ShadowLooper.idleMainLooper();

        assertEquals("挖掘机维修", ((TextView) activity.findViewById(R.id.bbs_tag_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bbs_tag_iv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_tag_model).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btg_tag_cloud).getVisibility());
        TabLayout tabs = activity.findViewById(R.id.bbs_tag_tab_layout);
        // Three tabs are expected, and the third one, at index 2, must be labelled 全部.
        assertEquals(3, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(2).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_ershouji_pot).getVisibility());
    }

    @Test
    public void askFormChecksNameThenPhoneThenRegion() {
        BbsTagModelAskActivity activity = Robolectric.buildActivity(BbsTagModelAskActivity.class,
                BbsTagModelAskActivity.Companion.buildIntent(app, "12", "卡特320", "3", "1")).setup().get();
        View submit = activity.findViewById(R.id.btn_model_ask);

        // With every field empty, the name check must fail first, so the first toast is the name
        // prompt.
        submit.performClick();
        assertEquals(activity.getString(R.string.please_name), toastText());

        ((EditText) activity.findViewById(R.id.et_ask_model_name)).setText("张三");
        // Lets two seconds of main-looper time pass before the next click, as between taps on a
        // device.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        submit.performClick();
        assertEquals(activity.getString(R.string.please_tel), toastText());

        ((EditText) activity.findViewById(R.id.et_ask_model_tel)).setText("13800000000");
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        submit.performClick();
        // With the name and phone filled and no region picked, the region prompt is expected to
        // come last, which confirms the order name, phone, region.
        assertEquals(activity.getString(R.string.please_dic), toastText());
    }

    /** BbsToast shows its text in a custom view. */
    private static String toastText() {
        // Reads the toast's custom view rather than getTextOfLatestToast, because the text sits in
        // tv_thread_subject. This throws if no toast has been shown yet.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_thread_subject)).getText().toString();
    }

    @Test
    public void pictureDetailShowsTheWholeGroup() {
        // Three picture entries, each with all four paths, so the size label is expected to read
        // 共3张.
        String pics = "[{\"bigPath\":\"https://img.example/1b.jpg\",\"microPath\":\"m1\",\"middlePath\":\"d1\",\"photoPath\":\"p1\"},"
                + "{\"bigPath\":\"https://img.example/2b.jpg\",\"microPath\":\"m2\",\"middlePath\":\"d2\",\"photoPath\":\"p2\"},"
                + "{\"bigPath\":\"https://img.example/3b.jpg\",\"microPath\":\"m3\",\"middlePath\":\"d3\",\"photoPath\":\"p3\"}]";
        BbsTagModelPictureDetailActivity activity = Robolectric.buildActivity(BbsTagModelPictureDetailActivity.class,
                BbsTagModelPictureDetailActivity.Companion.buildIntent(app, "卡特320", "外观", pics)).setup().get();

        assertEquals("卡特320", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("外观", ((TextView) activity.findViewById(R.id.tv_model_pic_detail_type)).getText().toString());
        assertEquals("共3张", ((TextView) activity.findViewById(R.id.tv_model_pic_detail_size)).getText().toString());
    }
}
