package fenrivo.sdk.fragment;

import android.os.Bundle;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

/**
 * The SDK's FragmentGroupActivity: the fragment pages of com.fenrivo.cehomesdk's FragmentGroupActivity,
 * and a screen that the user may close by dragging it from the left edge once setSwipeBackEnable(true)
 * is called in onCreate.
 */
public abstract class FragmentGroupActivity extends com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity {

    private SwipeBackActivityHelper mSwipeBackHelper;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mSwipeBackHelper != null) {
            mSwipeBackHelper.onPostCreate();
        }
    }

    public void setSwipeBackEnable(boolean enable) {
        if (enable && mSwipeBackHelper == null) {
            mSwipeBackHelper = new SwipeBackActivityHelper(this);
            mSwipeBackHelper.onActivityCreate();
        }
        if (mSwipeBackHelper != null) {
            mSwipeBackHelper.getSwipeBackLayout().setEnableGesture(enable);
        }
    }
}
