/*
 * Binds twelve views of the about screen into the fragment's fields and nulls the same twelve in
 * unbind. They are the version and release texts, the about and config sections, a container, and
 * the ping row with its result and progress bar. Lookups run in order, so a missing or mistyped id
 * stops construction with the earlier fields already set.
 */
package bbs.cehome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BbsAboutFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  private BbsAboutFragment target;

  @UiThread
  public BbsAboutFragment_ViewBinding(BbsAboutFragment target, View source) {
    this.target = target;

    target.mBbsVersion = Utils.findRequiredViewAsType(source, R.id.bbs_version, "field 'mBbsVersion'", TextView.class);
    target.appReleaseState = Utils.findRequiredViewAsType(source, R.id.app_release_state, "field 'appReleaseState'", TextView.class);
    target.appVersionCode = Utils.findRequiredViewAsType(source, R.id.app_version_code, "field 'appVersionCode'", TextView.class);
    // The R field name must match the layout id exactly, mixed case included, or this class will
    // not compile.
    target.appDbVersionCode = Utils.findRequiredViewAsType(source, R.id.app_dbVersion_code, "field 'appDbVersionCode'", TextView.class);
    target.appChannel = Utils.findRequiredViewAsType(source, R.id.app_channel, "field 'appChannel'", TextView.class);
    target.mAppAboutLayout = Utils.findRequiredViewAsType(source, R.id.app_about, "field 'mAppAboutLayout'", LinearLayout.class);
    target.mAppConfigLayout = Utils.findRequiredViewAsType(source, R.id.app_config, "field 'mAppConfigLayout'", LinearLayout.class);
    // The id reads app_ll_container, but the view must be a FrameLayout; a view of another type
    // makes the cast fail with IllegalStateException.
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.app_ll_container, "field 'mFlContainer'", FrameLayout.class);
    target.appPing = Utils.findRequiredViewAsType(source, R.id.app_ping, "field 'appPing'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_app_ping, "field 'mRelativeLayout'", RelativeLayout.class);
    target.appPingResult = Utils.findRequiredViewAsType(source, R.id.app_ping_result, "field 'appPingResult'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsAboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call stops at the check above instead of making another pass over
    // the fields.
    this.target = null;

    target.mBbsVersion = null;
    target.appReleaseState = null;
    target.appVersionCode = null;
    target.appDbVersionCode = null;
    target.appChannel = null;
    target.mAppAboutLayout = null;
    target.mAppConfigLayout = null;
    target.mFlContainer = null;
    target.appPing = null;
    target.mRelativeLayout = null;
    target.appPingResult = null;
    target.mProgressBar = null;
  }
}
