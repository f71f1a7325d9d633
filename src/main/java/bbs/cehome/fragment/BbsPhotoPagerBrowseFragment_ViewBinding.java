/*
 * Binds seven views of the photo-browsing fragment from one root view: three image views, a
 * PhotoViewViewPager, two text views and a linear layout. Unbind nulls all seven in the same
 * order. The binding holds only the target, and only from construction until the single allowed
 * unbind call.
 */
package bbs.cehome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.viewpager.PhotoViewViewPager;

public class BbsPhotoPagerBrowseFragment_ViewBinding implements Unbinder {
  private BbsPhotoPagerBrowseFragment target;

  @UiThread
  public BbsPhotoPagerBrowseFragment_ViewBinding(BbsPhotoPagerBrowseFragment target, View source) {
    this.target = target;

    // The lookups run in declaration order; if any id is absent or has a different view type, the
    // constructor throws at that line and the fields after it stay unassigned.
    target.bIbClose = Utils.findRequiredViewAsType(source, R.id.b_ib_close, "field 'bIbClose'", ImageView.class);
    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photo_view_pager, "field 'photoViewPager'", PhotoViewViewPager.class);
    target.bPhotoDescClose = Utils.findRequiredViewAsType(source, R.id.b_photo_desc_close, "field 'bPhotoDescClose'", ImageView.class);
    target.bPhotoDesc = Utils.findRequiredViewAsType(source, R.id.b_photo_desc, "field 'bPhotoDesc'", TextView.class);
    target.bPhotoPageIndex = Utils.findRequiredViewAsType(source, R.id.b_photo_page_index, "field 'bPhotoPageIndex'", TextView.class);
    target.bPhotoDescOpen = Utils.findRequiredViewAsType(source, R.id.b_photo_desc_open, "field 'bPhotoDescOpen'", ImageView.class);
    target.bLlPhotoDesc = Utils.findRequiredViewAsType(source, R.id.b_ll_photo_desc, "field 'bLlPhotoDesc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsPhotoPagerBrowseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.bIbClose = null;
    target.photoViewPager = null;
    target.bPhotoDescClose = null;
    target.bPhotoDesc = null;
    target.bPhotoPageIndex = null;
    target.bPhotoDescOpen = null;
    target.bLlPhotoDesc = null;
  }
}
