/*
 * Assigns a SimilarEqListFragment's SpringView and FenrivoRecycleView fields from source and
 * clears them in unbind. unbind throws if the bindings were already cleared.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;

public class SimilarEqListFragment_ViewBinding implements Unbinder {
  private SimilarEqListFragment target;

  @UiThread
  public SimilarEqListFragment_ViewBinding(SimilarEqListFragment target, View source) {
    this.target = target;

    // Uses the same two ids that SellerListFragment's binding looks up, but here the SpringView
    // goes into a field named mSvHotRecommend.
    target.mSvHotRecommend = Utils.findRequiredViewAsType(source, R.id.fenrivo_springview, "field 'mSvHotRecommend'", SpringView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecycleView'", FenrivoRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarEqListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvHotRecommend = null;
    target.mRecycleView = null;
  }
}
