/*
 * Fills a QAMyMessageFragment's recycle view, spring view and empty-state layout from the inflated
 * layout, and nulls them on unbind. The constructor runs on the UI thread once the layout exists,
 * and each binding may be unbound only once.
 */
package com.calvofen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.R;

public class QAMyMessageFragment_ViewBinding implements Unbinder {
    /**
     * Reference to the bound fragment, kept only so unbind can reach its fields; it becomes null
     * after unbind.
     */
    private QAMyMessageFragment target;

    @UiThread
    public QAMyMessageFragment_ViewBinding(QAMyMessageFragment target, View source) {
        this.target = target;

        target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
        target.bbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'bbsSpringView'", SpringView.class);
        // All three lookups are required, so the fragment's fields are either all set or
        // construction has thrown.
        target.bbsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bbs_empty_layout, "field 'bbsEmptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QAMyMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields so a second unbind hits the null check and
        // throws.
        this.target = null;

        target.bbsRecycleView = null;
        target.bbsSpringView = null;
        target.bbsEmptyLayout = null;
    }
}
