/*
 * Butter Knife binding that finds the fragment's spring view, recycler view and empty-state layout
 * inside a given root view and stores them in its fields. unbind clears them again.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;

public class BargainRecordFragment_ViewBinding implements Unbinder {
  private BargainRecordFragment target;

  @UiThread
  public BargainRecordFragment_ViewBinding(BargainRecordFragment target, View source) {
    this.target = target;

    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.fenrivo_springview, "field 'mSpringView'", SpringView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecycleView'", FenrivoRecycleView.class);
    target.mEmptyViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_empty_view_group, "field 'mEmptyViewGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainRecordFragment target = this.target;
    // After a first unbind, target is null, and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpringView = null;
    target.mRecycleView = null;
    target.mEmptyViewGroup = null;
  }
}
