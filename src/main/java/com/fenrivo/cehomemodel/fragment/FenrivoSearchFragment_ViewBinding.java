/*
 * Wires a FenrivoSearchFragment to its layout. The constructor finds the delete-history icon, the
 * history and hot tag-cloud layouts and the history container by id under source and writes them
 * into the fragment. unbind nulls the same four fields. The fragment must not use those fields
 * after unbind, since they will be null.
 */
package com.fenrivo.cehomemodel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;

import com.fenrivo.cehomemodel.R;

public class FenrivoSearchFragment_ViewBinding implements Unbinder {
  private FenrivoSearchFragment target;

  @UiThread
  public FenrivoSearchFragment_ViewBinding(FenrivoSearchFragment target, View source) {
    this.target = target;

    target.ivDeleteHistorySearch = Utils.findRequiredViewAsType(source, R.id.iv_delete_history_search, "field 'ivDeleteHistorySearch'", ImageView.class);
    target.tagcloudHistoryLayout = Utils.findRequiredViewAsType(source, R.id.tagcloud_history_layout, "field 'tagcloudHistoryLayout'", BTagCloudLayout.class);
    target.tagcloudHotLayout = Utils.findRequiredViewAsType(source, R.id.tagcloud_hot_layout, "field 'tagcloudHotLayout'", BTagCloudLayout.class);
    // The field named mRelativeLayout receives the view with id rl_history, so the field name does
    // not match the id.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenrivoSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any repeated unbind fail at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.ivDeleteHistorySearch = null;
    target.tagcloudHistoryLayout = null;
    target.tagcloudHotLayout = null;
    target.mRelativeLayout = null;
  }
}
