/*
 * Configures and drives the Rong IM kit for the app: a once-only init that sets quick-reply
 * phrases, avatar loading, push channels, long-press menus, click routing, conversation-list
 * behaviour and custom message templates. A process-wide singleton holds the application context,
 * an init flag and a one-shot token-retry flag, which the later calls share. After init, connect
 * fetches a token through the module router and opens the IM connection, and a successful
 * connection installs the user-info provider. The send helpers post private messages, and some of
 * them first report the message to the app server. The conversation starters prefix target ids
 * before opening the custom conversation screen.
 */
package com.fenrivo.zalnevo.im;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.TargetCache;
import com.fenrivo.zalnevo.im.activity.ConversationActivity;
import com.fenrivo.zalnevo.im.api.UserApi;
import com.fenrivo.zalnevo.im.entity.ImUserEntity;
import com.fenrivo.zalnevo.im.message.IIMItemClickListener;
import com.fenrivo.zalnevo.im.message.entity.AutoReplyMessageContent;
import com.fenrivo.zalnevo.im.message.extensionmodule.AutoReplyExtensionModule;
import com.fenrivo.zalnevo.im.message.extensionmodule.EquipmentExtensionModule;
import com.fenrivo.zalnevo.im.message.extensionmodule.EquipmentMessageContent;
import com.fenrivo.zalnevo.im.message.moduleprovider.AutoReplyItemProvider;
import com.fenrivo.zalnevo.im.message.moduleprovider.FenrivoImageMessageItemProvider;
import com.fenrivo.zalnevo.im.message.moduleprovider.FenrivoLocationMessageItemProvider;
import com.fenrivo.zalnevo.im.message.moduleprovider.FenrivoSightMessageItemProvider;
import com.fenrivo.zalnevo.im.message.moduleprovider.FenrivoTextMessageItemProvider;
import com.fenrivo.zalnevo.im.message.moduleprovider.EquipmentItemProvider;
import com.fenrivo.zalnevo.im.moduleadapter.IMModelImpRouter;
import com.fenrivo.zalnevo.im.utils.Router;
import com.fenrivo.zalnevo.moduleadapter.IMGlobals;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

import io.rong.common.rlog.RLog;
import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageItemLongClickAction;
import io.rong.imkit.MessageItemLongClickActionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.LocationMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.feature.quickreply.IQuickReplyProvider;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.notification.NotificationConfig;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.dialog.OptionsPopupDialog;
import io.rong.imkit.widget.dialog.PromptPopupDialog;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the shared IM state for the whole process; obtain it through getInstance, and call init
 * before connect or any send method.
 */
public class RongManager {
    private static final String TAG = "RongManager";
    private static final String APP_KEY = "YOUR_RONG_APP_KEY";
    /**
     * Set only after every init step has run, so a later init call returns early, after refreshing
     * the stored context.
     */
    private boolean bInited = false;
    /**
     * Limits the bad-token recovery in ImConnect to one attempt; a successful connect clears it so
     * a later bad token can be retried again.
     */
    private boolean bTokenRetried = false;
    private TargetCache targetCache;
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile RongManager mInstance;
    private UserApi userApi;
    /**
     * Application context from init; the long-click toasts and the equipment card click handler
     * use it, so it is null until init has run.
     */
    private Context context;

    /**
     * Double-checked locking: the unsynchronized first check keeps later calls lock-free, and the
     * second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static RongManager getInstance() {
        if (mInstance == null) {
            synchronized (RongManager.class) {
                if (mInstance == null) {
                    mInstance = new RongManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Application application) {
        // Runs before the init guard, so each call replaces the stored context even when setup has
        // already been done.
        this.context = application.getApplicationContext();
        if (bInited) {
            return;
        }
        targetCache = TargetCache.getInst();

        // The order matters: push config is set before RongIM.init, the kit is initialised before
        // the config and extension calls that use it, and the flag is set last.
        initPhrase();
        initPortrait();
        initPush();
        initRongIM(application);
        initIMConfig();

        initExtensionModules();
        registerMessage();
        initConnectStateChangeListener();
        bInited = true;
    }

    /**
     * Supplies the same fixed list of seven equipment-related questions as quick replies for every
     * conversation type; the type argument is ignored.
     */
    private void initPhrase() {
        RongConfigCenter.featureConfig().enableQuickReply(new IQuickReplyProvider() {
            @Override
            public List<String> getPhraseList(Conversation.ConversationType conversationType) {
                List<String> phraseList = new ArrayList<>();
                phraseList.add("设备状况怎么样？");
                phraseList.add("设备位置在哪里？");
                phraseList.add("设备手续齐全吗？");
                phraseList.add("有更多图片和视频吗？");
                phraseList.add("近期可以看车吗？");
                phraseList.add("可以现场试车吗？");
                phraseList.add("设备运费怎么算？");
                return phraseList;
            }
        });
    }

