/*
 * Finds a FenrivoRecycleView, a SpringView and a LinearLayout by id in the fragment's view and
 * stores them in the fragment. unbind sets those fields back to null.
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
import fenrivo.sdk.uiview.springview.widget.SpringView;

public class BbsHomeRecommendFragment_ViewBinding implements Unbinder {
  private BbsHomeRecommendFragment target;

  @UiThread
  public BbsHomeRecommendFragment_ViewBinding(BbsHomeRecommendFragment target, View source) {
    this.target = target;

    // The lookups run in order; if the second or third fails, the fields assigned before it stay
    // set on the fragment.
    target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
    target.bbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'bbsSpringView'", SpringView.class);
    target.bbsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bbs_empty_layout, "field 'bbsEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsHomeRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These three resets mirror the three assignments in the constructor; any new binding needs
    // its own reset here.
    target.bbsRecycleView = null;
    target.bbsSpringView = null;
    target.bbsEmptyLayout = null;
  }
}
