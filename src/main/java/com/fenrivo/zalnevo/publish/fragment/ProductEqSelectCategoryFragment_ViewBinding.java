/*
 * Ties ProductEqSelectCategoryFragment to its layout views and sends back-button clicks to
 * target.onBackClick(). The constructor, run on the UI thread, resolves each view by ID and fails
 * with IllegalStateException if one is absent or of another type. unbind nulls the same fields and
 * removes the back listener, and it must be called only once.
 */
package com.fenrivo.zalnevo.publish.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrivo.zalnevo.searchlist.R;

public class ProductEqSelectCategoryFragment_ViewBinding implements Unbinder {
  private ProductEqSelectCategoryFragment target;

  /**
   * Back view retained only for unbind, which removes its click listener.
   */
  private View view2131296654;

  @UiThread
  public ProductEqSelectCategoryFragment_ViewBinding(
      final ProductEqSelectCategoryFragment target, View source) {
    this.target = target;

    View view;
    // The back view is resolved first. If it is missing, no field of target has been set yet when
    // the constructor throws.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onBackClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageButton.class);
    view2131296654 = view;
    // The debounced listener holds target, so the view keeps the fragment reachable until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The tv_action view goes into mTvRight and must be a TextView.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvRight'", TextView.class);
    target.mExpandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'mExpandableListview'", ExpandableListView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.root_view_by_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mTvSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'mTvSeeAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductEqSelectCategoryFragment target = this.target;
    // unbind sets target to null first, so a second call throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mExpandableListview = null;
    target.mRlToolbar = null;
    target.mTvSeeAll = null;

    view2131296654.setOnClickListener(null);
    view2131296654 = null;
  }
}
