/*
 * Looks up the three views a QAClassListFragment uses in its inflated layout and stores them in
 * the fragment's fields, then clears those fields on unbind. The constructor must run on the UI
 * thread after inflation, and unbind may run only once.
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

public class QAClassListFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being filled; it is set to null by unbind, and that null is what makes a second
     * unbind throw.
     */
    private QAClassListFragment target;

    @UiThread
    public QAClassListFragment_ViewBinding(QAClassListFragment target, View source) {
        this.target = target;

        target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
        target.bbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'bbsSpringView'", SpringView.class);
        target.bbsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bbs_empty_layout, "field 'bbsEmptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QAClassListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fragment's fields so that any later unbind call finds null and fails
        // fast instead of clearing twice.
        this.target = null;

        target.bbsRecycleView = null;
        target.bbsSpringView = null;
        target.bbsEmptyLayout = null;
    }
}
