/*
 * Looks up the list, spring refresh container and empty-state layout under source and assigns them
 * to a FenrivoSearchResultByThreadFragment. unbind nulls those three fields and releases the
 * fragment reference. Apart from the target type, the code matches the other search-result
 * bindings.
 */
package com.fenrivo.cehomemodel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.R;

public class FenrivoSearchResultByThreadFragment_ViewBinding implements Unbinder {
  private FenrivoSearchResultByThreadFragment target;

  @UiThread
  public FenrivoSearchResultByThreadFragment_ViewBinding(FenrivoSearchResultByThreadFragment target,
      View source) {
    this.target = target;

    // The fragment's fields are written in this order. A failing lookup throws and leaves the
    // later fields unset.
    target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
    target.bbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'bbsSpringView'", SpringView.class);
    target.bbsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bbs_empty_layout, "field 'bbsEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenrivoSearchResultByThreadFragment target = this.target;
    // target is nulled after the first unbind, so a repeated call is rejected here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbsRecycleView = null;
    target.bbsSpringView = null;
    target.bbsEmptyLayout = null;
  }
}
