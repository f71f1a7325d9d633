/*
 * Attaches a DealerOrderListFragment's list, its pull container, an empty-state group and a notice
 * label to the fragment's fields. Each view is looked up by id under source and cast, throwing if
 * it is missing or of the wrong type. unbind nulls those four fields and may run only once.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;

public class DealerOrderListFragment_ViewBinding implements Unbinder {
  private DealerOrderListFragment target;

  @UiThread
  public DealerOrderListFragment_ViewBinding(DealerOrderListFragment target, View source) {
    this.target = target;

    target.mFenrivoRecycleview = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mFenrivoRecycleview'", FenrivoRecycleView.class);
    // The empty-state group is bound as a LinearLayout, so the layout must use that class or a
    // subclass for the id ll_empty_view_group.
    target.mLlEmptyViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_empty_view_group, "field 'mLlEmptyViewGroup'", LinearLayout.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.fenrivo_springview, "field 'mSpringView'", SpringView.class);
    target.mTvFindBuyerNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice_find_buyer, "field 'mTvFindBuyerNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerOrderListFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFenrivoRecycleview = null;
    target.mLlEmptyViewGroup = null;
    target.mSpringView = null;
    target.mTvFindBuyerNotice = null;
  }
}
