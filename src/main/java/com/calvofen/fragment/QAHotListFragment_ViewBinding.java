/*
 * Looks up the recycle view, spring view and empty-state layout of a QAHotListFragment and stores
 * them in its fields, releasing them on unbind. Construction must happen on the UI thread after
 * inflation, and unbind is allowed once per binding.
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

public class QAHotListFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a null here is what marks the binding as already cleared.
     */
    private QAHotListFragment target;

    @UiThread
    public QAHotListFragment_ViewBinding(QAHotListFragment target, View source) {
        this.target = target;

        target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
        // Requires a SpringView under bbs_spring_view; any other type or a missing id throws
        // during construction.
        target.bbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'bbsSpringView'", SpringView.class);
        target.bbsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bbs_empty_layout, "field 'bbsEmptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QAHotListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Done before the fields are cleared so a repeated call stops at the null check.
        this.target = null;

        target.bbsRecycleView = null;
        target.bbsSpringView = null;
        target.bbsEmptyLayout = null;
    }
}
