/*
 * Looks up the recycle view, spring view and empty-state layout of a QAFavorListFragment and
 * stores them in the fragment's fields, then clears them on unbind. Binding must happen on the UI
 * thread once the layout is inflated, and a binding can be unbound only once.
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

public class QAFavorListFragment_ViewBinding implements Unbinder {
    private QAFavorListFragment target;

    @UiThread
    public QAFavorListFragment_ViewBinding(QAFavorListFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the error that a missing or wrongly typed view
        // produces.
        target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
        target.bbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'bbsSpringView'", SpringView.class);
        target.bbsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bbs_empty_layout, "field 'bbsEmptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QAFavorListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target first is what turns a repeated unbind into an
        // IllegalStateException.
        this.target = null;

        target.bbsRecycleView = null;
        target.bbsSpringView = null;
        target.bbsEmptyLayout = null;
    }
}
