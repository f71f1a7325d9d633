/*
 * Renders auto-reply chat messages in the message list by inflating a fixed layout and binding the
 * message text into the title view. Binding depends on the message's item list: with no items the
 * title stays plain; if the first item is flagged for showing, every item is listed below the
 * title and tapping one sends its value as a text message and syncs it to the server. Otherwise
 * each item name found in the title becomes an underlined, clickable span that starts a call,
 * copies a value to the clipboard or opens a browser page. Click and long-click on the root and
 * the title are forwarded to their parent views.
 */
package com.fenrivo.zalnevo.im.message.moduleprovider;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.constants.SensorsEventKey;
import com.fenrivo.zalnevo.im.R;
import com.fenrivo.zalnevo.im.RongManager;
import com.fenrivo.zalnevo.im.message.entity.AutoReplyMessageContent;
import com.fenrivo.zalnevo.im.moduleadapter.IMModelImpRouter;
import com.fenrivo.zalnevo.searchlist.activity.CallCenterActivity;
import com.fenrivo.zalnevo.searchlist.activity.NewBrowserActivity;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.SharedPrefUtil;
import com.fenrivo.zalnevo.widget.EsjDialogBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 自动回复消息
 */
public class AutoReplyItemProvider extends FenrivoBaseMessageItemProvider<AutoReplyMessageContent> {
    private static final String TAG = "AutoReplyItemProvider";
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because the list attaches the returned view
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_autoreply_message, parent, false);
        return new ViewHolder(parent.getContext(), v);
    }

    /**
     * Every view is read through parentHolder. The display mode for the whole item list is chosen
     * only by the first item's show flag.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder parentHolder, ViewHolder holder, AutoReplyMessageContent content, final UiMessage message, int position, List<UiMessage> list, final IViewProviderListener<UiMessage> listener) {
        //如果是非热问问题，事件为跳转界面时，需要循环item，动态拼接文案及对应的点击事件
        parentHolder.getView(R.id.llRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The root view's own listener would otherwise consume the tap, so the click is
                // passed on to the parent view, which receives the real message-level handling.
                ViewParent pView = v.getParent();
                if(pView instanceof View) {
                    ((View) pView).performClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        parentHolder.getView(R.id.llRoot).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ViewParent pView = v.getParent();
                if(pView instanceof View) {
                    // The parent's result is returned so the long press counts as consumed only
                    // when the parent handled it.
                    return ((View) pView).performLongClick();
                }
                return false;
            }
        });

        // The title gets its own long-click forwarding, which keeps long presses reaching the
        // parent even when the title holds clickable spans.
        parentHolder.getView(R.id.tvTitle).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ViewParent pView = v.getParent();
                if(pView instanceof View) {
                    return ((View) pView).performLongClick();
                }
                return false;
            }
        });

        // The plain text is set first. It stays when the list is empty, and in link mode it is
        // replaced by the spanned version further down.
        parentHolder.setText(R.id.tvTitle, content.getMsgContent());
        RecyclerView rvHotQuestionList = parentHolder.getView(R.id.rvHotQuestionList);
        HotQuestionItemAdapter adapter = new HotQuestionItemAdapter(parentHolder.getContext(), content.getItems());
        // A null or empty item list hides the list and leaves the title as plain text.
        if(content.getItems() == null || content.getItems().isEmpty()) {
            rvHotQuestionList.setVisibility(View.GONE);
        } else {
            // Items are [shown, hidden] → every item goes into the list, because only the first
            // flag is checked.
            if(content.getItems().get(0).isShow()) {
                //热问问题
                rvHotQuestionList.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are attached on each bind, since the recycled
                // view may still hold a previous message's list.
                rvHotQuestionList.setLayoutManager(new LinearLayoutManager(parentHolder.getContext()));
                rvHotQuestionList.setAdapter(adapter);
                adapter.setCallBack(new PublishListener.GeneralCallback() {
                    @Override
                    public void onGeneralCallback(int what, int errorCode, Object obj) {
                        // A callback with no object carries no item and is ignored.
                        if(obj == null) {
                            return;
                        }
                        // The adapter is expected to pass the tapped item as the callback object.
                        AutoReplyMessageContent.AutoMsgItem autoMsgItem = (AutoReplyMessageContent.AutoMsgItem) obj;
                        SensorsEventKey.E82EventKey(parentHolder.getContext(), "聊天界面", autoMsgItem.getName());
                        // The item's value, not its name, is sent to the message's target. Because
                        // this send does not sync, the next line reports the item's type, text
                        // form and name to the server.
                        RongManager.getInstance().sendTxtMessageWithoutSyncToServer(TextMessage.obtain(autoMsgItem.getValue()), message.getTargetId());
                        IMModelImpRouter.getInst().getModuleInterface().syncUserMsgToServer(message.getTargetId(), autoMsgItem.getType(), autoMsgItem.toString(), autoMsgItem.getName());
                    }
                });
            } else {
                rvHotQuestionList.setVisibility(View.GONE);

                if(content.getItems() == null || content.getItems().isEmpty()) {
                    return;
                }
                String msgContent = content.getMsgContent();
                SpannableString spannableString = new SpannableString(msgContent);
                // Only the first occurrence of each name is linked. For the title "Tap Call to
                // ring" and the name "Call", indexOf gives 4, so both spans cover characters 4 to
                // 8. Names missing from the title are skipped.
                for (AutoReplyMessageContent.AutoMsgItem items : content.getItems()) {
                    if(!msgContent.contains(items.getName())) {
                        continue;
                    }
                    // The local copy is the item captured by the click span created below.
                    AutoReplyMessageContent.AutoMsgItem item = items;
                    // The colour span and the clickable span use exactly the same range.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3164FB")), msgContent.indexOf(items.getName()), msgContent.indexOf(items.getName()) + items.getName().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            //处理不同的跳转类型
                            if(TextUtils.equals(item.getEvent(), "call")) {
                                //打电话
                                new EsjDialogBuilder((Activity) parentHolder.getContext())
                                        .setPhone(SharedPrefUtil.Companion.getInst().getString("CallCenterPhoneNumber"))
                                        .setCallback(new PublishListener.GeneralCallback() {
                                            @Override
                                            public void onGeneralCallback(int what, int errorCode, Object obj) {
                                                // The dialog hands back the phone number as a
                                                // String. It is saved so the next dialog opens
                                                // pre-filled with it, and the call screen receives
                                                // the item's value along with that number.
                                                String mPhone = (String) obj;
                                                SharedPrefUtil.Companion.getInst().putString("CallCenterPhoneNumber", mPhone);
                                                SensorsEventKey.E28_1EventKey(parentHolder.getContext(), "", "聊天页", mPhone, "自动回复询价", "自动回复-免费通话");
                                                parentHolder.getContext().startActivity(CallCenterActivity.buildTransferIntent(parentHolder.getContext(), "", mPhone, item.getValue(), mPhone, "IM", "L"));
                                            }
                                        })
                                        .show();
                            } else if(TextUtils.equals(item.getEvent(), "wechat")) {
                                //复制微信号
                                ClipboardManager cmb = (ClipboardManager)widget.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(item.getValue());
                                MyToast.showToast((Activity) parentHolder.getContext(), "微信号已复制到剪切板");
                            } else if(TextUtils.equals(item.getEvent(), "link")) {
                                // A link must be non-empty and start with "http", which also
                                // admits "https". Otherwise the link is rejected with a toast, and
                                // the click is still tracked before returning.
                                if(TextUtils.isEmpty(item.getValue()) || !item.getValue().startsWith("http")) {
                                    MyToast.showToast((Activity) parentHolder.getContext(), "错误的链接地址");
                                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                    return;
                                }
                                Intent intent = NewBrowserActivity.buildIntent(parentHolder.getContext(), item.getValue());
                                parentHolder.getContext().startActivity(intent);
                            }
                            // Any other event value does nothing on tap, but the click is still
                            // tracked.
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Without a call to the superclass, the default link colour is not
                            // applied, so the colour comes from the ForegroundColorSpan and this
                            // adds only the underline.
                            ds.setUnderlineText(true);
                        }
                    }, msgContent.indexOf(items.getName()), msgContent.indexOf(items.getName()) + items.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The movement method is required for ClickableSpan taps in the title to reach
                // their onClick.
                parentHolder.setText(R.id.tvTitle, spannableString);
                ((TextView)parentHolder.getView(R.id.tvTitle)).setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) {
        // Auto-reply messages flagged as destruct are not rendered by this provider.
        return (content instanceof AutoReplyMessageContent) && !content.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, AutoReplyMessageContent content) {
        // The conversation summary is the raw message text, with no spans. A null content or empty
        // text gives null.
        if (content != null && !TextUtils.isEmpty(content.getMsgContent())) {
            return new SpannableString(content.getMsgContent());
        }
        return null;
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, AutoReplyMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Message-level item clicks are never handled here; the method returns false in every
        // case.
        return false;
    }

}
