/*
 * Butter Knife binding that finds the activity's spring view, recycler view and empty-state layout
 * by id and stores them in its fields. unbind clears those fields and the stored target.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;

public class BargainRecordActivity_ViewBinding implements Unbinder {
  private BargainRecordActivity target;

  @UiThread
  public BargainRecordActivity_ViewBinding(BargainRecordActivity target) {
    // With no root given, the search starts at the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainRecordActivity_ViewBinding(BargainRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view has a
    // different type, and the quoted text names the field in that message.
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.fenrivo_springview, "field 'mSpringView'", SpringView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecycleView'", FenrivoRecycleView.class);
    target.mEmptyViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_empty_view_group, "field 'mEmptyViewGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainRecordActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpringView = null;
    target.mRecycleView = null;
    target.mEmptyViewGroup = null;
  }
}
