/*
 * Turns a LinkedME deep link into an in-app screen: onCreate reads the LinkProperties parcelable
 * under "lmLinkProperties", branches on its "linkType" control parameter, starts the matching
 * thread, news, home or assist page with ids from the same map, then closes itself.
 */
package com.fenrivo.quavelia.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivo.quavelia.R;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.microquation.linkedme.android.util.LinkProperties;

import java.util.HashMap;

/**
 * LinkedME处理路由中转页面
 */

public class MiddleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_entry);
        if (getIntent() != null) {
            LinkProperties data = getIntent().getParcelableExtra("lmLinkProperties");
            // Without link data finish() is not reached and this page stays on the entry layout.
            if (data != null) {
                HashMap map = data.getControlParams();
                String linkType = (String) map.get("linkType");
                if ("thread".equals(linkType)) { ///贴子
                    String tid = (String) map.get("tid");
                    // A thread link with an empty tid opens nothing but still falls through to
                    // finish().
                    if (!StringUtil.isNull(tid)) {
                        startActivity(ActivityRouteUtils.buildIntent(this, tid));
                    }
                } else if ("news".equals(linkType)) { //新闻
                    ActivityRouteUtils.jumpNewsDetail(this, "", (String) map.get("newsid"), (String) map.get("newsType"));
                } else if ("home".equals(linkType)) { //首页
                    startActivity(ActivityRouteUtils.startHomeactivity());
                } else if ("assist".equals(linkType)) { //互助
                    startActivity(ActivityRouteUtils.buildQuestionPageIntent(this,(String) map.get("tid"),"false"));

                }
                // Runs for every linkType, including unrecognised ones that open no page.
                finish();
            }
        }


    }
}
