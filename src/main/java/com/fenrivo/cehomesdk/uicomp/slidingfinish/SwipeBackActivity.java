/*
 * Hands the swipe-to-close work to a SwipeBackActivityHelper created in onCreate and finished in
 * onPostCreate, and exposes its SwipeBackLayout; view lookups that miss in the activity fall back
 * to the helper.
 */
package com.fenrivo.cehomesdk.uicomp.slidingfinish;

import android.os.Bundle;
import android.view.View;

import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

/**
 * FragmentGroupActivity whose screen the user closes by dragging it away from the left edge.
 */
public class SwipeBackActivity extends FragmentGroupActivity implements SwipeBackActivityBase {

    private SwipeBackActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate; getSwipeBackLayout and the methods using it need this to
        // have run.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    @Override
    public <T extends View> T findViewById(int id) {
        T view = super.findViewById(id);
        // The null check covers lookups made before onCreate has created the helper.
        if (view == null && mHelper != null) {
            return (T) mHelper.findViewById(id);
        }
        return view;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent first so the activity underneath shows while this one
        // slides off.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
