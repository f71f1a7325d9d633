/*
 * Centered dialog that shows a user's monthly influence rank and lets them save or share it as an
 * image. setEntity must be called before showing. setUiBeforShow fills the visible card from the
 * entity, and loadImage builds a second copy of the card inside llImgShare, then draws that copy
 * into bmpToShare 500 ms later. Save and share clicks log an analytics event and pass bmpToShare
 * to the listener with request code 0 or 1. Close logs an event and dismisses. Once drawn, the
 * bitmap is reused on later clicks.
 */
package bbs.cehome.widget.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsShareRankUtils;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsMyRankEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.zalnevo.widget.CenterBaseDialog;
import com.fenrivo.utils.BbsGeneralCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 某月排行榜
 */
public class MyMonthRankOverviewDialog extends CenterBaseDialog<MyMonthRankOverviewDialog> implements View.OnClickListener {

    private View mView;
    private LinearLayout llImgShare;
    private BbsGeneralCallback mListener;
    /**
     * When null, setUiBeforShow does nothing, so the card stays unfilled and no bitmap is made.
     */
    private BbsMyRankEntity entity;

    public MyMonthRankOverviewDialog(Context context) {
        super(context);
    }

    public MyMonthRankOverviewDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public void setEntity(BbsMyRankEntity entity) {
        this.entity = entity;
    }

    @Override
    public View onCreateView() {
        this.mView=View.inflate(mContext, R.layout.dialog_user_prev_month_summary,null);
        llImgShare = (LinearLayout) mView.findViewById(R.id.llImgShare);
        return mView;
    }

    @Override
    public void setUiBeforShow() {
        if(null==entity){
            return;
        }

        initViewAndData(mView,entity);

        loadImage();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    public void setListener(BbsGeneralCallback listener) {
        this.mListener=listener;
    }

    private void initViewAndData(View rootView, BbsMyRankEntity mEntity){
        TextView tvName,tvMyRankTitle,tvMyRank,tvMyLoc,tvScore;
        ImageView ivClose, ivAvatar;
        LinearLayout llSave,llShare,llAvatar;
        TextView tvTip;

        tvName = (TextView) rootView.findViewById(R.id.tvName);
        tvMyRankTitle = (TextView) rootView.findViewById(R.id.tvMyRankTitle);
        tvMyRank = (TextView) rootView.findViewById(R.id.tvMyRank);
        tvMyLoc = (TextView) rootView.findViewById(R.id.tvMyLoc);
        tvScore = (TextView) rootView.findViewById(R.id.tvScore);
        ivClose = (ImageView) rootView.findViewById(R.id.ivClose);
        ivAvatar = (ImageView) rootView.findViewById(R.id.ivAvatar);
        llSave = (LinearLayout) rootView.findViewById(R.id.llSave);
        llShare = (LinearLayout) rootView.findViewById(R.id.llShare);
        llAvatar = (LinearLayout) rootView.findViewById(R.id.ll_avatar);
        tvTip = (TextView) rootView.findViewById(R.id.tvTip);

        // Click listeners go only on the dialog's own view, not on the share copy that loadImage
        // fills through this same method.
        if(mView == rootView) {
            llSave.setOnClickListener(this);
            llShare.setOnClickListener(this);
            ivClose.setOnClickListener(this);
        }

        tvName.setText(mEntity.getUsername());
        // The year fills %1$s and the month fills %2$s in the title template.
        tvMyRankTitle.setText(String.format("恭喜获得铁甲网%1$s年%2$s月影响力", mEntity.getYearNum(), mEntity.getMonthNum()));
        tvMyRank.setText(mEntity.getRank());
        tvMyLoc.setText(mEntity.getProvince());
        tvScore.setText(mEntity.getScore());
        tvTip.setText(String.format("长按识别，到铁甲App，关注“%1$s”", mEntity.getUsername()));

        BbsShareRankUtils.setAvatar(mContext, ivAvatar, mEntity.getAvatar());
    }

    /**
     * Stays null until the timer has drawn the share copy at a nonzero size; loadImage starts a
     * new attempt only while it is null.
     */
    Bitmap bmpToShare = null;

    private void loadImage() {
        if(null==bmpToShare){
            // Inflated without a parent; it gets a size only after it is added to llImgShare
            // below.
            final View barTmp=LayoutInflater.from(mContext).inflate(R.layout.layout_my_month_overview,null);

            initViewAndData(barTmp,entity);

            RelativeLayout rlRankItemRoot = (RelativeLayout) barTmp.findViewById(R.id.rlRankItemRoot);
            rlRankItemRoot.setVisibility(View.VISIBLE);
            TextView tvTip = (TextView) barTmp.findViewById(R.id.tvTip);
            tvTip.setText(String.format("长按识别，到铁甲App，关注“%1$s”", entity.getUsername()));

            // Clears any earlier copy, so repeated calls before the bitmap exists leave one copy
            // in the container.
            llImgShare.removeAllViews();
            llImgShare.addView(barTmp);

            // 等待布局完成后再把视图绘制成位图
            Observable.timer(500, TimeUnit.MILLISECONDS,AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // The 500 ms wait gives layout time to measure the copy. If it still
                            // has zero width or height, no bitmap is made, and a later save or
                            // share click starts another attempt.
                            if(barTmp.getWidth()>0 && barTmp.getHeight()>0){
                                bmpToShare= Bitmap.createBitmap(barTmp.getWidth(), barTmp.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas=new Canvas(bmpToShare);
                                barTmp.draw(canvas);
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        int what=v.getId();
        // One event entity per click, named after the page; each branch sets its button name
        // before sending.
        ForumClickEventEntity entity = new ForumClickEventEntity().setPageName("热榜达人");
        if(what==R.id.ivClose){
            SensorsEvent.forumClick(mContext, entity.setButtonName("弹窗关闭"));
            dismiss();
        }else if(what==R.id.llSave){
            // When bmpToShare is still null, loadImage only schedules the drawing, so this call
            // hands the listener null.
            loadImage();

            if(null!=mListener){
                SensorsEvent.forumClick(mContext, entity.setButtonName("保存到相册"));
                // Request code 0 marks save; the share branch sends the same bitmap with code 1.
                mListener.onGeneralCallback(0,0,bmpToShare);
            }
        }else if(what==R.id.llShare){
            loadImage();

            if(null!=mListener){
                SensorsEvent.forumClick(mContext, entity.setButtonName("分享个人主页"));
                mListener.onGeneralCallback(0,1,bmpToShare);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
