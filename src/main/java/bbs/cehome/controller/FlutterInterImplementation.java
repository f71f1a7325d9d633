/*
 * Routes JSON messages from an embedded hybrid page to native Android actions. onMsg reads the
 * message's "function" field and reflectively calls the public method of that name that takes a
 * JSONObject. It passes the whole message, so handlers read their own keys from the same object.
 * Most handlers open an activity, show a toast or dialog, start a share (including a WeChat
 * mini-program card), or post an event on the app's event bus. State shared across calls:
 * mContext, which each message replaces; the share entity that shareMenu stores for later
 * re-display; the loading dialog that showLoading and dismissLoading hand off; and
 * per-mini-program flags kept in shared preferences.
 */
package bbs.cehome.controller;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import bbs.cehome.R;
import bbs.cehome.activity.BbsHistorytListActivity;
import bbs.cehome.activity.BbsPhotoPagerBrowseActivity;
import bbs.cehome.activity.BbsQuestionCommentActivity;
import bbs.cehome.activity.BbsQuestionPostActivity;
import bbs.cehome.activity.BbsQuestionReplyActivity;
import bbs.cehome.activity.BbsRepliesActivity;
import bbs.cehome.activity.BbsReportActivity;
import bbs.cehome.activity.BbsSendPostActivity;
import bbs.cehome.activity.BbsVideoPlayActivity;
import bbs.cehome.activity.NewBbsThreadListActivity;
import bbs.cehome.activity.RankActivity;
import bbs.cehome.activity.ThreadPostActivity;
import bbs.cehome.entity.BbsShareEntity;
import bbs.fenrivo.entity.CategoryForumItemEntity;
import bbs.cehome.entity.RNBbsReplyEntity;
import bbs.cehome.library.activity.FenrivoSearchActivity;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.RNPraiseEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity;
import com.fenrivo.cehomemodel.utils.ActivityBackUtil;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.PraiseDialogUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.cehomemodel.widget.dialog.LoadingDialog;
import com.fenrivo.products.js.ProductsJavaScriptInterfaceHandle;
import com.fenrivo.zalnevo.searchlist.utils.BottomDialogUtils;
import com.fenrivo.zalnevo.widget.DialogMenuItem;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.BbsShareDialogUtils;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.HybridInterface;
import com.fenrivo.utils.ShareUtil;
import com.fenrivo.utils.UserInfoChangeDispatcher;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Many handlers cast mContext to Activity for dialogs, runOnUiThread or the share utilities, so
 * those handlers throw ClassCastException when the current context is not an Activity.
 */
public class FlutterInterImplementation implements HybridInterface.HydraInter {
    /**
     * Replaced at the start of every onMsg call, so a handler works with the context of the
     * message being handled rather than the one given to the constructor.
     */
    Context mContext;
    /**
     * Raw list kept between imagePreview calls and refilled each time, so it only ever holds the
     * image URLs of the latest preview.
     */
    private ArrayList list;
    /**
     * Default shared preferences; holds one boolean per mini-program id under the key SP_FIRST +
     * id, set once the user has picked that mini-program from the chooser.
     */
    private SharedPreferences mSp = null; //小程序判断是否首次进入
    /**
     * Last payload given to shareMenu; showShareMenu reads it both right away and later whenever
     * the event bus asks for the menu again, so it must be set before the first bus event arrives.
     */
    private BbsShareEntity entity;
    /**
     * Key prefix for the mini-program flags; for id "abc" the stored key is "inFirstStartabc".
     */
    private final String SP_FIRST = "inFirstStart"; //小程序进入是否过首次
    /**
     * Opens native pages for toNative; built once with the "rntag" tag.
     */
    private ProductsJavaScriptInterfaceHandle jsHandle;
    /**
     * At most one live bus subscription: shareMenu drops the old one before registering a new one.
     */
    private Subscription menuSubscription;
    /**
     * Written on the UI thread by showLoading and cleared by dismissLoading; null means no dialog
     * is tracked.
     */
    private LoadingDialog loadingDialog;

