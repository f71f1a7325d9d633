/*
 * Fills a QAHomeFragment's recycle view and empty-state layout from its inflated layout and nulls
 * both on unbind. Unlike most of the list bindings here, no spring view is requested, so this
 * layout needs only these two ids.
 */
package com.calvofen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

import com.fenrivo.cehomemodel.R;

public class QAHomeFragment_ViewBinding implements Unbinder {
    private QAHomeFragment target;

    @UiThread
    public QAHomeFragment_ViewBinding(QAHomeFragment target, View source) {
        this.target = target;

        // Fails at binding time if the id is absent or the view is not a FenrivoRecycleView.
        target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
        // Same lookup as above, so a missing bbs_empty_layout id or a non-LinearLayout there also
        // fails at bind time.
        target.bbsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bbs_empty_layout, "field 'bbsEmptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QAHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, the binding holds no reference to the fragment, and a second unbind throws.
        this.target = null;

        target.bbsRecycleView = null;
        target.bbsEmptyLayout = null;
    }
}
