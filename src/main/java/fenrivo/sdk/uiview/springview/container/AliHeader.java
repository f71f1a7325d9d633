/*
 * Header view for SpringView's pull-down, with an optional logo, the pull hint and a last-refresh
 * line. getView builds the views and must run before the other callbacks, which use the fields it
 * sets; SpringView's setHeader does that. onFinishAnim records the finish time, and each later
 * limit crossing shows it as hours and minutes when showTime is set. As a result, the time line
 * first appears on the first pull after a refresh has ended.
 */
package fenrivo.sdk.uiview.springview.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import fenrivo.sdk.uiview.springview.widget.SpringView;

/**
 * Pull header: an optional logo, the pull hint and, when showTime is set, the time of the last
 * refresh.
 */
public class AliHeader implements SpringView.DragHander {

    private final Context mContext;
    private final int mLogoRes;
    private final boolean mShowTime;
    private TextView mTvHint;
    private TextView mTvTime;
    /**
     * Epoch milliseconds of the last onFinishAnim; it stays 0 until a refresh has ended, and that
     * keeps the time line hidden.
     */
    private long mLastRefresh;

    public AliHeader(Context context, boolean showTime) {
        this(context, 0, showTime);
    }

    public AliHeader(Context context, int logoRes, boolean showTime) {
        mContext = context;
        mLogoRes = logoRes;
        mShowTime = showTime;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.spring_ali_header, viewGroup, false);
        ImageView logo = view.findViewById(R.id.spring_ali_logo);
        // A logoRes of 0 comes from the two-argument constructor and means no logo, so the logo
        // view is removed from the layout.
        if (mLogoRes != 0) {
            logo.setImageResource(mLogoRes);
        } else {
            logo.setVisibility(View.GONE);
        }
        mTvHint = view.findViewById(R.id.spring_ali_text);
        mTvTime = view.findViewById(R.id.spring_ali_time);
        // Hidden at first because there is no finish time to show yet.
        mTvTime.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onLimitDes(View rootView, boolean beyondLimit) {
        mTvHint.setText(beyondLimit ? R.string.spring_release_refresh : R.string.spring_pull_refresh);
        if (mShowTime && mLastRefresh > 0) {
            mTvTime.setVisibility(View.VISIBLE);
            // Builds a new SimpleDateFormat on each crossing. The 24-hour pattern turns a finish
            // at 2:05 pm into 14:05, which is passed as the format argument of the resource
            // string.
            mTvTime.setText(mContext.getString(R.string.spring_last_refresh,
                    new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(mLastRefresh))));
        }
    }

    @Override
    public void onStartAnim() {
        mTvHint.setText(R.string.spring_refreshing);
    }

    @Override
    public void onFinishAnim() {
        // Stored before the hint resets so the next pull can show this finish time.
        mLastRefresh = System.currentTimeMillis();
        mTvHint.setText(R.string.spring_pull_refresh);
    }
}
