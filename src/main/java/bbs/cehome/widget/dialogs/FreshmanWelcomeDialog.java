/*
 * Centered welcome dialog that lists quick-reply options as single-choice tags and reports the one
 * picked. The preselected text comes in through the constructor, and setOptions finds its index in
 * the list. setUiBeforShow builds the tag adapter once and marks that index. A tag click stores
 * the new text, reselects it, fires the callback and closes the dialog after a 200 ms pause on a
 * new thread. onShow lets a PopupController display the dialog and refresh the tags. Tapping the
 * root view closes it. matchParent sizes an image to the screen width minus 24 dp, keeping the
 * drawable's aspect ratio.
 */
package bbs.cehome.widget.dialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bbs.cehome.R;
import bbs.fenrivo.entity.QuickReplyItemEntity;

import com.fenrivo.zalnevo.searchlist.utils.PopupController;
import com.fenrivo.zalnevo.widget.CenterBaseDialog;
import com.fenrivo.utils.BbsGeneralCallback;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 新人 欢迎对话框
 *
 */
public class FreshmanWelcomeDialog extends CenterBaseDialog<FreshmanWelcomeDialog> implements View.OnClickListener,PopupController.Show{
    /**点击确认*/
    public static final int DIALOG_DISMISS_OK = -1;
    /**点击取消*/
    public static final int DIALOG_DISMISS_CANCEL = 0;

    private DismissListener mListener;
    private List<QuickReplyItemEntity> mList;
    /**
     * Index in mList of the first entry whose content equals chosenItem, or -1 when none matches;
     * set by setOptions.
     */
    private int nChosenIndex=-1;
    private TagFlowLayout gvOptions;
    private BbsGeneralCallback mCallback;
    private String chosenItem;
    TagAdapter mAdapter;

    public FreshmanWelcomeDialog(Context context) {
        this(context,"");
    }

    public FreshmanWelcomeDialog(Context context, String chosenText) {
        super(context);
        this.chosenItem = chosenText;
    }

    /**
     * Null input keeps the previous list and index. The match is by content text and the first
     * match wins, so with duplicate texts only the earliest index is kept.
     */
    public void setOptions(List<QuickReplyItemEntity> list) {
        if(list == null)
            return;
        mList = list;
        nChosenIndex = -1;
        for(int i=0;i<mList.size();i++) {
            if(TextUtils.equals(chosenItem, mList.get(i).getContent())) {
                nChosenIndex = i;
                break;
            }
        }
    }

    public void setListener(BbsGeneralCallback listener) {
        mCallback=listener;
    }



    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_freshman_welcome, null);
        gvOptions = (TagFlowLayout) view.findViewById(R.id.gvOptions);
        view.findViewById(R.id.rlRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        if(mList == null || mList.isEmpty())
            return;

        gvOptions.setMaxSelectCount(1);
        // Built only on the first call; later shows reuse the same adapter instance.
        if(null==mAdapter){
            mAdapter = new TagAdapter<QuickReplyItemEntity>(mList){

                @Override
                public View getView(FlowLayout parent, int position, QuickReplyItemEntity item) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_welcome_option_item, gvOptions, false);
                    tv.setText(item.getContent());
                    // Preselects by text as well, so any tag whose text equals chosenItem is drawn
                    // selected even before setSelectedList runs.
                    if(TextUtils.equals(item.getContent(), chosenItem)) {
                        tv.setSelected(true);
                    }
                    return tv;
                }
            };
        }
        gvOptions.setAdapter(mAdapter);

        gvOptions.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // chosenItem is updated so that tags rebuilt by a later refresh highlight this
                // choice.
                chosenItem = mList.get(position).getContent();
                mAdapter.setSelectedList(new int[]{position});
                if(mCallback != null){
                    // Passes type 0, the tapped position as the request code, and that position's
                    // entity.
                    mCallback.onGeneralCallback(0, position, mList.get(position));
                }
                // 稍作停留后关闭对话框
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        dismiss();
                    }
                }).start();


                return true;
            }
        });
        // Applied after setAdapter so the layout's selection holds the preset index; -1 means
        // nothing is preset.
        if(nChosenIndex >= 0) {
            mAdapter.setSelectedList(new int[]{nChosenIndex});
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public FreshmanWelcomeDialog setDismissListener(DismissListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface DismissListener {
        /**
         * dismiss的回调
         * @param flag {@link #DIALOG_DISMISS_OK}/{@link #DIALOG_DISMISS_CANCEL}
         */
        void onDismiss(int flag);
    }




    @Override
    public void onClick(View v) {
        // Any view other than the ad image reports DIALOG_DISMISS_CANCEL (0).
        int flag = 0;
        if(v.getId()==R.id.t_ad_image) {
            flag = DIALOG_DISMISS_OK;
        }

        if(null!= mListener){
            mListener.onDismiss(flag);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onShow(PopupController controller) {
        show();
        // The adapter stays null when no options were set, because setUiBeforShow returned early,
        // so the refresh is skipped.
        if(mAdapter != null) {
            mAdapter.notifyDataChanged();
        }
    }

    public static void matchParent(Context context, ImageView imageView, int resId) {
        if(context == null || imageView == null || resId <= 0) {
            return;
        }

        // Context.getDrawable(int) needs API 21, so older devices keep the view's existing size.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        Drawable drawable = context.getDrawable(resId);
        ViewGroup.LayoutParams layoutParam = imageView.getLayoutParams();

        int dialogMaxWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 24);
        layoutParam.width = dialogMaxWidth;
        // The height keeps the drawable's ratio. For example, a 1080 px screen at density 3 gives
        // a width of 1080-72 = 1008, and a 600x400 drawable then gives a height of 1008*400/600 =
        // 672.
        layoutParam.height = dialogMaxWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        imageView.setLayoutParams(layoutParam);
    }
}
