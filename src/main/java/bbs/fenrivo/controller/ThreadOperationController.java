/*
 * Sends like, favorite and reply requests for forum threads through the async request client and
 * reports each outcome. The like methods report to the activity, with a praise dialog on success
 * and a toast on failure, and skip everything once the activity is finishing. Favorite and reply
 * report to a BbsGeneralCallback with a status code first.
 */
package bbs.fenrivo.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import bbs.fenrivo.api.BbsApiTopicSavePost;
import bbs.fenrivo.api.InfoApiActionPraise;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.utils.PraiseDialogUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.InfoApiAddFavor;

public class ThreadOperationController {

    /**
     * Same flow as the three-argument like, except that a successful like is also reported as an
     * analytics event with the date, title and tid.
     */
    public void like(final Activity context, String tid, String auth, final String dateLineStr, final String title){
        InfoApiActionPraise api = new InfoApiActionPraise(auth,tid);

        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                //页面都关闭，不处理了
                if (context == null || context.isFinishing())
                    return;
                // Status 0 means success; on any other status the server's message is shown in a
                // short toast.
                if (response.mStatus == 0){
                    SensorsEvent.likeEvent(context, dateLineStr, title, tid);
                    new PraiseDialogUtils(context).showDialog();
                } else {
                    Toast.makeText(context,response.mMsg,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 与上面方法不同的地方在于 当前点赞不上报点赞事件
     */
    public void like(final Activity context, String tid, String auth){
        InfoApiActionPraise api = new InfoApiActionPraise(auth,tid);

        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                //页面都关闭，不处理了
                if (context == null || context.isFinishing())
                    return;
                if (response.mStatus == 0){
                    new PraiseDialogUtils(context).showDialog();
                } else {
                    Toast.makeText(context,response.mMsg,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 收藏
     */
    public void favor(String tid, final boolean isFavor, final BbsGeneralCallback mCallback){
        // An empty tid fails at once with status -1 and sends no request.
        if (TextUtils.isEmpty(tid)){
            if (mCallback != null){
                mCallback.onGeneralCallback(-1,0,null);
            }
            return;
        }
        InfoApiAddFavor collection = new InfoApiAddFavor(tid, isFavor);
        FenrivoRequestClient.execute(collection, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (mCallback != null){
                    // Passes the server's status through unchanged and echoes isFavor back, so the
                    // caller learns which action the status belongs to.
                    mCallback.onGeneralCallback(response.mStatus,0, isFavor);
                }
            }
        });
    }

    /**
     * 回复帖子
     */
    public void postReply(String tid, String message, String token, final BbsGeneralCallback mCallback){

        // The last two request parameters are always empty strings here.
        BbsApiTopicSavePost  postReponse = new BbsApiTopicSavePost(tid,message,token,"","");
        FenrivoRequestClient.execute(postReponse, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0){
                    BbsApiTopicSavePost.BbsApiTopicSavePostReponse reponse = (BbsApiTopicSavePost.BbsApiTopicSavePostReponse)response;
                    // The "RNReply" bus event with the returned tid is posted before the callback
                    // runs.
                    FenrivoBus.getDefault().post("RNReply",reponse.tid);
                    if (mCallback != null){
                        // On success the callback gets status 0 and the response's addMoney value.
                        mCallback.onGeneralCallback(0,0,reponse.addMoney);
                    }
                } else {
                    if (mCallback != null){
                        // On failure the callback gets status -1 and the server message, whatever
                        // the actual status code was.
                        mCallback.onGeneralCallback(-1,0,response.mMsg);
                    }
                }
            }
        });
    }

}
