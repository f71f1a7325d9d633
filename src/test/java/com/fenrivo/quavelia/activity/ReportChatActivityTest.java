package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A chat reported from the IM page: the device is online, but the report's request does not go
 * through (its fixed host is out of reach here), so the page says the report failed and stays open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class ReportChatActivityTest {

    @Test
    public void aReportWhoseRequestFailsIsNotShownAsSent() throws Exception {
        ReportChatActivity report = Robolectric.buildActivity(ReportChatActivity.class, ReportChatActivity.buildIntent(
                RuntimeEnvironment.getApplication(), "姓名:老李\n聊天内容:\n加微信", "8", "老李")).setup().get();
        report.findViewById(R.id.rbAd).performClick();
        report.findViewById(R.id.btn_submit).performClick();

        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("提交失败，请检查您的网络并重试", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tv_thread_subject)).getText().toString());
        assertFalse(report.isFinishing());
    }
}
