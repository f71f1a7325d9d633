/*
 * Typed handle for the item_cv_list layout. It keeps final references to fourteen of the layout's
 * views and one bindable JobCVListEntity. Every static inflate and bind factory ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with that layout id, which builds a concrete
 * subclass such as ItemCvListBindingImpl. setData is abstract here; the subclass implements it and
 * pushes the entity's values into the text views. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenrivo.job.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivo.job.R;
import com.fenrivo.job.model.JobCVListEntity;

public abstract class ItemCvListBinding extends ViewDataBinding {
  /**
   * The current row entity, read through getData; it stays null until setData is called, and
   * passing null to setData makes it null again.
   */
  @Bindable
  protected JobCVListEntity mData;

  /**
   * Each view field is final and is filled once by the constructor from the views found in the
   * layout.
   */
  @NonNull
  public final RelativeLayout cdvJob;

  @NonNull
  public final ImageView ivCvAuthen;

  @NonNull
  public final ImageView ivDriverYear;

  @NonNull
  public final ImageView ivJobDic;

  @NonNull
  public final ImageView ivProtrait;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivVideoicon;

  @NonNull
  public final LinearLayout llJobDriver;

  @NonNull
  public final LinearLayout llJobType;

  @NonNull
  public final TextView tvDriverYear;

  @NonNull
  public final TextView tvJobItemDic;

  @NonNull
  public final TextView tvJobItemMoney;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvJobUpdata;

  /**
   * Protected, so instances come from the static factories. Views arrive in this parameter order,
   * and _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ItemCvListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cdvJob, ImageView ivCvAuthen, ImageView ivDriverYear, ImageView ivJobDic,
      ImageView ivProtrait, ImageView ivState, ImageView ivVideoicon, LinearLayout llJobDriver,
      LinearLayout llJobType, TextView tvDriverYear, TextView tvJobItemDic, TextView tvJobItemMoney,
      TextView tvJobTitle, TextView tvJobUpdata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdvJob = cdvJob;
    this.ivCvAuthen = ivCvAuthen;
    this.ivDriverYear = ivDriverYear;
    this.ivJobDic = ivJobDic;
    this.ivProtrait = ivProtrait;
    this.ivState = ivState;
    this.ivVideoicon = ivVideoicon;
    this.llJobDriver = llJobDriver;
    this.llJobType = llJobType;
    this.tvDriverYear = tvDriverYear;
    this.tvJobItemDic = tvJobItemDic;
    this.tvJobItemMoney = tvJobItemMoney;
    this.tvJobTitle = tvJobTitle;
    this.tvJobUpdata = tvJobUpdata;
  }

  /**
   * In ItemCvListBindingImpl this stores the entity and schedules a rebind; null is accepted and
   * leaves the bound text views with null text.
   */
  public abstract void setData(@Nullable JobCVListEntity data);

  @Nullable
  public JobCVListEntity getData() {
    // Returns the exact object last given to setData.
    return mData;
  }

  @NonNull
  public static ItemCvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The type argument fixes the return type; the result matches only because the layout id is
    // item_cv_list.
    return DataBindingUtil.<ItemCvListBinding>inflate(inflater, R.layout.item_cv_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCvListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemCvListBinding>inflate(inflater, R.layout.item_cv_list, null, false, bindingComponent);
  }

  public static ItemCvListBinding bind(@NonNull View view) {
    // For a view already inflated from item_cv_list; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCvListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view was inflated from item_cv_list.
    return (ItemCvListBinding)bind(bindingComponent, view, R.layout.item_cv_list);
  }
}
