/*
 * Base for screens that host one form fragment in fl_stub. The toolbar arrow is routed through
 * onBackPressed so subclasses can intercept it, and results of activities this screen started are
 * passed on to that form.
 */
package com.fenrivo.zalnevo.publish.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.MyToolBarNomalActivity;

/**
 * 一个表单页（放在 fl_stub）的页面：工具栏的返回走返回键，本页起的选择页的结果转给表单。
 */
public abstract class FormBaseActivity extends MyToolBarNomalActivity {

    protected void settingFormToolbar() {
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    protected Fragment getForm() {
        return getSupportFragmentManager().findFragmentById(R.id.fl_stub);
    }

    /**
     * Pickers are started from this activity; their results belong to the form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment form = getForm();
        // Requests started from a fragment carry that fragment's index in the upper 16 bits, and
        // super already delivers those. So only codes with zero upper bits are forwarded, such as
        // 66 from the image picker, and the form never gets one result twice.
        if (form != null && (requestCode & 0xffff0000) == 0) {
            form.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }
}
