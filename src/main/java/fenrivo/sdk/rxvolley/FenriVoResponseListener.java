/*
 * Turns one RxVolley HTTP result into a FenrivoBasicResponse for an APIFinishCallback. Transport
 * failures and empty bodies become error responses right away. Otherwise the body is parsed to
 * JSON and passed to the api's parseResponseBase on a new thread, and the result is delivered on
 * the main thread, after interceptError for any non-zero status. Once the api reference has been
 * cleared, which onFailure and the empty-body path do, both callbacks return at once.
 */
package fenrivo.sdk.rxvolley;

import android.text.TextUtils;

import fenrivo.sdk.loghandler.Log;
import com.kymjs.rxvolley.client.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 *   类说明：和统一服务Listener
 */

public class FenriVoResponseListener extends HttpCallback {
    /**
     * Also serves as a finished flag: when it is null, both callbacks do nothing.
     */
    private FenriVoServerApiByV mApi;
    private APIFinishCallback mListener;

    public FenriVoResponseListener(FenriVoServerApiByV api, APIFinishCallback listener) {
        mApi = api;
        mListener = listener;
    }

    @Override
    public void onFailure(int status, String message) {
        super.onFailure(status, message);
        if (mApi == null) {
            return;
        }
        FenrivoBasicResponse errRes = null;
        // Per the note, status 0 means there is no network, so it is reported as NETWORK_EXCEPTION
        // (2). Other statuses pass through unchanged; for example, 500 becomes status 500 with the
        // api's message for 500.
        if (status == 0) {
            //没有网络链接
            errRes = new FenrivoBasicResponse(FenriVoHttpError.NETWORK_EXCEPTION, mApi.getHttpErrorMsg(FenriVoHttpError.NETWORK_EXCEPTION));
        } else {
            errRes = new FenrivoBasicResponse(status, mApi.getHttpErrorMsg(status));
        }
        if (FenrivoRequestClient.mEnableLogging) {
            Log.e("FenriVoHttp", "tag=" + mApi.getTag() + "/Error status = " + errRes.mStatus + " msg = " + message);
        }
        if (mListener != null) {
            mListener.OnRemoteApiFinish(errRes);
        }
        mApi = null;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        if (mApi == null) {
            return;
        }
        // A null or empty body becomes NOT_DATA_EXCEPTION (4) and ends the request here.
        if (TextUtils.isEmpty(t)) {
            //响应的数据为空
            FenrivoBasicResponse errRes = new FenrivoBasicResponse(FenriVoHttpError.NOT_DATA_EXCEPTION, mApi.getHttpErrorMsg(FenriVoHttpError.NOT_DATA_EXCEPTION));
            if (mListener != null) {
                mListener.OnRemoteApiFinish(errRes);
            }
            if (FenrivoRequestClient.mEnableLogging) {
                Log.e("FenriVoHttp", "tag=" + mApi.getTag() + "/Fail status = " + errRes.mStatus + " msg = " + errRes.mMsg);
            }
            mApi = null;
            return;
        }
        // Parsing runs on a new thread, and observeOn brings delivery back to the main thread, so
        // both subscriber actions below run there.
        Observable.just(t).subscribeOn(Schedulers.newThread())
                .map(new Func1<String, JSONObject>() {
                    @Override
                    public JSONObject call(String s) {
                        JSONObject jb = null;
                        try {
                            // Malformed JSON is logged and turned into null, which the next step
                            // maps to JSON_EXCEPTION (3).
                            jb = new JSONObject(s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return jb;
                    }
                })
                .map(new Func1<JSONObject, FenrivoBasicResponse>() {
                    @Override
                    public FenrivoBasicResponse call(JSONObject jsonObject) {
                        if (jsonObject == null) {
                            return new FenrivoBasicResponse(FenriVoHttpError.JSON_EXCEPTION, mApi.getHttpErrorMsg(FenriVoHttpError.JSON_EXCEPTION));
                        }
                        return mApi.parseResponseBase(jsonObject);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FenrivoBasicResponse>() {
                    @Override
                    public void call(FenrivoBasicResponse res) {
                        // If parseResponseBase returns null, that is also reported as
                        // JSON_EXCEPTION (3).
                        if (res == null){
                            res = new FenrivoBasicResponse(FenriVoHttpError.JSON_EXCEPTION, mApi.getHttpErrorMsg(FenriVoHttpError.JSON_EXCEPTION));
                        }
                        // Only failures go through interceptError, which may replace the response
                        // before the listener sees it.
                        if(res.mStatus != 0) {
                            res = mApi.interceptError(res);
                        }
                        if (FenrivoRequestClient.mEnableLogging) {
                            Log.e("FenriVoHttp", "tag=" + mApi.getTag() + "/ status = " + res.mStatus + " msg = " + res.mMsg);
                        }
                        if (mListener != null) {
                            mListener.OnRemoteApiFinish(res);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any exception thrown in the chain, for example inside parseResponseBase
                        // or interceptError, arrives here and is reported as status 886. With no
                        // listener, nothing is logged or delivered.
                        if (mListener != null) {
                            Log.e("FenriVoHttp", throwable.getMessage());
                            mListener.OnRemoteApiFinish(new FenrivoBasicResponse(886,"数据处理异常[FenriVoResponseListener]"));
                        }
                    }
                });


    }
}
