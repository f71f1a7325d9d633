/*
 * Captures the current screen into a bitmap and shares a person's home page to a WeChat mini
 * program, using that bitmap as the cover. setEntity stores the person and starts the capture on
 * the UI thread. doShare shares at once if the bitmap exists; otherwise it waits for it with a
 * progress dialog and a polling timer. toMiniProgram builds and sends the request and reads the
 * stored person, so setEntity must come before doShare.
 */
package bbs.cehome.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import bbs.cehome.R;

import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;

import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.utils.ImageUtils;
import com.calvofen.entity.QAPeopleInfoV4;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class PeopleInfoController{
    public Context mContext;
    /**
     * Filled by startCapture on the UI thread and read by doShare; null means the capture has not
     * run yet.
     */
    Bitmap bmpToShare=null;
    /**
     * Holds the compressed cover once it is built; later shares reuse it, even when given a
     * different bitmap.
     */
    ByteArrayOutputStream output=null;

    FenrivoProgressiveDialog mProgressDialog;
    QAPeopleInfoV4 entity;
    CountDownTimer timerTask;
    public PeopleInfoController(Context mContext){
        this.mContext=mContext;
        mProgressDialog = new FenrivoProgressiveDialog(this.mContext);
    }

    public void setEntity(QAPeopleInfoV4 v4){
        entity=v4;
        startCapture();
    }

    public QAPeopleInfoV4 getEntity(){
        return entity;
    }

    public void doShare(){
        if (bmpToShare==null){
            mProgressDialog.show();
            // Checks every 500 ms for up to 10 s, about 20 ticks. Cancelling on success keeps
            // onFinish, and its failure toast, from running.
            timerTask=new CountDownTimer(10000,500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (bmpToShare!=null){
                        mProgressDialog.dismiss();
                        SensorsEvent.namecardEvent(mContext,"个人主页","分享");
                        toMiniProgram(bmpToShare);
                        timerTask.cancel();
                    }
                }
                @Override
                public void onFinish() {
                    Toast.makeText(mContext,"分享失败",Toast.LENGTH_SHORT).show();
                }
            };
            timerTask.start();

        }else{
            SensorsEvent.namecardEvent(mContext,"个人主页","分享");
            toMiniProgram(bmpToShare);
        }
    }

    public void startCapture(){
        // mContext must be an Activity; a finishing activity is not captured.
        if (mContext==null || ((Activity)mContext).isFinishing()){
            return;
        }
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View decor= ((Activity)mContext).getWindow().getDecorView();
                int capW=decor.getWidth();
                // Both sides come from the decor's width, so the bitmap is a square as wide as the
                // window.
                int capH=decor.getWidth();
                bmpToShare=Bitmap.createBitmap(capW, capH, Bitmap.Config.ARGB_8888);
                // Drawing the decor view into the bitmap needs the UI thread, which is why this
                // runs through runOnUiThread.
                Canvas canvas=new Canvas();
                canvas.setBitmap(bmpToShare);
                decor.draw(canvas);
            }
        });
    }

    private void toMiniProgram(Bitmap mBitmap){
        //微信分享到小程序
        String APP_ID = "YOUR_WECHAT_APP_ID";      // appId
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, APP_ID);
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://m.forum.example/bbs/thread/info/1408502&shareUids=SHARE_UID_PLACEHOLDER&version=3920";     // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";     // 小程序原始id
        miniProgramObj.path = "pages/userCenter?uid="+entity.getUid();            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "来看看【"+entity.getUsername()+"】的个人主页，开启精彩的铁甲之路！"; // 小程序消息title
        msg.description = "来看看【"+entity.getUsername()+"】的个人主页，开启精彩的铁甲之路！";               // 小程序消息desc

        // A null bitmap falls back to the app's default icon.
        if (mBitmap == null){
            mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_default);     //小程序消息封面图片，小于128k
        }
        if (output==null){
            output = new ByteArrayOutputStream();
            ImageUtils.compressBitmapToStream(mBitmap, output);
        }
        msg.thumbData = output.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Sends the message to a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        api.sendReq(req);
    }

}
