package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import fenrivo.sdk.rxbus.FenrivoBus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The React Native hosts on the engine's stand-in: the "RNActivity" action the feedback rows start
 * opens the feedback route with the signed-in user in its launch options; the post-detail host hands
 * the link's tid to its route and closes when the JS side asks; the reply host hands on the reply's id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader"})
public class RNHostsTest {

    @Test
    public void feedbackActionOpensTheRouteWithTheUser() throws Exception {
        TestApp.signIn();
        // As the owner-service equipment rows and the dev tools' list header start it.
        Intent intent = new Intent("RNActivity");
        intent.putExtra("RNpagetype", "FeedbackPage");
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(RNActivity.class.getName(), found.activityInfo.name);

        RNActivity host = Robolectric.buildActivity(RNActivity.class, intent).setup().get();
        android.os.Bundle options = host.getArgumentToRN();
        assertEquals("FeedbackPage", options.getString("RouterName"));
        JSONObject info = new JSONObject(options.getString("RNInfo"));
        assertEquals("true", info.getString("isLogin"));
        assertEquals("挖机老王", info.getString("username"));
    }

    @Test
    public void threadHostsTakeTheirIds() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("cehomeapps://bbs/detail?tid=88&url=5&isswipe=true"));
        intent.setClass(RuntimeEnvironment.getApplication(), BbsNewBrowserActivity.class);
        BbsNewBrowserActivity host = Robolectric.buildActivity(BbsNewBrowserActivity.class, intent).setup().get();
        android.os.Bundle options = host.getArgumentToRN();
        assertEquals("DetailPage", options.getString("RouterName"));
        assertTrue(options.getString("RNInfo").contains("\"tid\":\"88\""));

        FenrivoBus.getDefault().post("FinishNewBrowserActivity", true);
        assertTrue(host.isFinishing());

        // The reply host's route comes from its link, the replies page when the link names none.
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("cehomeapps://bbs/reply?tid=88&pid=6"));
        intent.setClass(RuntimeEnvironment.getApplication(), RNReplyActivity.class);
        RNReplyActivity reply = Robolectric.buildActivity(RNReplyActivity.class, intent).setup().get();
        options = reply.getArgumentToRN();
        assertEquals("ReplesDetail", options.getString("RouterName"));
        assertTrue(options.getString("RNInfo").contains("\"pid\":\"6\""));
    }
}
