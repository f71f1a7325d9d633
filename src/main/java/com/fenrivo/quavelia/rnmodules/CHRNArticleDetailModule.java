/*
 * Exposes article-detail actions to React Native JavaScript under the module name
 * CHRNArticleDetailModule. Most methods parse a ReadableMap with Gson into an entity and open a
 * native screen with the current activity. The share-menu path stores the parsed entity in a
 * field, so a later "isShowMenu" bus event can reopen the dialog with the latest data. Quick
 * mini-program sharing downloads a cover image on a background thread, then builds and sends a WX
 * mini-program message from that image.
 */
package com.fenrivo.quavelia.rnmodules;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import bbs.cehome.activity.BbsHistorytListActivity;
import bbs.cehome.activity.BbsPhotoPagerBrowseActivity;
import bbs.cehome.activity.BbsRepliesActivity;
import bbs.cehome.activity.BbsReportActivity;
import bbs.cehome.activity.BbsSendPostActivity;
import bbs.cehome.activity.BbsVideoPlayActivity;
import bbs.cehome.entity.BbsShareEntity;
import bbs.fenrivo.entity.RNBbsCommentEntity;
import bbs.cehome.entity.RNBbsReplyEntity;
import com.fenrivo.utils.BbsShareDialogUtils;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.quavelia.R;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.RNPraiseEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity;
import com.fenrivo.cehomemodel.utils.PraiseDialogUtils;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.ShareUtil;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongIM;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import rx.Subscription;
import rx.functions.Action1;

public class CHRNArticleDetailModule extends ReactContextBaseJavaModule {
    /**
     * Reused across imagePreview calls: cleared and refilled each time rather than reallocated.
     */
    private ArrayList list = new ArrayList<String>();
    private SharedPreferences mSp = null;
    private ReactApplicationContext mContext;
    /**
     * Set by shareMenu and read by showShareMenu whenever the dialog is built, including re-shows
     * triggered by the bus.
     */
    private BbsShareEntity entity;
    /**
     * Null until the first shareMenu call, which registers it exactly once for the module's
     * lifetime.
     */
    private Subscription showMenuSubscription;
    public CHRNArticleDetailModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
        mSp = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    @Override
    public String getName() {
        return "CHRNArticleDetailModule";
    }

    /**
     * RN多图预览
     * @param array
     * @param n
     */
    @ReactMethod
    public void imagePreview(ReadableArray array , int n){
        // Does nothing when no activity is in the foreground. The list is emptied before refilling
        // so earlier images never carry over; n is the index the pager opens on.
        if (getCurrentActivity() != null){
            if (!StringUtil.isEmpty(list)){
                list.clear();
            }
           list.addAll(array.toArrayList());
            Intent intent = BbsPhotoPagerBrowseActivity.buildIntent(getCurrentActivity(), list, n);
            getCurrentActivity().startActivity(intent);
        }
    }

