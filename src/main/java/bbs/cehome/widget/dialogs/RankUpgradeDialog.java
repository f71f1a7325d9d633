/*
 * Builds a centered dialog that congratulates the user on a rank change. `onCreateView` inflates
 * the layout and caches its views, and `setUiBeforShow` then fills them, so it depends on
 * `onCreateView` having run first. The wording depends on `typeId`, and a Fresco drawee plays the
 * upgrade drawable. Two seconds later, the tip block fades in on the UI thread. Clicks report a
 * dismiss type to the optional `DismissListener` before the dialog closes. Through
 * `PopupController.Show`, a controller can trigger display with `onShow`.
 */
package bbs.cehome.widget.dialogs;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bbs.cehome.R;

import com.aliyun.svideo.common.utils.ThreadUtils;
import com.fenrivo.zalnevo.searchlist.utils.PopupController;
import com.fenrivo.zalnevo.widget.CenterBaseDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Timer;
import java.util.TimerTask;

public class RankUpgradeDialog extends CenterBaseDialog<RankUpgradeDialog> implements View.OnClickListener, PopupController.Show {

    /**
     * These two values are the only dismiss types passed to `DismissListener.onDismiss`.
     */
    public static final int DIALOG_DISMISS_OK = -1;//点击图片
    public static final int DIALOG_DISMISS_CANCEL = 0;//点击取消按钮

    private View mCloseView;

    private DismissListener mListener;
    private SimpleDraweeView ivRankAnim;
    private TextView tvUserNickTip;
    private TextView tvUserRankTip;
    private RelativeLayout rlUpgradeTip;
    private TextView tvUserRankDescTip;
    private TextView tvUserRankUnitTip;
    private TextView tvUserEncourageTip;

    private String userName;
    private String userRank;
    /**
     * The value "1" selects influence-value wording with no unit. Any other value, null included,
     * selects ranking-rise wording with a unit suffix.
     */
    private String typeId = "1";//1表示是影响力值

    /**
     * `userName` is placed in the greeting and `userRank` is shown as-is in the rank text view.
     */
    public RankUpgradeDialog(Context context,String userName,String userRank,String typeId) {
        super(context);
        this.userName = userName;
        this.userRank = userRank;
        this.typeId = typeId;
    }

    public RankUpgradeDialog(Context context) {
        // Defaults to an empty name, an empty rank and type "1".
        this(context,"","","1");
    }

    @Override
    public View onCreateView() {
        View v = View.inflate(mContext, R.layout.dialog_rank_upgrade, null);
        mCloseView = v.findViewById(R.id.ivCloseDlg);
        ivRankAnim = (SimpleDraweeView)v.findViewById(R.id.ivRankAnim);

        tvUserNickTip = (TextView)v.findViewById(R.id.tvUserNickTip);
        tvUserRankTip = (TextView)v.findViewById(R.id.tvUserRankTip);
        rlUpgradeTip = (RelativeLayout)v.findViewById(R.id.rlUpgradeTip);
        tvUserRankDescTip = (TextView)v.findViewById(R.id.tvUserRankDescTip);
        tvUserRankUnitTip = (TextView)v.findViewById(R.id.tvUserRankUnitTip);
        tvUserEncourageTip = (TextView)v.findViewById(R.id.tvUserEncourageTip);
        return v;
    }

    @Override
    public void setUiBeforShow() {
        mCloseView.setOnClickListener(this);
        // `TextUtils.equals` is null-safe. For example, `typeId` "2" gives the ranking sentence
        // and appends the unit after the rank, while "1" leaves the unit view empty.
        tvUserRankDescTip.setText(TextUtils.equals(typeId, "1")?"您的影响力值突破":"您的影响力排名提升了");
        tvUserRankUnitTip.setText(TextUtils.equals(typeId, "1")?"":"名");
        tvUserEncourageTip.setText(TextUtils.equals(typeId, "1")?"为您点赞，期待更优秀的你哟~":"进步神速，期待更优秀的你哟~");
        // A res-scheme URI whose path is the drawable's numeric resource id lets Fresco load a
        // bundled resource. Auto-play starts it if the drawable is animated.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.bbs_icon_rank_upgrade))
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
        ivRankAnim.setController(controller);
        ivRankAnim.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        // This is a one-shot timer. After 2000 ms it cancels itself, which ends its thread, and
        // posts the fade to the UI thread, because views may only be animated there.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Alpha goes from 0 to 1 in even steps over 2000 ms. With a repeat count
                        // of 0 it plays once and the block stays fully visible.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(rlUpgradeTip,"alpha",0f,0.2f,0.4f,0.6f,0.8f,1.0f);
                        animator.setRepeatCount(0);
                        animator.setRepeatMode(ValueAnimator.REVERSE);
                        animator.setDuration(2000);
                        animator.start();
                    }
                });
            }
        },2000);
        // `%1$s` inserts the first argument, `userName`, after the greeting prefix.
        tvUserNickTip.setText(String.format("亲爱的甲友%1$s",userName));
        tvUserRankTip.setText(userRank);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public RankUpgradeDialog setDismissListener(DismissListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Cancel is the default; only a view whose id is `t_ad_image` reports `DIALOG_DISMISS_OK`.
        int type = DIALOG_DISMISS_CANCEL;
        if (v.getId() == R.id.t_ad_image) {//点击图片
            type = DIALOG_DISMISS_OK;
        }
        // The listener is optional; the dialog is dismissed either way.
        if (mListener != null) {
            mListener.onDismiss(type);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onShow(PopupController controller) {
        // Lets a `PopupController` decide when this dialog appears, by calling `show` on demand.
        show();
    }

    public interface DismissListener {
        void onDismiss(int dismissType);
    }
}
