package com.calvofen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

import com.calvofen.R;

/**
 * Binds the ranking list and its empty-state view; there is no pull-to-refresh view here.
 */
public class QARankFragment_ViewBinding implements Unbinder {
    private QARankFragment target;

    @UiThread
    public QARankFragment_ViewBinding(QARankFragment target, View source) {
        this.target = target;

        // Throws while binding if either id is missing or holds a view of another class.
        target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
        target.bbsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bbs_empty_layout, "field 'bbsEmptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QARankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Unbind is one-shot; a second call throws.
        this.target = null;

        target.bbsRecycleView = null;
        target.bbsEmptyLayout = null;
    }
}
