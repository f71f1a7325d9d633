/*
 * Fills the activity's fields with one ImageView, six TextViews, one LinearLayout and one untyped
 * view found under a root view, and nulls them on unbind.
 */
package bbs.cehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvofen.R;

public class QAPeopleActivity_ViewBinding implements Unbinder {
  private QAPeopleActivity target;

  @UiThread
  public QAPeopleActivity_ViewBinding(QAPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Ids resolve from com.calvofen.R, not bbs.cehome.R, so these views must exist in that module's
   * layout.
   */
  @UiThread
  public QAPeopleActivity_ViewBinding(QAPeopleActivity target, View source) {
    this.target = target;

    // Typed lookups cast the found view to the given class and throw if it does not match.
    target.iv_person = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", ImageView.class);
    target.tv_personname = Utils.findRequiredViewAsType(source, R.id.tv_personname, "field 'tv_personname'", TextView.class);
    target.user_tv_lv = Utils.findRequiredViewAsType(source, R.id.user_tv_lv, "field 'user_tv_lv'", TextView.class);
    target.user_ll_honor = Utils.findRequiredViewAsType(source, R.id.user_ll_honor, "field 'user_ll_honor'", LinearLayout.class);
    target.tv_thread_num = Utils.findRequiredViewAsType(source, R.id.tv_thread_num, "field 'tv_thread_num'", TextView.class);
    target.tv_que_num = Utils.findRequiredViewAsType(source, R.id.tv_que_num, "field 'tv_que_num'", TextView.class);
    target.tv_tjb_num = Utils.findRequiredViewAsType(source, R.id.tv_tjb_num, "field 'tv_tjb_num'", TextView.class);
    target.qa_tv_time = Utils.findRequiredViewAsType(source, R.id.qa_tv_time, "field 'qa_tv_time'", TextView.class);
    // ll_peopel_line uses the untyped lookup, so a view of any class with this id is accepted;
    // only its presence is required.
    target.ll_peopel_line = Utils.findRequiredView(source, R.id.ll_peopel_line, "field 'll_peopel_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QAPeopleActivity target = this.target;
    // Throws IllegalStateException when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nine fields are set in the constructor and the same nine are cleared here; the two lists
    // must stay in step.
    target.iv_person = null;
    target.tv_personname = null;
    target.user_tv_lv = null;
    target.user_ll_honor = null;
    target.tv_thread_num = null;
    target.tv_que_num = null;
    target.tv_tjb_num = null;
    target.qa_tv_time = null;
    target.ll_peopel_line = null;
  }
}
