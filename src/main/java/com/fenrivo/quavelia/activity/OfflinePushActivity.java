/*
 * Handles taps on offline Umeng push messages. onMessage reports the intent to Sensors tracking,
 * lets the Umeng base class process it, then parses the "body" extra as JSON. handleMsg copies
 * known keys from its "extra" object into a string map, marks it to return to the main screen,
 * passes it to UmengUtils.handleClickedMsg and closes the page. Any JSON failure opens
 * MainEntryActivity instead.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.utils.UmengUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflinePushActivity extends UmengNotifyClickActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        PushAutoTrackHelper.onUMengActivityMessage(intent);
        super.onMessage(intent);
        String intentBody = intent.getStringExtra("body");
        try {
            JSONObject body = new JSONObject(intentBody);
            handleMsg(this, body);
        } catch (JSONException e) {
            // Reached both when body is not valid JSON and when handleMsg throws, for example
            // because "extra" is missing.
            startActivity(new Intent(OfflinePushActivity.this, MainEntryActivity.class));
            finish();
        }


    }


    private void handleMsg(Context context, JSONObject jsonObject) throws JSONException {
        Intent intent = new Intent();
        Map<String, String> parmas = new HashMap<>();
        // getJSONObject throws JSONException when "extra" is absent or not an object, which
        // onMessage turns into the main-entry fallback.
        JSONObject extra = jsonObject.getJSONObject("extra");
        // Only keys present in extra are copied, so absent ones stay out of the map rather than
        // mapping to null; getString also turns numeric values into their text.
        if (extra.has("type")) {
            String type = extra.getString("type");
            parmas.put("type", type);
        }
        if (extra.has("url")) {
            String url = extra.getString("url");
            parmas.put("url", url);
        }
        if (extra.has("fid")) {
            String fid = extra.getString("fid");
            parmas.put("fid", fid);
        }
        if (extra.has("newsType")) {
            String newsType = extra.getString("newsType");
            parmas.put("newsType", newsType);
        }
        if (extra.has("authorName")) {
            String authorName = extra.getString("authorName");
            parmas.put("authorName", authorName);
        }
        if (extra.has("tid")) {
            String tid = extra.getString("tid");
            parmas.put("tid", tid);
        }
        if (extra.has("pid")) {
            String pid = extra.getString("pid");
            parmas.put("pid", pid);
        }
        if (extra.has("startTime")) {
            String startTime = extra.getString("startTime");
            parmas.put("startTime", startTime);
        }
        if (extra.has("endTime")) {
            String endTime = extra.getString("endTime");
            parmas.put("endTime", endTime);
        }
        // Set unconditionally, so every click handled here carries backToMain=true.
        parmas.put("backToMain","true");
        UmengUtils.handleClickedMsg(context, parmas);
        finish();
    }
}