    public FlutterInterImplementation(Context context) {
        mContext = context;
        // The helper keeps the constructor's context even after onMsg later swaps mContext.
        jsHandle = new ProductsJavaScriptInterfaceHandle(mContext, "rntag");
        mSp = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /**
     * Dispatches on the "function" name. {"function":"copyText","text":"hi"} ends up calling
     * copyText with that same object. Only public methods with exactly one JSONObject parameter
     * can be found, so private helpers such as showShareMenu and shareWeMini are unreachable. An
     * unknown or inaccessible name is ignored silently. Any exception thrown inside a handler,
     * whether a missing JSON key, a NullPointerException or ClassNotFoundException, arrives
     * wrapped in InvocationTargetException and is only printed.
     */
    @Override
    public void onMsg(Context context, JSONObject jsobj) {
        // Must happen before dispatch, since handlers read mContext rather than their own context
        // argument.
        mContext = context;
        if (!jsobj.has("function")) return;
        String funName = null;
        try {
            funName = jsobj.getString("function");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing, unreadable or empty function name ends the call with nothing done.
        if (TextUtils.isEmpty(funName)) return;
        try {
            // getMethod matches on the exact parameter type, so a handler declared with another
            // parameter type would not be found.
            Method thisMethod = getClass().getMethod(funName, JSONObject.class);
            thisMethod.invoke(this, jsobj);
        } catch (NoSuchMethodException e) {
            return;
        } catch (IllegalAccessException e) {
            return;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return;
        }

    }

    /**
     * Needs both "imgList" and "pos". Each array element is turned into a string with toString, so
     * {"imgList":["a.jpg","b.jpg"],"pos":1} opens the photo browser on "b.jpg". If any read fails,
     * the JSONException is caught here and no activity starts.
     */
    public void imagePreview(JSONObject jsonObject) {
        if (jsonObject.has("imgList") && jsonObject.has("pos")) {
            ArrayList<String> img = new ArrayList<>();
            try {
                JSONArray lis = jsonObject.getJSONArray("imgList");
                for (int i = 0; i < lis.length(); i++) img.add(lis.get(i).toString());
                int position = jsonObject.getInt("pos");
                // Created lazily and cleared before refilling, so images from an earlier preview
                // never stay in the list passed to the browser.
                if (null == list) list = new ArrayList<String>();

                if (!StringUtil.isEmpty(list)) {
                    list.clear();
                }
                list.addAll(img);
                mContext.startActivity(BbsPhotoPagerBrowseActivity.buildIntent(mContext, list, position));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns early when "video" is absent or its value is null by StringUtil.isNull. Otherwise it
     * asks for storage permission first and starts playback only from the permission callback.
     */
    public void videoPlay(final JSONObject jsonObject) throws JSONException {
        if (!jsonObject.has("video")) return;
        final String videoUrl = jsonObject.getString("video");
        if (StringUtil.isNull(videoUrl)) return;

        BbsGeneralCallback callback = new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int requestCode, int resultCode, Object data) {
                // The callback ignores its request code, result code and data, so playback starts
                // whenever BbsPermissionUtil invokes it.
                PictureSelector.create((Activity) mContext).externalPictureVideo(videoUrl);
            }
        };
        BbsPermissionUtil.storagePermission((Activity) mContext, callback);
    }

    /**
     * Reads seven string keys ("shareTitle", "shareContent", "shareTitleUrl", "shareImageUrl",
     * "shareType", "id"). If any one is missing, the JSONException is caught and no dialog
     * appears. Mini-program sharing is turned off for this dialog.
     */
    public void commonShare(JSONObject jsonObject) {
        try {
            BbsShareDialogUtils.init((Activity) mContext)
                    .setHideAction(true)
                    .setShareTitle(jsonObject.getString("shareTitle"))
                    .setShareContent(jsonObject.getString("shareContent"))
                    .setShareTitleUrl(jsonObject.getString("shareTitleUrl"))
                    .setShareImgUrl(jsonObject.getString("shareImageUrl"))
                    .setShareShowType(jsonObject.getString("shareType"))
                    .setThreadId(jsonObject.getString("id"))
                    .setShareMin(false)
                    .show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the message's remaining keys straight onto NativeMapBean, stores the result in entity
     * and shows the menu at once. It then listens on the "isShowMenu" bus topic, where a true
     * value shows the menu again with the same stored entity. Calling it again swaps in the new
     * entity and leaves a single subscription.
     */
    public void shareMenu(final JSONObject jsonObject) {
        Gson gson = new Gson();
        // Dropped so the key is not part of the JSON handed to Gson. This edits the caller's
        // object in place.
        jsonObject.remove("function");
        entity = new BbsShareEntity();
        entity.setNativeMap(gson.fromJson(jsonObject.toString(), BbsShareEntity.NativeMapBean.class));
        showShareMenu();
        if (menuSubscription != null) menuSubscription.unsubscribe();
        menuSubscription = FenrivoBus.getDefault().register("isShowMenu", Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) showShareMenu();
            }
        });
    }

    /**
     * Builds the full share panel from entity inside runOnUiThread, so the dialog is created on
     * the UI thread whether this runs from shareMenu or from the bus callback. A null isIsFavor is
     * shown as not favourited rather than unboxed. The dialog posts on the "ShowMenu" bus tag.
     */
    private void showShareMenu() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BbsShareDialogUtils.init((Activity) mContext)
                        .setThreadId(entity.getNativeMap().getTid())
                        .setPostImg(entity.getNativeMap().getPosterImg())
                        .setPostName(entity.getNativeMap().getUserName())
                        .setPostPortrait(entity.getNativeMap().getAvatar())
                        .setTagList(entity.getNativeMap().getTags())    //自定义标签
                        .setBusTag("ShowMenu")  //总线接收信息
                        .setUrlBylink(entity.getNativeMap().getMUrl())
                        .setShareTitleUrl(entity.getNativeMap().getShareUrl())
                        .setShareTitle(entity.getNativeMap().getShareTitle())
                        .setShareContent(entity.getNativeMap().getShareContent())
                        .setSharePosterSummary(entity.getNativeMap().getPosterSummary())
                        .setShareImgUrl(entity.getNativeMap().getShareImageUrl())
                        .setShowEdite(true)
                        .setShowPoster(true)
                        .setShowDelete(entity.getNativeMap().isCanDelete())
                        .setShareMinImg(entity.getNativeMap().getMiniProgramImage())  //微信小程序分享图片
                        .setShowFavor(entity.getNativeMap().isIsFavor() != null)
                        .setIsFavor(entity.getNativeMap().isIsFavor() == null ? false :entity.getNativeMap().isIsFavor())            //收藏状态
                        .setDateLineStr(entity.getNativeMap().getDateLineStr())
                        .setShowFavor(entity.getNativeMap().getFavor() != null)       //是否显示收藏入口
                        .setShowPannelHead(true)    //是否显示分享时的头部
                        .setMoney(entity.getNativeMap().getMoney() + "")
                        .setSource("发帖")
                        .setRegularCopywriting("").setShareShowType("T")
                        .setEditeType(entity.getNativeMap().getShortVideoStatus())
                        .setPageName(entity.getNativeMap().getPageName())
                        .show();
            }
        });
    }

    /**
     * Unlike shareMenu, this parses the whole message as a BbsShareEntity, so the fields must sit
     * under its nested native map. "wx" sends a mini-program card through returnBitmapObject, and
     * "wxFriends" shares an article through the share utilities. Any other platform does nothing.
     * A missing sharePlatform makes equals throw, which onMsg catches and prints.
     */
    public void quickShare(JSONObject jsonObject) {
        Gson gson = new Gson();
        BbsShareEntity entity = gson.fromJson(jsonObject.toString(), BbsShareEntity.class);
        if (entity.getNativeMap().getSharePlatform().equals("wx")) {
            returnBitmapObject(entity.getNativeMap().getMiniProgramImage(), entity.getNativeMap().getShareUrl(),
                    entity.getNativeMap().getShareTitle(), entity.getNativeMap().getPosterSummary(), entity.getNativeMap().getTid());
        } else if (entity.getNativeMap().getSharePlatform().equals("wxFriends")) {
            BbsShareDialogUtils.init((Activity) mContext)
                    .setThreadId(entity.getNativeMap().getTid())
                    .setShareTitle(entity.getNativeMap().getShareTitle())
                    .setShareContent(entity.getNativeMap().getShareContent())
                    .setShareTitleUrl(entity.getNativeMap().getShareUrl())
                    .setShareImgUrl(entity.getNativeMap().getShareImageUrl())
                    .shareWxArictle();
        }
    }

    Bitmap bitmap;

    /**
     * Downloads the card image on a new thread, because Android forbids network calls on the main
     * thread. A bad URL or an IO error leaves the bitmap null, and the user then gets a failure
     * toast posted to the UI thread. For tid "123" the mini-program path becomes
     * "pages/postDetail?tid=123".
     */
    public void returnBitmapObject(final String url, final String shareurl, final String sharetitle, final String postersummy, final String tid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imgUrl = null;
                HttpURLConnection conn;
                Bitmap bitmap = null;
                try {
                    imgUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (imgUrl != null) {
                    try {
                        conn = (HttpURLConnection) imgUrl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream in = conn.getInputStream();
                        // decodeStream returns null for data it cannot decode, which also leads to
                        // the failure toast.
                        bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // shareWeMini runs on this background thread, not the UI thread.
                if (bitmap != null) shareWeMini(shareurl, bitmap, sharetitle, postersummy, "pages/postDetail?tid=" + tid, "YOUR_WX_MINI_PROGRAM_ID");
                else ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "分享失败请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    /**
     * Builds a mini-program message with sharelink as the fallback web page, the given id and page
     * path, title and description, and sends it to a chat session through the SDK API created
     * here.
     */
    private void shareWeMini(String sharelink, Bitmap bitmap, String title, String description, String path, String weMiniId) {
        //  1.注册应用
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = sharelink; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = weMiniId;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                // 小程序消息title
        msg.description = description;               // 小程序消息desc
        // When ShareUtil.getBitmapSize(bitmap) divided by 1024 is above 20,000, the image is
        // scaled to 290 by 240 and JPEG-encoded at quality 100 for the thumbnail. Smaller images
        // are converted whole by ShareUtil.bmpToByteArray.
        if ((ShareUtil.getBitmapSize(bitmap) / 1024) > 20 * 1000) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 290, 240, true);
            // The scaled copy is taken first, so the original can be released before encoding.
            // After this line the original is unusable.
            bitmap.recycle();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
            msg.thumbData = output.toByteArray();
        } else {
            msg.thumbData = ShareUtil.bmpToByteArray(bitmap, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  //分享场景，目前仅支持会话
        api.sendReq(req);
    }

    /**
     * Maps the message onto the reply bean and opens the post editor with its tid and tuid. Gson
     * leaves absent keys null.
     */
    public void reply(JSONObject jsonObject) {
        Gson gson = new Gson();
        RNBbsReplyEntity.NativeMapBean bean = gson.fromJson(jsonObject.toString(), RNBbsReplyEntity.NativeMapBean.class);
        mContext.startActivity(BbsSendPostActivity.buildIntent(mContext, bean.getTid(), bean.getTuid()));
    }

    /**
     * Maps the message onto CommentToComment and opens the reply screen. commentid is an int
     * turned into text, so 42 becomes "42" and a missing id becomes "0".
     */
    public void comment(JSONObject jsonObject) {
        Gson gson = new Gson();
        CommentToComment cc = gson.fromJson(jsonObject.toString(), CommentToComment.class);
        mContext.startActivity(BbsRepliesActivity.buildIntent(mContext, cc.getTid(), cc.getPid(), cc.getCommentid() + "", cc.getToUid(), cc.getToUsername()));
    }

    /**
     * Same mapping as reply, but opens the question-reply screen instead of the post editor.
     */
    public void questionReply(JSONObject jsonObject) {
        Gson gson = new Gson();
        RNBbsReplyEntity.NativeMapBean bean = gson.fromJson(jsonObject.toString(), RNBbsReplyEntity.NativeMapBean.class);
        mContext.startActivity(BbsQuestionReplyActivity.buildIntent(mContext, bean.getTid(), bean.getTuid()));
    }

    /**
     * Same mapping as comment, but opens the question-comment screen, with commentid again passed
     * as text.
     */
    public void questionComment(JSONObject jsonObject) {
        Gson gson = new Gson();
        CommentToComment cc = gson.fromJson(jsonObject.toString(), CommentToComment.class);
        mContext.startActivity(BbsQuestionCommentActivity.buildIntent(mContext, cc.getTid(), cc.getPid(), cc.getCommentid() + "", cc.getToUid(), cc.getToUsername()));
    }

    /**
     * With no "text" key it returns silently. With an empty value it shows the copy-failed toast.
     * Otherwise it puts a plain-text clip labelled "text/plain" on the clipboard and confirms with
     * a toast.
     */
    public void copyText(JSONObject jsonObject) throws JSONException {
        if (!jsonObject.has("text")) return;
        final String text = jsonObject.getString("text");
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(mContext, R.string.new_share_action_copy_faild, Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text/plain", text));
        Toast.makeText(mContext, R.string.new_share_action_copy_success, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ignores the payload and only shows a notice toast.
     */
    public void sendMessage(JSONObject jsonObject) throws JSONException {
        T.show("功能已弃用，很抱歉给您带来的不便", mContext);
    }

    /**
     * Returns without action when "tid" is absent; otherwise opens the report screen for that
     * thread id.
     */
    public void articleReport(JSONObject jsonObject) throws JSONException {  //文章举报
        if (!jsonObject.has("tid")) return;
        String tid = jsonObject.getString("tid");
        mContext.startActivity(BbsReportActivity.buildIntent(mContext, tid));
    }

    /**
     * Ignores the payload and opens the question-post editor.
     */
    public void publishAssistThread(JSONObject jsonObject) { //发布互助帖
        mContext.startActivity(BbsQuestionPostActivity.buildIntent(mContext));
    }

    /**
     * Starts an implicit intent by action name and passes the uid under "people_id". A missing or
     * empty uid returns with nothing done.
     */
    public void jumpPersonalCenter(JSONObject jsonObject) throws JSONException {//跳转个人中心
        if (!jsonObject.has("uid")) return;
        String uid = jsonObject.getString("uid");
        if (TextUtils.isEmpty(uid)) return;
        Intent intent = new Intent("bbs.cehome.activity.QAPeopleActivity");
        Bundle bundle = new Bundle();
        bundle.putString("people_id", uid);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Needs "num" and "tid". "isPraise" is read before anything is posted, so if it is absent the
     * JSONException stops the handler and no "RNPraise" event is sent. The praise dialog appears
     * only when isPraise is true.
     */
    public void praiseNum(JSONObject jsonObject) throws JSONException {//点赞设置数量
        if (jsonObject.has("num") && jsonObject.has("tid")) {
            int num = jsonObject.getInt("num");
            String tid = jsonObject.getString("tid");
            boolean isPraise = jsonObject.getBoolean("isPraise");
            RNPraiseEntity entity = new RNPraiseEntity();
            entity.setNum(num);
            entity.setTid(tid);
            FenrivoBus.getDefault().post("RNPraise", entity);
            if (isPraise && mContext != null) {
                PraiseDialogUtils utils = new PraiseDialogUtils(mContext);
                utils.showDialog();
            }
        }
    }

    /**
     * Shows the praise dialog only for a present, true "isPraise"; a false or absent value does
     * nothing.
     */
    public void replyPraiseState(JSONObject jsonObject) throws JSONException {//回复点赞
        if (!jsonObject.has("isPraise")) return;
        boolean isPraise = jsonObject.getBoolean("isPraise");
        if (isPraise && mContext != null) {
            PraiseDialogUtils utils = new PraiseDialogUtils(mContext);
            utils.showDialog();
        }
    }

    /**
     * Ignores the payload and starts the nearby screen by its action name.
     */
    public void jumpNearByJY(JSONObject jsonObject) { //跳转附近机友
        Intent intent = new Intent("bbs.cehome.activity.BbsNearByActivity");
        mContext.startActivity(intent);
    }

    /**
     * Needs "videoList" and "index". Gson parses the list text into an array, and the index is
     * passed to the player without a range check.
     */
    public void articleVideoPlay(JSONObject jsonObject) throws JSONException {  //文章播放video
        if (jsonObject.has("videoList") && jsonObject.has("index")) {
            String videoListJson = jsonObject.getString("videoList");
            int index = jsonObject.getInt("index");
            Gson gson = new Gson();
            BbsMiniVideoListEntity data[] = gson.fromJson(videoListJson, BbsMiniVideoListEntity[].class);
            ArrayList<BbsMiniVideoListEntity> items = new ArrayList<BbsMiniVideoListEntity>(Arrays.asList(data));
            mContext.startActivity(BbsVideoPlayActivity.buildIntent(mContext, index, items, true));
        }
    }

    public void jumptoHistory(JSONObject jsonObject) {
        // requireNonNull makes a null context fail with NullPointerException instead of reaching
        // buildIntent.
        mContext.startActivity(BbsHistorytListActivity.Companion.buildIntent(Objects.requireNonNull(Objects.requireNonNull(mContext))));
    }

    //显示底部toast
    public void showMessage(JSONObject jsonObject) throws JSONException {
        // A message without "message" shows nothing.
        if (!jsonObject.has("message")) return;
        Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the class named by "name" and starts it with an explicit intent. A name that cannot be
     * found throws ClassNotFoundException, which onMsg catches as InvocationTargetException.
     */
    public void startActivityByClassname(JSONObject jsonObject) throws JSONException, ClassNotFoundException {
        if (!jsonObject.has("name")) return;
        if (mContext != null) {
            Class<?> cls = Class.forName(jsonObject.getString("name"));
            Intent intent = new Intent(mContext, cls);
            mContext.startActivity(intent);
        }
    }

    public void backActivity(JSONObject jsonObject) {
        if (mContext != null) {
            // Leaves the current activity through ActivityBackUtil, and only when a context is
            // present.
            ActivityBackUtil.back((Activity) mContext);
        }
    }

    public void jumpNewDetail(JSONObject jsonObject) throws JSONException {
        // Both "url" and "type" are required; the other two route arguments are passed as null.
        mContext.startActivity(ActivityRouteUtils.jumpNewsBrowser(null, jsonObject.getString("url"), jsonObject.getString("type"), null));
    }

    public void jumpZalneVo(JSONObject jsonObject) throws JSONException {
        // Opens the same detail screen as jumpProductsDetail, by action name, with an empty EqId.
        Intent intent = new Intent("com.fenrivo.zalnevo.cardetailactivity");
        intent.putExtra("CarUrl", jsonObject.getString("url"));
        intent.putExtra("EqId", "");
        mContext.startActivity(intent);
    }

    public void jumpAdDetail(JSONObject jsonObject) throws JSONException {
        // Opens the in-app browser on "url" with an empty title.
        mContext.startActivity(BrowserActivity.buildIntent(mContext, "", jsonObject.getString("url")));
    }

    /**
     * "url" holds a second JSON object whose id, path and button-text fields are comma-separated
     * lists. Spaces are removed before splitting: ids "a, b" and texts "Go A,Go B" become
     * ["a","b"] and ["GoA","GoB"]. The id and text counts must match, otherwise a JSONException
     * leads to the parameter-error toast.
     */
    public void jumpAdWMP(JSONObject jsonObject) {
        //{"url":“{"miniProgramType":“”,"miniProgramId":"xxx,xxx,xxx","miniProgramPath":"xxx,xxx","buttonText":“按钮文案,按钮文案，按钮文案”,"tipString":"提示"}”}
        try {
            String url = jsonObject.getString("url");
            JSONObject j = new JSONObject(url);

            String miniProgramId = j.getString("miniProgramId");
            String miniProgramPath = j.getString("miniProgramPath");
            String buttonText = j.getString("buttonText");
            String tipString = j.getString("tipString");

            String[] ids = miniProgramId.replace(" ", "").split(",");
            String[] pathes = miniProgramPath.replace(" ", "").split(",");
            String[] texts = buttonText.replace(" ", "").split(",");

            if (ids.length != texts.length) throw new JSONException("小程序ID和按钮文案不匹配");

            // A single id whose flag is already stored skips the chooser; for id "a" the key read
            // is "inFirstStarta".
            if (ids.length == 1 && mSp.getBoolean(SP_FIRST + ids[0], false)) {
                //参入小程序栈直跳
                ActivityRouteUtils.gotoWXYH(mContext, ids[0], pathes[0]);
                return;
            }

            // The chooser lists the space-stripped texts, so the names shown have no spaces.
            BottomDialogUtils actionSheetDialog = new BottomDialogUtils(mContext, texts, null).title(tipString).titleTextSize_SP(15f);
            actionSheetDialog.setOnMyOperItemClick(new BottomDialogUtils.OnMyOperItemClick() {
                @Override
                public void onMyOperItemClick(DialogMenuItem menu) {
                    if(menu == null) return;
                    String text = menu.getOperName();
                    int idx = 0;
                    // Finds the chosen item's index by matching its name against the same stripped
                    // texts.
                    for (; idx < texts.length; idx++) {
                        if (TextUtils.equals(text, texts[idx])) {
                            break;
                        }
                    }
                    String path = "";
                    // Fewer paths than ids is allowed; an item with no matching path opens with
                    // path "".
                    if (pathes.length > idx) {
                        path = pathes[idx];
                    }
                    //参入小程序栈直跳
                    mSp.edit().putBoolean(SP_FIRST + ids[idx], true).apply();   //将判读入小程序首次进入的key添加到sp中，避免后面重复弹出提示框
                    ActivityRouteUtils.gotoWXYH(mContext, ids[idx], path);
                }
            });
            actionSheetDialog.show();
        } catch (JSONException e) {
            // Covers malformed JSON, missing keys and the count mismatch thrown above.
            e.printStackTrace();
            BbsToast.showToast((Activity) mContext, "小程序参数错误");
        }
    }

    public void jumpProductsDetail(JSONObject jsonObject) throws JSONException {
        // Opens the same detail screen as jumpZalneVo, taking URL and id from "eq_url" and
        // "eq_id".
        Intent intent = new Intent("com.fenrivo.zalnevo.cardetailactivity");
        intent.putExtra("CarUrl", jsonObject.getString("eq_url"));
        intent.putExtra("EqId", jsonObject.getString("eq_id"));
        mContext.startActivity(intent);
    }

    public void jumpLogin(JSONObject jsonObject) {
        // Ignores the payload and opens the login screen.
        LoginActivity.startActivity(mContext);
    }

    public void jumpQA(JSONObject jsonObject) throws JSONException {
        // FLAG_ACTIVITY_NEW_TASK lets this start even when mContext is not an Activity. The author
        // name is sent empty.
        Intent intent = new Intent("QADetailWebViewActivity");
        intent.putExtra("IntentQaUrl", jsonObject.getString("url"));
        intent.putExtra("AuthorName", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void jumpToPostDetail(JSONObject jsonObject) throws JSONException {  //跳转帖子详情
        // Builds the post-detail intent from "tid"; a missing key throws inside the handler.
        mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, jsonObject.getString("tid")));
    }

    public void jumpToBbsTagList(JSONObject jsonObject) throws JSONException {  //跳转到具体的板块
        // "isImg" is read as a string and parsed, so "1" becomes 1. A non-numeric value throws
        // NumberFormatException, which reaches onMsg wrapped.
        mContext.startActivity(ActivityRouteUtils.jumptoBbsTagListActivity(jsonObject.getString("tagid"), jsonObject.getString("tagname"), Integer.valueOf(jsonObject.getString("isImg")), jsonObject.getString("style")));
    }

    //替换缓存中的url后跳转原生页面
    public void toNative(final JSONObject jsonObject) {
        // "method" and "data" are both JSON text. cacheValue must hold both xunjiaMUrl and
        // viewMUrl even though at most one is used. For "equipDetail", url becomes viewMUrl with
        // "/zhengji/" replaced, so "/zhengji/123" becomes "/zhengji/app/123". "openBrowser" does
        // the same with xunjiaMUrl, but only if the raw data text contains "askPriceCache". Any
        // other page keeps its url.
        try {
            String method = jsonObject.getString("method");
            String data = jsonObject.getString("data");

            JSONObject dataJSON = new JSONObject(data);
            JSONObject cacheValue = dataJSON.getJSONObject("cacheValue");
            String xunjiaMUrl = cacheValue.getString("xunjiaMUrl");
            String viewMUrl = cacheValue.getString("viewMUrl");
            JSONObject json = new JSONObject(method);
            if (json.has("pageShortName")) {
                String pageShortName = json.getString("pageShortName");
                if (TextUtils.equals("equipDetail", pageShortName)) {
                    String temp = viewMUrl.replace("/zhengji/", "/zhengji/app/");
                    json.put("url", temp);
                } else if (TextUtils.equals("openBrowser", pageShortName) && data.contains("askPriceCache")) {
                    String temp = xunjiaMUrl.replace("/zhengji/", "/zhengji/app/");
                    json.put("url", temp);
                }
            }
            jsHandle.jumpNativePage(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Missing keys default to empty strings. With no cancel and no done title, the message appears
     * as a toast. Otherwise a two-button dialog opens.
     */
    public void show(JSONObject jsonObject) throws JSONException {
        String message = jsonObject.has("message") ? jsonObject.getString("message") : "";
        String cancelTitle = jsonObject.has("cancelTitle") ? jsonObject.getString("cancelTitle") : "";
        String doneTitle = jsonObject.has("doneTitle") ? jsonObject.getString("doneTitle") : "";
        if (StringUtil.isNull(cancelTitle) && StringUtil.isNull(doneTitle)) {
            BbsToast.showToast((Activity) mContext, message);
        } else if (!StringUtil.isNull(cancelTitle)) {
            new ButtonIconDialog(mContext, message, 0).builder().setWeight(1, 1)
                    .setPositiveButton(doneTitle, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button listeners only report the click to analytics; closing the
                            // dialog is left to ButtonIconDialog.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    })
                    .setNegativeButton(cancelTitle, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).show();
        } else {
            new ButtonIconDialog(mContext, message, 0).builder().setWeight(1, 1)
                    .setPositiveButton(doneTitle, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    })
                    .setNegativeButton(cancelTitle, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).show();
        }

    }

    /**
     * The dialog is created and stored in loadingDialog from a runnable on the UI thread.
     * dismissLoading can therefore only close it once that runnable has run.
     */
    public void showLoading(JSONObject jsonObject) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        loadingDialog = new LoadingDialog(mContext, "").builder();
                        loadingDialog.show();
                    }
                });
            }
        }).start();
    }

    //  隐藏加载框
    public void dismissLoading(JSONObject jsonObject) {
        // Null-safe, and clearing the field makes a second call a no-op.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Has an empty body, so a message naming it is dispatched and has no effect.
     */
    public void encryptText(JSONObject jsonObject) throws JSONException {
    }

    public void trackViewScreen(JSONObject jsonObject) throws JSONException {
        // "newdetailMap" must be a JSON object; it is passed to SensorsEvent as is.
        JSONObject nativeObject = jsonObject.getJSONObject("newdetailMap");
        SensorsEvent.trackViewScreen(mContext, nativeObject);
    }

    public void track(JSONObject jsonObject) throws JSONException {
        // Needs both the event name and the "newdetailMap" object; if either is missing, nothing
        // is tracked.
        String event = jsonObject.getString("event");
        JSONObject nativeObject = jsonObject.getJSONObject("newdetailMap");
        SensorsEvent.track(event, mContext, nativeObject);
    }

    /**
     * Maps the whole message onto the forum entity. Gson ignores keys that have no matching field,
     * such as "function".
     */
    public void toBlockPage(JSONObject jsonObject) {             // 跳转对应板块
        Gson gson = new Gson();
        CategoryForumItemEntity entity = gson.fromJson(jsonObject.toString(), CategoryForumItemEntity.class);

        mContext.startActivity(NewBbsThreadListActivity.buildIntent(mContext, null, entity));
    }

    public void toThreadPublishPage(JSONObject jsonObject) {
        // Users who are not logged in are sent to login instead of the editor.
        if (!BbsGlobal.getInst().isLogin()) {
            LoginActivity.startActivity(mContext);
            return;
        }
        String topicId = "";
        String topicName = "";
        // If "topicId" is read but "topicName" is missing, the catch leaves topicName as "". The
        // topic editor then opens with an empty name.
        if (jsonObject.has("topicId")) {
            try {
                topicId = jsonObject.getString("topicId");
                topicName = jsonObject.getString("topicName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(topicId)) {
            mContext.startActivity(ThreadPostActivity.buildTopicIntent(mContext, topicId, topicName));
        } else {
            mContext.startActivity(ThreadPostActivity.buildIntent(mContext));
        }
    }

    /**
     * A missing "uid" or "follow" lands in the catch and shows a parse-error toast. An empty
     * follow value is skipped. Otherwise the change is dispatched with type 2, uid and follow.
     */
    public void userStatusChanged(JSONObject jsonObject) {
        try {
            String uid = jsonObject.getString("uid");
            String follow = jsonObject.getString("follow"); // 用户关注状态
            if (!TextUtils.isEmpty(follow)){
                UserInfoChangeDispatcher.getInst().dispatch(2,uid,follow);
            }
        } catch (Exception e) {
            BbsToast.showToast((Activity) mContext, "用户信息解析失败");
        }
    }


    /**
     * Gson target for comment and questionComment. Keys not present in the message stay null, or 0
     * for commentid.
     */
    public static class CommentToComment {
        private String tid;
        private String pid;
        private String uid;
        private int commentid;
        private String toUid;
        private String toUsername;

        public String getToUsername() {
            return toUsername;
        }

        public void setToUsername(String toUsername) {
            this.toUsername = toUsername;
        }

        public int getCommentid() {
            return commentid;
        }

        public void setCommentid(int commentid) {
            this.commentid = commentid;
        }

        public String getToUid() {
            return toUid;
        }

        public void setToUid(String toUid) {
            this.toUid = toUid;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    public void updateAssistItemStatus(JSONObject jsonObject) {  //通知更新互助帖状态
        // Forwards the whole message, still including its "function" key, on the
        // "ASSIST_STATUS_CHANGED" topic, but only when both keys are present.
        if (jsonObject.has("threadId") && jsonObject.has("resolvedStatus")) {
            FenrivoBus.getDefault().post("ASSIST_STATUS_CHANGED", jsonObject);
        }
    }

    public void jumpToRankPage(JSONObject jsonObject) throws JSONException {  //跳转排行榜
        // Without "uid" the user gets an error toast; "province" is optional and defaults to "".
        if (!jsonObject.has("uid")) {
            BbsToast.showToast((Activity) mContext, "用户信息错误");
            return;
        }
        String province = jsonObject.has("province") ? jsonObject.getString("province") : "";
        String uid = jsonObject.getString("uid");
        RankActivity.start(mContext, uid, province);
    }

    public void gotoSearchPage(JSONObject jsonObject) {  //跳转搜索页面
        // Ignores the payload and opens search with a fixed source label.
        mContext.startActivity(FenrivoSearchActivity.buildIntent(mContext, "资讯页"));
    }
}
