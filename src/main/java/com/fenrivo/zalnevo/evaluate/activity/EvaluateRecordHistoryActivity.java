/*
 * Shows the evaluation history as a single primary fragment under a toolbar whose back arrow
 * finishes the activity. The clear button forwards to the fragment's clearCache. setEmptyView
 * attaches the shared empty layout, filled with the resources the caller passes, to a list.
 */
package com.fenrivo.zalnevo.evaluate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.evaluate.fragment.EvaluateRecordHistoryFragment;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.MyToolBarNomalActivity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

/**
 * 评估记录页：放一个EvaluateRecordHistoryFragment；工具栏右侧“清空”清掉服务器上的记录。
 */
public class EvaluateRecordHistoryActivity extends MyToolBarNomalActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, EvaluateRecordHistoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_record_history);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof check also skips the call while no primary fragment is set, since
                // null fails it.
                if (mCurrentPrimaryFragment instanceof EvaluateRecordHistoryFragment) {
                    ((EvaluateRecordHistoryFragment) mCurrentPrimaryFragment).clearCache();
                }
            }
        });
    }

    /**
     * Shows the empty view (icon, text, smaller text) for the list; the view is made once.
     */
    public void setEmptyView(FenrivoRecycleView recycleView, LinearLayout emptyViewGroup, int iconRes, int contentRes, int smallContentRes) {
        // A list that already has an empty view keeps it, so repeat calls neither re-inflate the
        // layout nor change its icon and texts.
        if (recycleView.getEmptyView() != null) {
            return;
        }
        // No parent is given, so the layout's root layout_ attributes are not applied; addView on
        // the group supplies default params.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_public_empty, null);
        ((ImageView) emptyView.findViewById(R.id.empty_icon)).setImageResource(iconRes);
        ((TextView) emptyView.findViewById(R.id.empty_content)).setText(contentRes);
        ((TextView) emptyView.findViewById(R.id.empty_small_content)).setText(smallContentRes);
        // The group is cleared first so it holds only this empty view.
        emptyViewGroup.removeAllViews();
        emptyViewGroup.addView(emptyView);
        // The group, not the inflated view, becomes the list's empty view.
        recycleView.setEmptyView(emptyViewGroup);
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return EvaluateRecordHistoryFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // The arguments are built by the fragment class itself.
        return EvaluateRecordHistoryFragment.buildBundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }
}