    /**
     * Overrides the Glide-backed image engine so that every portrait is cropped to a circle and
     * falls back to a default drawable when the URL is null or fails to load.
     */
    private void initPortrait() {
        RongConfigCenter.featureConfig().setKitImageEngine(new GlideKitImageEngine() {
            @Override
            public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
                // Target ids containing that prefix get the im_default_portrait fallback; all
                // other conversations get icon_avatar_default.
                boolean isService = conversation.getTargetId().contains("ESJ_M-");

                RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                options.fallback(context.getResources().getDrawable(isService ? R.mipmap.im_default_portrait : R.mipmap.icon_avatar_default));
                options.error(context.getResources().getDrawable(isService ? R.mipmap.im_default_portrait : R.mipmap.icon_avatar_default));
                Glide.with(imageView).load(url).apply(options).into(imageView);
            }

            @Override
            public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
                boolean isBbs = TextUtils.equals(MainApp.mAppSource, "bbs");
                // 加载默认图片
                RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                // The right-hand (own) portrait always falls back to rc_default_portrait. Other
                // portraits use icon_avatar_default when the app source is "bbs" and
                // im_default_portrait otherwise.
                options.fallback(context.getResources().getDrawable((imageView.getId() == R.id.rc_right_portrait) ? R.mipmap.rc_default_portrait : (isBbs ? R.mipmap.icon_avatar_default : R.mipmap.im_default_portrait)));
                options.error(context.getResources().getDrawable((imageView.getId() == R.id.rc_right_portrait) ? R.mipmap.rc_default_portrait : (isBbs ? R.mipmap.icon_avatar_default : R.mipmap.im_default_portrait)));
                Glide.with(imageView).load(url).apply(options).into(imageView);
            }
        });
    }

    /**
     * Initialises the kit with the app key, then edits the shared long-press action list in place:
     * one delete entry removed, a report entry appended, and a message-aware copy entry placed
     * first.
     */
    private void initRongIM(Application application) {
        RLog.setLogLevel(0);
        // Must come before the config and action-manager calls below, which act on the initialised
        // kit.
        RongIM.init(application, APP_KEY);
        //移除消息长按时的“转发”、“多选”
        RongConfigCenter.conversationConfig().setShowMoreClickAction(false);
        // This is the kit's own live list, so the removals and additions below change the menu
        // every message shows.
        List<MessageItemLongClickAction> longClickActions = MessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions();
        // Scans from the end and removes only the last action whose title contains the delete
        // text; the break stops further matches being removed.
        for (int i = longClickActions.size() - 1; i >= 0; i--) {
            if (longClickActions.get(i).getTitle(application).contains("删除")) {
                longClickActions.remove(i);
                break;
            }
        }
        // Appended at the end of the menu; a null message is skipped, and a real one is handed to
        // the module interface's reportMessage.
        MessageItemLongClickAction reportAction = new MessageItemLongClickAction.Builder()
                .title(application.getString(R.string.report))
                .actionListener(new MessageItemLongClickAction.MessageItemLongClickListener() {
                    @Override
                    public boolean onMessageItemLongClick(Context context, UiMessage message) {
                        if (message != null) {
                            IMModelImpRouter.getInst().getModuleInterface().reportMessage(context, message);
                        }
                        return false;
                    }
                })
                .build();
        longClickActions.add(reportAction);

        //替换复制功能，拿到原始消息，避免复制整个cardMsg
        MessageItemLongClickAction newCopyAction = new MessageItemLongClickAction.Builder()
                .titleResId(R.string.rc_dialog_item_message_copy)
                .actionListener(new MessageItemLongClickAction.MessageItemLongClickListener() {
                    // Copies only the text the user would expect: the plain text, the reply's own
                    // typed text, or the auto-reply content. Recall notices and a missing
                    // clipboard service give false.
                    @Override
                    public boolean onMessageItemLongClick(Context context, UiMessage uiMessage) {
                        // The Message behind the UI wrapper is what carries the content type
                        // checked below.
                        Message message = uiMessage.getMessage();
                        ClipboardManager clipboard = (ClipboardManager) context.
                                getSystemService(Context.CLIPBOARD_SERVICE);
                        if (message.getContent() instanceof RecallNotificationMessage) {
                            return false;
                        }
                        if (clipboard == null) {
                            return false;
                        }

                        if (message.getContent() instanceof TextMessage) {
                            clipboard.setText(((TextMessage) message.getContent()).getContent());
                        } else if (message.getContent() instanceof ReferenceMessage) {
                            // For a reference (quoted reply) message, getEditSendText is the text
                            // typed with the reply, not the quoted message, so only that text
                            // reaches the clipboard.
                            ReferenceMessage textMessage = (ReferenceMessage) message.getContent();
                            if (textMessage == null) {
                                return false;
                            }
                            clipboard.setText(textMessage.getEditSendText());
                        } else if (message.getContent() instanceof AutoReplyMessageContent) {
                            clipboard.setText(((AutoReplyMessageContent) message.getContent()).getContent());
                        }

                        return true;
                    }
                })
                .showFilter(new MessageItemLongClickAction.Filter() {
                    // The copy entry appears only for the three text-bearing types, and never for
                    // encrypted conversations or burn-after-reading messages. An encrypted text
                    // message, for example, gets no copy entry.
                    @Override
                    public boolean filter(UiMessage uiMessage) {
                        Message message = uiMessage.getMessage();
                        return (message.getContent() instanceof TextMessage || message.getContent() instanceof ReferenceMessage || message.getContent() instanceof AutoReplyMessageContent)
                                && !message.getConversationType().equals(Conversation.ConversationType.ENCRYPTED)
                                && !message.getContent().isDestruct();
                    }
                })
                .build();
        // Position 0 is dropped and the new copy action takes its place, so copy stays first in
        // the menu; the list must be non-empty at this point.
        longClickActions.remove(0);
        longClickActions.add(0, newCopyAction);
    }

    private void initIMConfig() {
        // One array serves both as the read-receipt types and as the types the conversation list
        // supports, so changing it affects both.
        final Conversation.ConversationType[] gatheredType = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.ENCRYPTED};
        // 在需要使用已读回执功能的界面开启已读回执开关
        RongConfigCenter.conversationConfig().setEnableReadReceipt(true);
        // 支持已读回执的会话类型
        RongConfigCenter.featureConfig().enableReadReceipt(gatheredType);
        // 会话列表
        initConversationList();
        // 会话
        initConversation();
        // 支持阅后即焚
        RongConfigCenter.featureConfig().enableDestruct(true);
        // 会话列表数据处理器
        RongConfigCenter.conversationListConfig().setDataProcessor(new DataProcessor<Conversation>() {
            @Override
            public Conversation.ConversationType[] supportedTypes() {
                // 支持的会话类型
                return gatheredType;
            }

            // Only SYSTEM conversations are folded into a single gathered entry.
            @Override
            public boolean isGathered(Conversation.ConversationType type) {
                // 设置需要折叠的会话类型
                return type.equals(Conversation.ConversationType.SYSTEM);
            }

            // Passes the list through unchanged, so no conversation is hidden.
            @Override
            public List<Conversation> filtered(List<Conversation> conversationList) {
                return conversationList;
            }
        });
    }

    /**
     * Registers the built-in image and video message types, adds the app's two input-bar extension
     * modules, and swaps the kit's text, image, video and location item providers for the app's
     * subclasses.
     */
    private void initExtensionModules() {
        // 注册图片消息
        RongIMClient.registerMessageType(ImageMessage.class);
        // 注册视频消息
        RongIMClient.registerMessageType(SightMessage.class);

        // Extension modules are added to the input bar in this order.
        RongExtensionManager.getInstance().registerExtensionModule(new EquipmentExtensionModule());
        RongExtensionManager.getInstance().registerExtensionModule(new AutoReplyExtensionModule());
        // 文本消息触屏事件
        RongConfigCenter.conversationConfig().replaceMessageProvider(TextMessageItemProvider.class, new FenrivoTextMessageItemProvider());
        // 图片消息触屏事件
        RongConfigCenter.conversationConfig().replaceMessageProvider(ImageMessageItemProvider.class, new FenrivoImageMessageItemProvider());
        // 视频消息触屏事件
        RongConfigCenter.conversationConfig().replaceMessageProvider(SightMessageItemProvider.class, new FenrivoSightMessageItemProvider());
        // 地理位置消息触屏事件
        RongConfigCenter.conversationConfig().replaceMessageProvider(LocationMessageItemProvider.class, new FenrivoLocationMessageItemProvider());
    }

    /**
     * Routes conversation opens to the app's ConversationActivity and replaces the
     * conversation-list long press with a custom menu; portrait clicks and plain clicks return
     * false.
     */
    private void initConversationList() {
        // 使用自定义会话页面
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity.class);
        RongIM.setConversationListBehaviorListener(new ConversationListBehaviorListener() {
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            // Builds a three-entry menu from the conversation's current pin and mute state and
            // returns true so the kit's default menu does not appear.
            @Override
            public boolean onConversationLongClick(Context context, View v, BaseUiConversation uiConversation) {
                // The labels double as action keys: onOptionsItemClicked compares the chosen label
                // against these literals, so a label changed here must also change below.
                List<String> list = new ArrayList<>();
                if (uiConversation.mCore.isTop()) {
                    list.add("取消该置顶");
                } else {
                    list.add("置顶该聊天");
                }
                if (uiConversation.mCore.getNotificationStatus().equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)) {
                    list.add("取消免打扰");
                } else {
                    list.add("设置免打扰");
                }
                list.add("删除该聊天");
                // Example: a pinned, muted conversation yields ["取消该置顶", "取消免打扰", "删除该聊天"], and
                // choosing index 1 unmutes it.
                String[] array = list.toArray(new String[list.size()]);
                OptionsPopupDialog popupDialog = OptionsPopupDialog.newInstance(context, array);
                popupDialog.setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                    @Override
                    public void onOptionsItemClicked(int which) {
                        // Read at click time from the conversation object captured when the menu
                        // was built.
                        Conversation.ConversationType type = uiConversation.mCore.getConversationType();
                        String targetId = uiConversation.mCore.getTargetId();
                        // which is an index into list, the same order in which the options were
                        // added above.
                        String key = list.get(which);
                        if (key.equals("取消该置顶") || key.equals("置顶该聊天")) {
                            // Sets the pin to the opposite of the current state; on success the
                            // chosen label is shown as a toast using the stored application
                            // context.
                            IMCenter.getInstance().setConversationToTop(type, targetId, !uiConversation.mCore.isTop(), false, new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    Toast.makeText(RongManager.this.context, key, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        } else if (key.equals("设置免打扰") || key.equals("取消免打扰")) {
                            // Flips the state: DO_NOT_DISTURB becomes NOTIFY, and any other status
                            // becomes DO_NOT_DISTURB.
                            Conversation.ConversationNotificationStatus status =
                                    uiConversation.mCore.getNotificationStatus()
                                            .equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) ?
                                            Conversation.ConversationNotificationStatus.NOTIFY :
                                            Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
                            IMCenter.getInstance().setConversationNotificationStatus(type, targetId, status, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                    Toast.makeText(RongManager.this.context, key, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        } else if (key.equals("删除该聊天")) {
                            // Deletion goes through a confirm dialog; only the positive button
                            // clears the messages and removes the conversation.
                            PromptPopupDialog promptPopupDialog = PromptPopupDialog.newInstance(context,
                                    "", context.getResources().getString(R.string.im_clean_private_chat_history), "删除");
                            promptPopupDialog.setPromptButtonClickedListener(new PromptPopupDialog.OnPromptButtonClickedListener() {
                                @Override
                                public void onPositiveButtonClicked() {
                                    RongManager.this.clearConversationAndMessage(targetId, type);
                                }
                            }).show();
                        }
                    }
                });
                popupDialog.show();
                return true;
            }

            @Override
            public boolean onConversationClick(Context context, View v, BaseUiConversation uiConversation) {
                return false;
            }

        });
    }

    /**
     * 清空会话页面消息并从会话列表移除
     */
    public void clearConversationAndMessage(String targetId, Conversation.ConversationType type) {
        // Deletes the conversation's messages and then removes it from the list, one asynchronous
        // call after another.
        final Conversation.ConversationType conversationType = type;
        final String conversationId = targetId;
        // The conversation is looked up first, and the clearing starts only from this call's
        // success callback.
        RongIMClient.getInstance().getConversation(conversationType, conversationId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // Runs with cleanRemote set to false and a time bound of 0.
                IMCenter.getInstance().cleanHistoryMessages(conversationType, conversationId, 0L, false, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        // The conversation is removed from the list only after its history has
                        // been cleared; a failure at any earlier step ends the chain with no
                        // further call.
                        IMCenter.getInstance().removeConversation(conversationType, conversationId, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Handles clicks inside a conversation: portrait clicks open a profile screen and equipment
     * cards open the equipment detail screen, while other events return false.
     */
    private void initConversation() {
        RongConfigCenter.conversationConfig().setConversationClickListener(new ConversationClickListener() {

            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
                // Customer-service conversations open nothing, but the method still returns true
                // for them.
                if (conversationType != Conversation.ConversationType.CUSTOMER_SERVICE) {
                    // Clicking the other party's portrait (its user id equals targetId) shows
                    // their detail; any other portrait, such as one's own, opens the user centre.
                    if (TextUtils.equals(userInfo.getUserId(), targetId)) {
                        IMModelImpRouter.getInst().getModuleInterface().showManagerDetail(context, targetId);
                    } else {
                        IMModelImpRouter.getInst().getModuleInterface().showUserCenter(context);
                    }
                }
                return true;//返回true拦截切换，不覆盖
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                // A message with object name FENRIVO:EquipmentMsg is assumed to carry
                // EquipmentMessageContent, so the cast below relies on that pairing; it is
                // consumed only when the context is an Activity.
                if (message.getObjectName().equals("FENRIVO:EquipmentMsg") && context instanceof Activity) {
                    EquipmentMessageContent content = (EquipmentMessageContent) message.getContent();
                    Router.routeToEquipmentDetail((Activity) context, content.getId());
                    return true;
                }

                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }


            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onReadReceiptStateClick(Context context, Message message) {
                return false;
            }
        });

    }

    //连接融云服务器
    public void connect() {
        // Does nothing when the module reports no logged-in user.
        if (!IMModelImpRouter.getInst().getModuleInterface().isLogin()) {
            return;
        }

        // The token comes asynchronously from the module interface; only type 0 with non-null data
        // is treated as a token.
        IMModelImpRouter.getInst().getModuleInterface().getUserToken(new PublishListener.GeneralCallback() {
            @Override
            public void onGeneralCallback(int type, int code, Object data) {
                if (type != 0 || data == null) {
                    return;
                }

                // The token is cast to String, so the callback's data must be a String for type 0.
                String token = (String) data;
                ImConnect(token);
            }
        });
    }

    /**
     * Opens the IM connection with the given token and, on success, clears the retry flag and
     * installs the user-info provider.
     */
    private void ImConnect(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                bTokenRetried = false;
                // The provider is set only after a successful connect, so user lookups start once
                // the session exists.
                setUserInfoProvider();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                // A bad token drops the cached one, so connect fetches a new token; this is tried once.
                if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) && !bTokenRetried) {
                    bTokenRetried = true;
                    IMGlobals.getInst().setIMUser(null);
                    connect();
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }

    /**
     * Calls logout and then disconnect on the kit instance.
     */
    public void logout() {
        RongIM.getInstance().logout();
        RongIM.getInstance().disconnect();
    }

    /**
     * Installs a provider that answers every lookup with null and fills the kit's user cache
     * later, once the app's own user lookup returns.
     */
    public void setUserInfoProvider() {
        RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {

                // The lookup runs asynchronously, so the kit shows the user once
                // refreshUserInfoCache is called in the callback below.
                IMModelImpRouter.getInst().getModuleInterface().getTargetUserInfo(userId, new PublishListener.GeneralCallback() {
                    @Override
                    public void onGeneralCallback(int code, int id, Object data) {
                        // A non-zero code leaves the cache untouched, so that user keeps whatever
                        // the kit showed before.
                        if (code != 0) {
                            return;
                        }
                        ImUserEntity imUserEntity = (ImUserEntity) data;
                        // The display name prefers cname and falls back to rname when cname is
                        // null or empty.
                        String nickName = !TextUtils.isEmpty(imUserEntity.getCname()) ? imUserEntity.getCname() : imUserEntity.getRname();
                        // A missing portrait URL becomes the empty string, which Uri.parse turns
                        // into an empty Uri rather than null.
                        String headIcon = !TextUtils.isEmpty(imUserEntity.getPortraitUrl()) ? imUserEntity.getPortraitUrl() : "";
                        UserInfo userInfo = new UserInfo(imUserEntity.getCid(), nickName, Uri.parse(headIcon));
                        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                    }
                });
                // Returning null tells the kit the user is not known yet.
                return null;
            }
        }, true);
    }

    /**
     * Enables several vendor push channels, two of them configured with an app id or key and a
     * secret, and hands the config to the push client.
     */
    private void initPush() {
        PushConfig config = new PushConfig.Builder().
                enableHWPush(true).
                enableMiPush("YOUR_MI_PUSH_APP_ID",
                        "YOUR_MI_PUSH_APP_KEY").
                enableVivoPush(true).
                enableOppoPush("YOUR_OPPO_PUSH_APP_KEY",
                        "YOUR_OPPO_PUSH_APP_SECRET").build();
        RongPushClient.setPushConfig(config);
    }

    private RongIMClient.OnReceiveMessageWrapperListener mListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int i, boolean b, boolean b1) {
            return false;
        }
    };

    private void initPushMsgInterceptor() {
        RongConfigCenter.notificationConfig().setInterceptor(new NotificationConfig.Interceptor() {
            @Override
            public boolean isHighPriorityMessage(Message message) {
                return false;
            }

            @Override
            public boolean isNotificationIntercepted(Message message) {
                return true;
            }

            @Override
            public PendingIntent onPendingIntent(PendingIntent pendingIntent, Intent intent) {
                return pendingIntent;
            }

            @Override
            public NotificationChannel onRegisterChannel(NotificationChannel notificationChannel) {
                return notificationChannel;
            }
        });
    }

    /**
     * Registers the two custom message templates. Equipment card clicks go to the module's
     * cardClickHandler with the application context stored by init.
     */
    private void registerMessage() {
        RongIM.registerMessageTemplate(new EquipmentItemProvider(new IIMItemClickListener() {
            @Override
            public void onItemClicked(MessageContent content, UiMessage uiMessage) {
                IMModelImpRouter.getInst().getModuleInterface().cardClickHandler(context, content, uiMessage);
            }
        }));
        // Auto-reply messages get their own template, with no click handler here.
        RongIM.registerMessageTemplate(new AutoReplyItemProvider());
    }

    /**
     * Only logs each connection status change; nothing reconnects here.
     */
    private void initConnectStateChangeListener() {
        RongIM.setConnectionStatusListener(new io.rong.imlib.RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                Log.i(RongManager.class.getName(), connectionStatus.toString());
            }
        });
    }

    /**
     * 发送文本消息
     *
     * @param msgContent 消息实体
     * @param chattedUserId  聊天对象ID
     */
    public void sendTxtMessage(TextMessage msgContent, String chattedUserId) {
        // The server sync happens before sending and does not wait for it; it uses the text object
        // name and the content's toString.
        IMModelImpRouter.getInst().getModuleInterface().syncUserMsgToServer(chattedUserId, "RC:TxtMsg", msgContent.toString(), "");
        // Sends a private message with a fixed push text; the callbacks only log attach and
        // failure.
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, chattedUserId, msgContent, "您有一条新的聊天信息", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                Log.d("RongManager", message.toString());
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("RongManager", message.toString() + errorCode.toString());
            }
        });
    }

    /**
     * 发送文本消息
     *
     * @param msgContent 消息实体
     * @param chattedUserId  聊天对象ID
     */
    public void sendTxtMessageWithoutSyncToServer(TextMessage msgContent, String chattedUserId) {
        // Same send path as sendTxtMessage, without the server sync.
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, chattedUserId, msgContent, "您有一条新的聊天信息", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                Log.d("RongManager", message.toString());
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("RongManager", message.toString() + errorCode.toString());
            }
        });
    }

    /**
     * 发送装备消息
     *
     * @param msgContent 消息实体
     * @param chattedUserId  聊天对象ID
     */
    public void sendEquipmentMessage(MessageContent msgContent, String chattedUserId) {
        // A null message sends nothing and syncs nothing.
        if (msgContent == null) {
            return;
        }
        // Equipment messages are reported to the server under the text object name RC:TxtMsg.
        IMModelImpRouter.getInst().getModuleInterface().syncUserMsgToServer(chattedUserId, "RC:TxtMsg", msgContent.toString(), "");
        // msgContent must be an EquipmentMessageContent, since its title is used as the push text.
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, chattedUserId, msgContent, ((EquipmentMessageContent) msgContent).getTitle(), null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                Log.d("RongManager", message.toString());
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("RongManager", message.toString() + errorCode.toString());
            }
        });
    }

    /**
     * 发送装备消息
     *
     * @param msgContent 消息实体
     * @param chattedUserId  聊天对象ID
     */
    public void sendEquipmentMessageWithoutSyncToServer(MessageContent msgContent, String chattedUserId) {
        if (msgContent == null) {
            return;
        }
        // Same as sendEquipmentMessage without the server sync; the same EquipmentMessageContent
        // cast applies.
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, chattedUserId, msgContent, ((EquipmentMessageContent) msgContent).getTitle(), null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                Log.d("RongManager", message.toString());
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("RongManager", message.toString() + errorCode.toString());
            }
        });
    }

    /**
     * Opens a private conversation with a target whose id is given the "ESJ_B-" prefix unless it
     * already contains "ESJ". For example, "1024" becomes "ESJ_B-1024", while "ESJ_M-7" is kept.
     */
    public void startBbsConversation(final Context context, String targetId, String targetName) {
        // With app source "bbs", the user info is fetched and cached first, and the conversation
        // opens only after that succeeds.
        if (TextUtils.equals("bbs", MainApp.mAppSource)) {
            if (!targetId.contains("ESJ")) {
                targetId = "ESJ_B-" + targetId;
            }
            IMModelImpRouter.getInst().getModuleInterface().getTargetUserInfo(targetId, new PublishListener.GeneralCallback() {
                @Override
                public void onGeneralCallback(int code, int id, Object data) {
                    // On failure a toast is shown and no conversation opens; context must be an
                    // Activity for this cast.
                    if (code != 0) {
                        MyToast.showToast((Activity) context, "获取用户IM信息失败");
                        return;
                    }
                    ImUserEntity imUserEntity = (ImUserEntity) data;
                    String nickName = !TextUtils.isEmpty(imUserEntity.getCname()) ? imUserEntity.getCname() : imUserEntity.getRname();
                    String headIcon = !TextUtils.isEmpty(imUserEntity.getPortraitUrl()) ? imUserEntity.getPortraitUrl() : "";
                    UserInfo userInfo = new UserInfo(imUserEntity.getCid(), nickName, Uri.parse(headIcon));
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);

                    Intent intent = new Intent(context, ConversationActivity.class);
                    // The conversation opens on the cid returned by the lookup, not on the
                    // prefixed id that was passed in.
                    intent.putExtra("targetId", userInfo.getUserId());
                    intent.putExtra("ConversationType", "private");
                    IMModelImpRouter.getInst().getModuleInterface().startConversation(context, intent);

                }
            });
        } else {
            // Other app sources apply the same prefix rule and open the conversation at once, with
            // no user lookup.
            if (!targetId.contains("ESJ")) {
                targetId = "ESJ_B-" + targetId;
            }
            Intent intent = new Intent(context, ConversationActivity.class);
            intent.putExtra("targetId", targetId);
            intent.putExtra("ConversationType", "private");
            IMModelImpRouter.getInst().getModuleInterface().startConversation(context, intent);
        }
    }

    /**
     * Unlike startBbsConversation, targetId is used exactly as given, with no prefix.
     */
    public void startConversation(Context context, String targetId) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("ConversationType", "private");
        IMModelImpRouter.getInst().getModuleInterface().startConversation(context, intent);
    }

    private UserApi getUserApi() {
        if (userApi == null) {
            userApi = new UserApi();
        }

        return userApi;
    }

    /**
     * Watches unread counts for private conversations only and reports each new total as the
     * callback's second argument, with type 0 and null data.
     */
    public void addUnreadCountObserver(final PublishListener.GeneralCallback mCallback) {
        final Conversation.ConversationType[] conversationTypes =
                new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE};
        RongIM.getInstance().addUnReadMessageCountChangedObserver(new UnReadMessageManager.IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {
                // Checked on every change, so a null callback makes the observer do nothing.
                if (mCallback == null) {
                    return;
                }

                mCallback.onGeneralCallback(0, i, null);
            }
        }, conversationTypes);
    }
}
