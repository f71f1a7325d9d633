/*
 * Typed handle for the item_new_job_list layout. It holds final references to thirteen of the
 * layout's views plus one bindable JobListNewEntity. The static factories either inflate that
 * layout or bind an existing view from it through DataBindingUtil or ViewDataBinding.bind, which
 * produce a concrete subclass such as ItemNewJobListBindingImpl. That subclass implements the
 * abstract setData that copies entity text into the views. Overloads without a component fall back
 * to DataBindingUtil.getDefaultComponent().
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
import com.fenrivo.job.model.JobListNewEntity;

public abstract class ItemNewJobListBinding extends ViewDataBinding {
  /**
   * The entity shown by this row; null until setData is called, and set back to null when setData
   * receives null.
   */
  @Bindable
  protected JobListNewEntity mData;

  /**
   * These view fields are final and assigned once, in the constructor, from the views located in
   * the layout.
   */
  @NonNull
  public final RelativeLayout cdvJob;

  @NonNull
  public final ImageView ivJobAuthention;

  @NonNull
  public final ImageView ivJobDic;

  @NonNull
  public final ImageView ivJobType;

  @NonNull
  public final ImageView ivJobicon;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llJobItemType;

  @NonNull
  public final LinearLayout llJobSalaryType;

  @NonNull
  public final LinearLayout llJobType;

  @NonNull
  public final TextView tvJobItemDic;

  @NonNull
  public final TextView tvJobItemMoney;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvJobUpdata;

  /**
   * Protected, so instances come from the static factories; the views must be passed in this
   * parameter order, and _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ItemNewJobListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cdvJob, ImageView ivJobAuthention, ImageView ivJobDic,
      ImageView ivJobType, ImageView ivJobicon, ImageView ivState, LinearLayout llJobItemType,
      LinearLayout llJobSalaryType, LinearLayout llJobType, TextView tvJobItemDic,
      TextView tvJobItemMoney, TextView tvJobTitle, TextView tvJobUpdata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdvJob = cdvJob;
    this.ivJobAuthention = ivJobAuthention;
    this.ivJobDic = ivJobDic;
    this.ivJobType = ivJobType;
    this.ivJobicon = ivJobicon;
    this.ivState = ivState;
    this.llJobItemType = llJobItemType;
    this.llJobSalaryType = llJobSalaryType;
    this.llJobType = llJobType;
    this.tvJobItemDic = tvJobItemDic;
    this.tvJobItemMoney = tvJobItemMoney;
    this.tvJobTitle = tvJobTitle;
    this.tvJobUpdata = tvJobUpdata;
  }

  /**
   * In ItemNewJobListBindingImpl this stores the entity and schedules a rebind; a null entity
   * leaves the four bound texts null.
   */
  public abstract void setData(@Nullable JobListNewEntity data);

  @Nullable
  public JobListNewEntity getData() {
    // Returns the same object last passed to setData.
    return mData;
  }

  @NonNull
  public static ItemNewJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The returned type is right only because the layout id is item_new_job_list.
    return DataBindingUtil.<ItemNewJobListBinding>inflate(inflater, R.layout.item_new_job_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemNewJobListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemNewJobListBinding>inflate(inflater, R.layout.item_new_job_list, null, false, bindingComponent);
  }

  public static ItemNewJobListBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_new_job_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewJobListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds only for a view inflated from item_new_job_list.
    return (ItemNewJobListBinding)bind(bindingComponent, view, R.layout.item_new_job_list);
  }
}
