package com.fenrivo.zalnevo.publish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.publish.fragment.SellTheCarFragment;
import com.fenrivo.zalnevo.searchlist.R;

/**
 * 快速卖车：卖车表单（SellTheCarFragment）的页面；表单从本页的 Intent 读卖家手机号，图片选择的结果转给表单，
 * 返回键交给表单（有填过的内容先问）。
 */
public class SellTheCarActivity extends FormBaseActivity {

    public static Intent buildIntent(Context context, String mobile) {
        Intent intent = new Intent(context, SellTheCarActivity.class);
        intent.putExtras(SellTheCarFragment.buildBundle(mobile));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_the_car);
        settingFormToolbar();
    }

    @Override
    public void onBackPressed() {
        Fragment form = getForm();
        if (form instanceof SellTheCarFragment) {
            ((SellTheCarFragment) form).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return SellTheCarFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        return getIntent().getExtras();
    }
}
