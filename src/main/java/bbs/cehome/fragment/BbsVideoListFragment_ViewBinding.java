/*
 * Looks up the video-list fragment's recycle view, spring view and empty layout by their bbs_ ids
 * and assigns them to its fields. Unbind nulls the three fields and may run only once.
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

public class BbsVideoListFragment_ViewBinding implements Unbinder {
  private BbsVideoListFragment target;

  @UiThread
  public BbsVideoListFragment_ViewBinding(BbsVideoListFragment target, View source) {
    this.target = target;

    // All three lookups must succeed for the fragment to be fully bound; the first failure throws
    // and stops the rest.
    target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
    target.bbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'bbsSpringView'", SpringView.class);
    target.bbsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bbs_empty_layout, "field 'bbsEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsVideoListFragment target = this.target;
    // A null target means unbind already ran, so the call is rejected with IllegalStateException
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbsRecycleView = null;
    target.bbsSpringView = null;
    target.bbsEmptyLayout = null;
  }
}
