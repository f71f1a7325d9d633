/*
 * Copies two views out of the fragment's inflated layout into its fields when it is constructed,
 * and clears those fields again in unbind. The constructor needs the fully inflated root as
 * source, and each instance may be unbound only once.
 */
package bbs.cehome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.R;

/**
 * Binds the views of BHomeIndexFragment. bbs_spring_view resolves through the imported
 * com.fenrivo.cehomemodel.R, while sign_successed resolves through bbs.cehome.R.
 */
public class BHomeIndexFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private BHomeIndexFragment target;

  @UiThread
  public BHomeIndexFragment_ViewBinding(BHomeIndexFragment target, View source) {
    this.target = target;

    target.bbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'bbsSpringView'", SpringView.class);
    target.mSignSuccessCard = Utils.findRequiredViewAsType(source, bbs.cehome.R.id.sign_successed, "field 'mSignSuccessCard'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BHomeIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbsSpringView = null;
    target.mSignSuccessCard = null;
  }
}
