/*
 * Binds an InformationActivity's tab layout, toolbar and ViewPager from its layout. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any root it is given. Each lookup throws when the id is missing or belongs to another view
 * class. unbind clears target first, so a repeated call throws IllegalStateException rather than
 * quietly succeeding.
 */
package com.quavelia.cehomeinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrivo.widget.tablayout.BbsTabLayout;
import com.quavelia.cehomeinformation.R;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Delegates to the two-argument constructor with the decor view as source, which works only
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    target.inforTablayout = Utils.findRequiredViewAsType(source, R.id.infor_tablayout, "field 'inforTablayout'", BbsTabLayout.class);
    target.inforToolbar = Utils.findRequiredViewAsType(source, R.id.infor_toolbar, "field 'inforToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_information, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inforTablayout = null;
    target.inforToolbar = null;
    target.mViewPager = null;
  }
}
