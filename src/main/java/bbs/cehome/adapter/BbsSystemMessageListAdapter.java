/*
 * Lists system notices through the shared base adapter, which asks this class for the row layout,
 * the holder and per-row binding in dataRead. Each row shows the notice date, its HTML message and
 * a delete button. The button reports the notice id and current position to a MessageDelete
 * listener set by the owner. After the HTML is rendered, each http or https link span is replaced
 * by a CustomUrlSpan. That span opens forum thread links in the in-app thread page and all other
 * links in a browser screen.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.entity.greendao.BbsNoticeMessage;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Bbs系统消息的列表适配器
 */

public class BbsSystemMessageListAdapter extends FenrivoRecycleViewBaseAdapter<BbsNoticeMessage> {

    public BbsSystemMessageListAdapter(Context context, List<BbsNoticeMessage> list) {
        super(context, list);
    }

    /**
     * Optional. While it is null, tapping delete only records the click for analytics.
     */
    private MessageDelete mMessageDelete;

    public void setMessageDelete(MessageDelete messageDelete) {
        mMessageDelete = messageDelete;
    }

    public interface MessageDelete {

        /**
         * messageId is the notice id parsed as an int, or 0 when the id is empty. position is the
         * holder's adapter position at the moment of the tap.
         */
        void messageDelete(int messageId, int position);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_system_message;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View viewContainer) {
        return new MessageViewHolder(viewContainer);
    }

    @Override
    protected void dataRead(final RecyclerView.ViewHolder holder, int position) {
        final MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        BbsNoticeMessage entity = mList.get(position);
        messageViewHolder.mMessageDateLine.setText(entity.getDatelineStr());
        final BbsNoticeMessage entityTmp = entity;
        // The listener is replaced on every bind, so a recycled row always deletes the notice it
        // currently shows.
        messageViewHolder.mIBdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMessageDelete != null) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric id.
                    // getAdapterPosition is read at tap time instead of capturing position, so the
                    // value stays current after earlier rows are removed. It is
                    // RecyclerView.NO_POSITION (-1) when the row has no current position.
                    mMessageDelete.messageDelete(TextUtils.isEmpty(entityTmp.getId()) ? 0
                            : Integer.parseInt(entityTmp.getId()), messageViewHolder.getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Html.fromHtml with a flags argument exists only from API 24. FROM_HTML_MODE_LEGACY keeps
        // the older one-argument behaviour on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            messageViewHolder.mMessageTextView.setText(Html.fromHtml(entity.getMessage(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            messageViewHolder.mMessageTextView.setText(Html.fromHtml(entity.getMessage()));
        }
        // Reads back the rendered text so the link spans produced by Html can be inspected.
        CharSequence text = messageViewHolder.mMessageTextView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // With no links, the rendered HTML stays as set and the bind ends here.
            if (urls.length == 0) {
                return;
            }
            // Copies the text and its spans into a mutable builder. Span offsets are then read
            // from the original sp, which match because the copy keeps every position.
            SpannableStringBuilder style = new SpannableStringBuilder(
                    text);
            for (URLSpan url : urls) {
                //在这里拦截超链接，我只拦截了我需要处理的超链接
                CustomUrlSpan myURLSpan = null;
                String urlStr = url.getURL();
                // Only absolute http and https links are replaced. Other schemes keep their
                // default URLSpan handling.
                if (urlStr.indexOf("http://") == 0 || urlStr.indexOf("https://") == 0) {
                    myURLSpan = new CustomUrlSpan(mContext, urlStr);
                    style.removeSpan(url);
                    // The new span covers exactly the range of the span it replaces.
                    style.setSpan(myURLSpan, sp.getSpanStart(url),
                            sp.getSpanEnd(url),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            messageViewHolder.mMessageTextView.setText(style);
        }
    }


    /**
     * For a URL on the forum host, the URL is split on hyphens and the first piece that does not
     * start with the host prefix becomes the thread id. For example, a prefix/thread-123-1-1 path
     * yields 123, and the thread detail page opens for that id. When no such piece exists, or the
     * host differs, mFinalUrl stays empty and the URL opens in BrowserActivity.
     */
    public class CustomUrlSpan extends ClickableSpan {
        private Context context;
        private String url;

        public CustomUrlSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            // Without a context nothing is opened, but the click is still tracked.
            if (context == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String mFinalUrl = "";
            if (url.indexOf("http://bbs.board.example") == 0 || url.indexOf("https://bbs.board.example") == 0) {
                String[] arr = url.split("-");
                for (int i = 0; i < arr.length; i++) {
                    if (!(arr[i].indexOf("http://bbs.board.example") == 0) && !(arr[i].indexOf("https://bbs.board.example") == 0)) {
                        mFinalUrl = arr[i];
                        break;
                    }
                }

            }
            //如果是论坛帖子地址,则跳转到帖子详情,否则跳转到网页
            if (TextUtils.isEmpty(mFinalUrl)) {
                mContext.startActivity(BrowserActivity.buildIntent(context, "", url));
            } else {
                String redireUrl = "https://bbs.board.example/bbsapph5/detail.html?tid=" + mFinalUrl;
                context.startActivity(ActivityRouteUtils.buildIntent(context, "", redireUrl));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    private static class MessageViewHolder extends RecyclerView.ViewHolder {
        //消息
        private TextView mMessageTextView;
        // 消息时间
        private TextView mMessageDateLine;
        //删除按钮
        private ImageView mIBdelete;

        public MessageViewHolder(View itemView) {
            super(itemView);
            mMessageTextView = (TextView) itemView.findViewById(R.id.bbs_system_message_content);
            // LinkMovementMethod passes taps on the text to ClickableSpan.onClick. Without it,
            // links would render but not respond to taps.
            mMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            mMessageDateLine = (TextView) itemView.findViewById(R.id.bbs_system_date_line);
            mIBdelete = (ImageView) itemView.findViewById(R.id.bbs_system_message_delete);
        }
    }
}
