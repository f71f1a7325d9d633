/*
 * Binds three views of a manager-list fragment into its fields: a SpringView, a recycle list and
 * an empty-state layout. The fields are released again in unbind. No click listeners are attached,
 * so no views are kept here.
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

public class ManagerListFragment_ViewBinding implements Unbinder {
  private ManagerListFragment target;

  @UiThread
  public ManagerListFragment_ViewBinding(ManagerListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has a different view type.
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.fenrivo_springview, "field 'mSpringView'", SpringView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecycleView'", FenrivoRecycleView.class);
    target.mEmptyViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_empty_view_group, "field 'mEmptyViewGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is already null. Otherwise, unbind only nulls the three
    // fragment fields.
    ManagerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpringView = null;
    target.mRecycleView = null;
    target.mEmptyViewGroup = null;
  }
}
