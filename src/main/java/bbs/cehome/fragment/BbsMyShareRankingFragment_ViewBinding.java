/*
 * Binds the share-ranking fragment's recycle view and empty layout from its root view, and nulls
 * them again in unbind, which throws if the binding was already cleared.
 */
package bbs.cehome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

public class BbsMyShareRankingFragment_ViewBinding implements Unbinder {
  private BbsMyShareRankingFragment target;

  @UiThread
  public BbsMyShareRankingFragment_ViewBinding(BbsMyShareRankingFragment target, View source) {
    this.target = target;

    target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
    target.bbsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bbs_empty_layout, "field 'bbsEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsMyShareRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so any later unbind call hits the null check
    // and fails instead of silently doing nothing.
    this.target = null;

    target.bbsRecycleView = null;
    target.bbsEmptyLayout = null;
  }
}
