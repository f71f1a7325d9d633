/*
 * Footer whose look never changes during a pull: getView inflates a fixed layout and every drag
 * callback is empty. SpringView can still open it, hold it and call onLoadmore. The text is hidden
 * with INVISIBLE rather than GONE, so it keeps its space in the layout either way.
 */
package fenrivo.sdk.uiview.springview.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivo.cehomesdk.R;

import fenrivo.sdk.uiview.springview.widget.SpringView;

/**
 * Footer for a list that has no more pages: it only says so, whatever the pull does.
 */
public class NoDateFooter implements SpringView.DragHander {

    private final boolean mShowText;

    /**
     * Shows the text by default.
     */
    public NoDateFooter(Context context) {
        this(context, true);
    }

    public NoDateFooter(Context context, boolean showText) {
        mShowText = showText;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.spring_no_data_footer, viewGroup, false);
        view.findViewById(R.id.spring_footer_text).setVisibility(mShowText ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    @Override
    public void onLimitDes(View rootView, boolean beyondLimit) {
    }

    @Override
    public void onStartAnim() {
    }

    @Override
    public void onFinishAnim() {
    }
}