    /**
     * RN视频播放
     * @param video
     */
    @ReactMethod
    public void videoPlay(final String video){
        // Ignores the call when there is no activity or video is null. Playback starts only inside
        // the storage-permission callback, whose arguments are not inspected.
        if (getCurrentActivity() != null && !StringUtil.isNull(video)){
            final Activity activity = getCurrentActivity();
            BbsPermissionUtil.storagePermission(activity, new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int i, int i1, Object o) {
                    PictureSelector.create(getCurrentActivity()).externalPictureVideo(video);
                }
            });
        }
    }

    /**
     * RN分享功能
     * @param array
     */
    @ReactMethod
    public void shareMenu(ReadableMap array){
        // The map's string form is parsed into BbsShareEntity and kept in the entity field. The
        // dialog shown now and any later re-show both read that field.
        Gson gson = new Gson();
        entity = gson.fromJson(array.toString(),BbsShareEntity.class);
        showShareMenu();
        // The guard keeps repeated shareMenu calls from stacking subscriptions. Each true
        // "isShowMenu" event reopens the menu with the most recently stored entity; false does
        // nothing.
        if (showMenuSubscription == null) {
            showMenuSubscription = FenrivoBus.getDefault().register("isShowMenu",Boolean.class).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean show) {
                    if (show){
                        showShareMenu();
                    }

                }
            });
        }

    }
    /**
     * 分享弹窗
     */
    private void showShareMenu() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // All dialog work is posted to the UI thread; the fields of entity are read when
                // that runnable executes.
                UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Runtime permissions exist from API 23 (M), so the dialog is
                                // shown only after the storage-permission callback there. Older
                                // versions build it directly; both chains set the same options in
                                // a different order.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    BbsPermissionUtil.storagePermission(getCurrentActivity(), new BbsGeneralCallback() {
                                        @Override
                                        public void onGeneralCallback(int i, int i1, Object o) {
                                            BbsShareDialogUtils.init(getCurrentActivity())
                                                    .setThreadId(entity.getNativeMap().getTid())
                                                    .setPostImg(entity.getNativeMap().getPosterImg())
                                                    .setPostName(entity.getNativeMap().getUserName())
                                                    .setPostPortrait(entity.getNativeMap().getAvatar())
                                                    .setTagList(entity.getNativeMap().getTags())
                                                    .setBusTag("ShowMenu")
                                                    .setUrlBylink(entity.getNativeMap().getMUrl())
                                                    .setShareTitleUrl(entity.getNativeMap().getShareUrl())
                                                    .setShareTitle(entity.getNativeMap().getShareTitle())
                                                    .setShareContent(entity.getNativeMap().getShareContent())
                                                    .setSharePosterSummary(entity.getNativeMap().getPosterSummary())
                                                    .setShareImgUrl(entity.getNativeMap().getShareImageUrl())
                                                    .setShowEdite(true)
                                                    .setShowPoster(true)
                                                    .setShowDelete(entity.getNativeMap().isCanDelete())
                                                    .setShareMinImg(entity.getNativeMap().getMiniProgramImage())
                                                    .setShareMin(true)
                                                    .setIsFavor(entity.getNativeMap().isIsFavor())
                                                    .setDateLineStr(entity.getNativeMap().getDateLineStr())
                                                    .setShowFavor(true)
                                                    .setShowPannelHead(true)
                                                    .setMoney(entity.getNativeMap().getMoney()+"")
                                                    .setSource("发帖")
                                                    .setRegularCopywriting("")
                                                    .setEditeType(entity.getNativeMap().getShortVideoStatus())
                                                    .show();
                                        }
                                    });
                                } else {
                                    BbsShareDialogUtils.init(getCurrentActivity())
                                            .setThreadId(entity.getNativeMap().getTid())
                                            .setPostImg(entity.getNativeMap().getPosterImg())
                                            .setPostName(entity.getNativeMap().getUserName())
                                            .setPostPortrait(entity.getNativeMap().getAvatar())
                                            .setSharePosterSummary(entity.getNativeMap().getPosterSummary())
                                            .setTagList(entity.getNativeMap().getTags())
                                            .setBusTag("ShowMenu")
                                            .setUrlBylink(entity.getNativeMap().getMUrl())
                                            .setShareTitleUrl(entity.getNativeMap().getShareUrl())
                                            .setShareTitle(entity.getNativeMap().getShareTitle())
                                            .setShareContent(entity.getNativeMap().getShareContent())
                                            .setShareImgUrl(entity.getNativeMap().getShareImageUrl())
                                            .setShowEdite(true)
                                            .setShowPoster(true)
                                            .setShowDelete(entity.getNativeMap().isCanDelete())
                                            .setShareMinImg(entity.getNativeMap().getMiniProgramImage())
                                            .setIsFavor(entity.getNativeMap().isIsFavor())
                                            .setDateLineStr(entity.getNativeMap().getDateLineStr())
                                            .setShareMin(true)
                                            .setShowFavor(true)
                                            .setShowPannelHead(true)
                                            .setMoney(entity.getNativeMap().getMoney()+"")
                                            .setSource("发帖")
                                            .setRegularCopywriting("")
                                            .setEditeType(entity.getNativeMap().getShortVideoStatus())
                                            .show();

                                }
                            }
                        });

            }
        }).start();

    }

    /**
     * 快速分享
     * @param array
     */
    @ReactMethod
    public void quickShare(ReadableMap array){
        // Uses a local entity that shadows the field, so quick sharing never changes what
        // showShareMenu displays. Only "wx" and "wxFriends" are handled; any other platform value
        // does nothing.
        Gson gson = new Gson();
        BbsShareEntity entity = gson.fromJson(array.toString(),BbsShareEntity.class);
        if (entity.getNativeMap().getSharePlatform().equals("wx")){
            // The mini-program path needs a bitmap cover, so the image is downloaded first and the
            // send happens once it arrives.
            returnBitMap(entity.getNativeMap().getMiniProgramImage(), entity.getNativeMap().getShareUrl(),entity.getNativeMap().getShareTitle(),entity.getNativeMap().getPosterSummary(),entity.getNativeMap().getTid());
        }else if(entity.getNativeMap().getSharePlatform().equals("wxFriends")){
            BbsShareDialogUtils.init(getCurrentActivity())
                    .setThreadId(entity.getNativeMap().getTid())
                    .setShareTitle(entity.getNativeMap().getShareTitle())
                    .setShareContent(entity.getNativeMap().getShareContent())
                    .setShareTitleUrl(entity.getNativeMap().getShareUrl())
                    .setShareImgUrl(entity.getNativeMap().getShareImageUrl())
                    .shareWxArictle();
        }
    }

    /**
     * Not used by the download thread; each download keeps its own bitmap.
     */
    Bitmap bitmap;
    /**
     * 获得网络图片,将图片转换为Bitmap后分享到小程序
     */
    public void returnBitMap(final String url, final String shareurl, final String sharetitle,final String postersummy,final String tid) {
        // Network access runs on a new thread. Failures leave bitmap null, which ends in a toast
        // on the UI thread instead of a share.
        new Thread(new Runnable() {

            @Override
            public void run() {
                URL myFileUrl = null;
                // 上次分享的图片已被回收，不能再用
                Bitmap bitmap = null;

                try {
                    // A malformed URL leaves myFileUrl null, which skips the connection step
                    // entirely.
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                HttpURLConnection conn = null;
                try {
                    if (myFileUrl != null) {
                        conn = (HttpURLConnection) myFileUrl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        // The stream is closed even when decoding throws, and the connection is
                        // disconnected in the outer finally. decodeStream returns null for data it
                        // cannot decode.
                        try {
                            bitmap = BitmapFactory.decodeStream(is);
                        } finally {
                            is.close();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

                    if (bitmap != null) {
                        // Runs on the download thread. The path carries the thread id, so tid
                        // "123" yields "pages/postDetail?tid=123".
                        shareWeMini(shareurl, bitmap, sharetitle,postersummy, "pages/postDetail?tid="+tid, "YOUR_MINI_PROGRAM_ID");
                    } else {
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getCurrentActivity(), "分享失败请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
            }

        }).start();
    }

    /**
     * 分享小程序
     */
    private void shareWeMini(String webpageUrl, Bitmap bitmap, String title,String descr, String path, String userName) {

        // Builds a mini-program message whose fallback web URL, page path and id come from the
        // caller. It attaches a cover thumbnail and sends it to a single chat session
        // (WXSceneSession).
        IWXAPI mapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");

        WXMiniProgramObject mMiniProgramObj = new WXMiniProgramObject();
        mMiniProgramObj.webpageUrl = webpageUrl; // 兼容低版本的网页链接
        mMiniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        mMiniProgramObj.userName = userName;     // 小程序原始id
        mMiniProgramObj.path = path;            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(mMiniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = descr;            // 小程序消息desc

        // Integer division applies: a reported size of 30,000,000 gives 29296, above 20000, so the
        // image is scaled. A reported 10,000,000 gives 9765 and is used as is.
        if (ShareUtil.getBitmapSize(bitmap) / 1024> 20000){
            //图片过大时先缩放再压缩
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 290, 240, true);
            bitmap.recycle();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 keeps full JPEG quality; size is reduced only by the smaller dimensions.
            thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            msg.thumbData = baos.toByteArray();
        }else{
            // 小程序消息封面图片
            msg.thumbData = ShareUtil.bmpToByteArray(bitmap, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mapi.sendReq(req);
    }

    /**
     * 回帖
     * @param array
     */
    @ReactMethod
    public void reply(ReadableMap array){
        Gson gson = new Gson();
        // Opens the reply composer for the thread, passing tid and tuid from the parsed nativeMap.
        RNBbsReplyEntity entity = gson.fromJson(array.toString(), RNBbsReplyEntity.class);
        getCurrentActivity().startActivity(BbsSendPostActivity.buildIntent(getCurrentActivity(), entity.getNativeMap().getTid(), entity.getNativeMap().getTuid()));
    }

    /**
     * 评论
     * @param array
     */
    @ReactMethod
    public void comment(ReadableMap array){
        Gson gson = new Gson();
        RNBbsCommentEntity entity = gson.fromJson(array.toString(), RNBbsCommentEntity.class);
        // commentid is turned into a string by concatenating with "" before it is passed to the
        // replies screen.
        getCurrentActivity().startActivity(BbsRepliesActivity.buildIntent(getCurrentActivity(), entity.getNativeMap().getTid(),entity.getNativeMap().getPid(),entity.getNativeMap().getCommentid() + "",entity.getNativeMap().getToUid(),entity.getNativeMap().getToUsername()));
    }

    /**
     * copy文本
     * @param string
     */
    @ReactMethod
    public void copyText(String string){
        // Null or empty text only shows the failure toast; the clipboard is left untouched.
        if (TextUtils.isEmpty(string)) {
            Toast.makeText(getCurrentActivity(), R.string.new_share_action_copy_faild, Toast.LENGTH_SHORT).show();
            return;
        }
        //1.获取剪切板管理器
        ClipboardManager cmb = (ClipboardManager) getCurrentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        //2.创建一个新的文本clip对象
        ClipData clipData = ClipData.newPlainText("text/plain", string);
        //3.把clip对象放在剪切板中
        cmb.setPrimaryClip(clipData);
        Toast.makeText(getCurrentActivity(), R.string.new_share_action_copy_success, Toast.LENGTH_SHORT).show();
    }

    /**
     * 发私信
     * @param id
     * @param name
     */
    @ReactMethod
    public void sendMessage(final String id, final String name){
        // Login is checked first, then both id and name must be non-null; each failure shows its
        // own toast instead of opening the chat.
        if (BbsGlobal.getInst().isLogin()){
            if (!StringUtil.isNull(id) && !StringUtil.isNull(name)){
                RongIM.getInstance().startPrivateChat(getCurrentActivity(), id, name);
            }else {
                T.show("操作有误，请稍后重试",getCurrentActivity());
            }
        }else {
            T.show("请先登录",getCurrentActivity());
        }

    }

    /**
     * 举报
     * @param id
     */
    @ReactMethod
    public void articleReport(String id){
        Intent intent = BbsReportActivity.buildIntent(getCurrentActivity(), id);
        getCurrentActivity().startActivity(intent);
    }

    /**
     * 个人中心
     * @param id
     */
    @ReactMethod
    public void jumpPersonalCenter(String id){
        // An empty or null id is ignored. Otherwise the profile screen is opened by action string
        // with the id under "people_id".
        if (TextUtils.isEmpty(id)){
            return;
        }else{
            Intent intent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
            Bundle bundle = new Bundle();
            bundle.putString("people_id",id);
            intent.putExtras(bundle);
            getCurrentActivity().startActivity(intent);
        }
    }

    /**
     * 点赞
     * @param praiseNum
     * @param tid
     * @param state
     */
    @ReactMethod
    public void praiseNum(int praiseNum,String tid,boolean state){
        RNPraiseEntity entity = new RNPraiseEntity();
        entity.setNum(praiseNum);
        entity.setTid(tid);
        // The bus event is posted on every call, whatever the value of state; the dialog below
        // appears only when state is true.
        FenrivoBus.getDefault().post("RNPraise",entity);
        if (state){
            if (getReactApplicationContext()!=null){
                PraiseDialogUtils dialogUtils = new PraiseDialogUtils(getCurrentActivity());
                dialogUtils.showDialog();
            }
        }
    }

    /**
     * 回复点赞
     * @param state
     */
    @ReactMethod
    public void replyPraiseState(boolean state){
        // Unlike praiseNum, no bus event is posted; only the dialog is shown when state is true.
        if (state){
            if (getReactApplicationContext()!=null){
                PraiseDialogUtils dialogUtils = new PraiseDialogUtils(getCurrentActivity());
                dialogUtils.showDialog();
            }
        }

    }

    /**
     * 跳转到附近页面
     */
    @ReactMethod
    public void jumpNearByJY(){
        // Opens the nearby screen by action string, so it resolves through intent filters rather
        // than a class reference.
        Intent intent = new Intent("bbs.fenrivo.activity.BbsNearByActivity");
        getCurrentActivity().startActivity(intent);
    }

    /**
     * 视频播放
     * @param map
     */
    @ReactMethod
    public void articleVideoPlay(ReadableMap map){
        Gson gson = new Gson();
        // The JS array is parsed into entities and copied into a mutable ArrayList. index is the
        // position playback starts from.
        BbsMiniVideoListEntity[] entitys = gson.fromJson(map.getArray("videoList").toString(),BbsMiniVideoListEntity[].class);
        ArrayList<BbsMiniVideoListEntity> list = new ArrayList<>(Arrays.asList(entitys));
        int index = map.getInt("index");
        getCurrentActivity().startActivity(BbsVideoPlayActivity.buildIntent(getCurrentActivity(),index,list));
    }

    @ReactMethod
    public void jumptoHistory(){
        getCurrentActivity().startActivity(BbsHistorytListActivity.Companion.buildIntent(Objects.requireNonNull(getCurrentActivity())));
    }


}
