package com.fenrivo.ownerservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivo.ownerservice.R;

/**
 * Data binding for layout os_equilist_header_tips, which exposes one TextView, equiTips. The
 * generated Impl subclass does the actual binding.
 */
public abstract class OsEquilistHeaderTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView equiTips;

  protected OsEquilistHeaderTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView equiTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equiTips = equiTips;
  }

  @NonNull
  public static OsEquilistHeaderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, then delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.os_equilist_header_tips, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OsEquilistHeaderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates os_equilist_header_tips and returns its binding, so the layout must
    // stay a data binding layout.
    return ViewDataBinding.<OsEquilistHeaderTipsBinding>inflateInternal(inflater, R.layout.os_equilist_header_tips, root, attachToRoot, component);
  }

  @NonNull
  public static OsEquilistHeaderTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.os_equilist_header_tips, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OsEquilistHeaderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the returned view is detached and the caller
    // must add it to a parent.
    return ViewDataBinding.<OsEquilistHeaderTipsBinding>inflateInternal(inflater, R.layout.os_equilist_header_tips, null, false, component);
  }

  public static OsEquilistHeaderTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static OsEquilistHeaderTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from os_equilist_header_tips for this cast to hold.
    return (OsEquilistHeaderTipsBinding)bind(component, view, R.layout.os_equilist_header_tips);
  }
}
