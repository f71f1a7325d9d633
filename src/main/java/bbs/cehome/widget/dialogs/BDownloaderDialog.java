/*
 * Shows a download-progress dialog. initView inflates the layout, caps the special progress bar at
 * 100, sets its labels for the progress, error and done states, and starts its opening animation.
 * Calls to setProgress are dropped until the end callback of that animation has set the bar to 1
 * and set animEnd. downError switches the bar to its error state, and Builder only carries the
 * context used to create the dialog.
 */
package bbs.cehome.widget.dialogs;

import android.content.Context;
import android.view.View;

import bbs.cehome.R;

import fenrivo.sdk.other.BbsSpecialProgressBarView;

/**
 * 下载更新对话框
 */
public class BDownloaderDialog extends BaseDialog {


    private View mView;
    private BbsSpecialProgressBarView mDownloadProgressBar;
    private int mLastProgress;
    /**
     * Set only by the animation-end callback; until then setProgress ignores every value it is
     * given.
     */
    private boolean animEnd=false;

    public BDownloaderDialog(Builder builder) {
        super(builder.mContext);
    }


    @Override
    protected View initView() {
        mView = mInflater.inflate(R.layout.b_dialog_download, null);

        mDownloadProgressBar= (BbsSpecialProgressBarView) mView.findViewById(R.id.b_special_progressbar);

        mDownloadProgressBar.setMax(100);

        mDownloadProgressBar.setOnAnimationEndListener(new BbsSpecialProgressBarView.AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                mDownloadProgressBar.setProgress(1);
                animEnd=true;

            }
        });

        mDownloadProgressBar.setOntextChangeListener(new BbsSpecialProgressBarView.OntextChangeListener() {
            @Override
            public String onProgressTextChange(BbsSpecialProgressBarView b,int progress, int max) {
                // With max fixed at 100 this yields the progress itself, e.g. 37 of 100 gives
                // 37*100/100 = 37 and the text "37%".
                return "" + progress*100/max + "%";
            }

            @Override
            public String onErrorTextChange(BbsSpecialProgressBarView b,int progress, int max) {
                return "error";
            }

            @Override
            public String onSuccessTextChange(BbsSpecialProgressBarView b,int progress, int max) {
                return "done";
            }
        });

        mDownloadProgressBar.beginStarting();


        return mView;
    }

    public void setProgress(int progress){
        if(!animEnd)
            return;

        // Skips repeated values; mLastProgress starts at 0, so a first call with 0 after the
        // animation ends is skipped as well.
        if(mLastProgress==progress)
            return;

        mLastProgress=progress;
        mDownloadProgressBar.setProgress(progress);
    }

    public void downError(){
        mDownloadProgressBar.setError();
    }

    public static class Builder {
        private Context mContext;
        private BDownloaderDialog mDialog;

        public Builder(Context context) {
            this.mContext = context;
        }


        public BaseDialog build() {
            mDialog = new BDownloaderDialog(this);
            return mDialog;
        }
    }
}
