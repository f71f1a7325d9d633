/*
 * Footer view for SpringView's pull-up, driven entirely by SpringView's calls. getView must run
 * first because every other callback uses the two views it looks up; SpringView's setFooter does
 * that. The progress bar stays hidden until onStartAnim and is hidden again by onFinishAnim, while
 * the hint text changes in every state but is only on screen when showText was true.
 */
package fenrivo.sdk.uiview.springview.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrivo.cehomesdk.R;

import fenrivo.sdk.uiview.springview.widget.SpringView;

/**
 * Pull-up footer: a spinner while loading and, when showText is set, the hint beside it.
 */
public class AliFooter implements SpringView.DragHander {

    /**
     * Read once in getView; changing what shows needs a new getView call.
     */
    private final boolean mShowText;
    private ProgressBar mProgress;
    private TextView mTvHint;

    public AliFooter(Context context, boolean showText) {
        mShowText = showText;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.spring_ali_footer, viewGroup, false);
        mProgress = view.findViewById(R.id.spring_footer_progress);
        mTvHint = view.findViewById(R.id.spring_footer_text);
        mProgress.setVisibility(View.GONE);
        mTvHint.setVisibility(mShowText ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onLimitDes(View rootView, boolean beyondLimit) {
        // SpringView calls this only when the pull crosses the footer's height, so the text flips
        // between the release and pull messages.
        mTvHint.setText(beyondLimit ? R.string.spring_release_load : R.string.spring_pull_load);
    }

    @Override
    public void onStartAnim() {
        mProgress.setVisibility(View.VISIBLE);
        mTvHint.setText(R.string.spring_loading);
    }

    @Override
    public void onFinishAnim() {
        mProgress.setVisibility(View.GONE);
        // Resets the hint to the pull message so the next drag starts from it.
        mTvHint.setText(R.string.spring_pull_load);
    }
}
