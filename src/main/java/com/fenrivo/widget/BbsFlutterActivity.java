/*
 * Hosts a Flutter screen and bridges it to the native app in both directions. Messages from Dart
 * arrive on the HybridInterface message channel or the HybridInterfaceMethod method channel, and
 * each is handed as a JSONObject to HybridInterface.doInteractMsgHandle. Native events go the
 * other way: configureFlutterEngine subscribes to bus tags and to user-info changes, and forwards
 * each as a named call on methodChannel, mostly with a JSON or plain string argument. onDestroy
 * releases those subscriptions, so they live only as long as the activity.
 */
package com.fenrivo.widget;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.utils.HybridInterface;
import com.fenrivo.utils.UserInfoChangeDispatcher;
import com.google.gson.Gson;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class BbsFlutterActivity extends FlutterActivity implements BasicMessageChannel.MessageHandler<JSONObject>, UserInfoChangeDispatcher.UserInfoSubscriber {

    /**
     * Bus subscriptions created in configureFlutterEngine and released together in onDestroy.
     */
    Subscription mShareSubscriber;
    Subscription mLoginSubscriber;
    Subscription mReplySubscriber;
    Subscription mQuestionReplySubscriber;
    Subscription mQuestionCommentSubscriber;
    Subscription mCommentSubscriber;
    Subscription mFavorSubscriber;
    /**
     * Receives JSON messages from Dart, which are handled by onMessage.
     */
    BasicMessageChannel eventChannelPlugin;
    //MethodChannel
    MethodChannel methodChannel;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // Registers this activity for follow-state changes. onDestroy unsubscribes by building a
        // new entity from the same two arguments.
        UserInfoChangeDispatcher.getInst().subscribe(new UserInfoChangeDispatcher.UserInfoSubscribeEntity(this, this));
        BinaryMessenger messenger = flutterEngine.getDartExecutor();
        eventChannelPlugin = new BasicMessageChannel<JSONObject>(messenger, "HybridInterface", JSONMessageCodec.INSTANCE);
        eventChannelPlugin.setMessageHandler(this);

        //注册methodChannel用于接收消息
        methodChannel = new MethodChannel(messenger, "HybridInterfaceMethod");
        // Turns the call arguments into one JSONObject. A Map is copied entry by entry, a
        // JSONObject is used as it is, and a String is parsed; anything else, or null, leaves the
        // object empty. The method name is then stored under the key function, so a Dart call
        // foo({id: 3}) becomes {id: 3, function: foo}.
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
                String methodName = call.method;
                JSONObject jsonObject = new JSONObject();
                if (call.arguments != null) {
                    if (call.arguments instanceof Map) {
                        Set<Map.Entry> ents = ((Map) call.arguments).entrySet();
                        for (Map.Entry entry : ents) {
                            String key = (String) entry.getKey();
                            Object value = entry.getValue();
                            try {
                                jsonObject.put(key, value);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (call.arguments instanceof JSONObject) {
                        jsonObject = (JSONObject) call.arguments;
                    } else if (call.arguments instanceof String) {
                        try {
                            // A string that cannot be parsed leaves jsonObject empty, so only the
                            // function name is dispatched.
                            jsonObject = new JSONObject((String) call.arguments);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    jsonObject.put("function", methodName);
                    HybridInterface.getInst().doInteractMsgHandle(BbsFlutterActivity.this, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Dart gets null as the result whatever the handler did; results don't come back
                // through this channel.
                result.success(null);
            }
        });

        // Only screens whose route path (the text before ?) contains threadDetail listen for
        // FinishNewBrowserActivity, and they close when it carries true. For example, the route
        // threadDetail?tid=5 gives the path threadDetail.
        if(getIntent() != null){
            String route = getIntent().getStringExtra("route");
            String path = route.substring(0, route.indexOf("?"));
            if(!TextUtils.isEmpty(path) && path.contains("threadDetail")){
                mFinishActivitySub = FenrivoBus.getDefault().register("FinishNewBrowserActivity", Boolean.class)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if(aBoolean){
                                    BbsFlutterActivity.this.finish();
                                }
                            }
                        });
            }
        }


        //发表回答成功，通知Flutter
        mQuestionReplySubscriber = FenrivoBus.getDefault().register("QuestionReply", String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Each bus subscription here relays its payload to Dart under a fixed
                        // method name. String payloads are passed on unchanged.
                        methodChannel.invokeMethod("postAnswerSuccess", s);
                    }
                });
        //回答评论成功，通知Flutter
        mQuestionCommentSubscriber = FenrivoBus.getDefault().register("QuestionComment", String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        methodChannel.invokeMethod("postAnswerCommentSuccess", s);
                    }
                });
        //登录信息
        mLoginSubscriber = FenrivoBus.getDefault().register("LOGININFO", UserEntity.class).subscribe(
                new Action1<UserEntity>() {
                    @Override
                    public void call(UserEntity userEntity) {
                        // The logged-in user is turned into JSON with Gson and sent as LoginState;
                        // a null user becomes the string null.
                        Gson gson = new Gson();
                        String json = gson.toJson(userEntity);
                        methodChannel.invokeMethod("LoginState", json);
                    }
                }
        );

        //分享成功
        mShareSubscriber = FenrivoBus.getDefault().register("RNShare", String.class).subscribe(
                new Action1<String>() {
                    @Override
                    public void call(String tid) {
                        // The shared thread id is wrapped as {threadId: tid} before it is sent.
                        JSONObject data = new JSONObject();
                        try {
                            data.put("threadId", tid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        methodChannel.invokeMethod("shareSuccess", data.toString());
                    }
                }
        );

        //发表回复成功
        mReplySubscriber = FenrivoBus.getDefault().register("RNTid", String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        methodChannel.invokeMethod("postReplySuccess", s);
                    }
                });

        //发表评论成功
        mCommentSubscriber = FenrivoBus.getDefault().register("RNComment", String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        methodChannel.invokeMethod("postCommentSuccess", s);
                    }
                });
        //收藏状态变化时更新flutter收藏状态
        mFavorSubscriber = FenrivoBus.getDefault().register("FavorBusTag", String.class).subscribe(
                new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Favour state is read from the payload: any non-empty string means
                        // favoured, and null or empty means not. So "1" gives {isFavor: true}.
                        JSONObject data = new JSONObject();
                        try {
                            data.put("isFavor", !TextUtils.isEmpty(s));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        methodChannel.invokeMethod("SaveCollectionState", data.toString());
                    }
                }
        );
    }

    /**
     * Set only for threadDetail routes and null otherwise, hence the check in onDestroy.
     */
    private Subscription mFinishActivitySub;

    @Override
    protected void onDestroy() {
        // Everything is unsubscribed before super.onDestroy, so no bus event reaches methodChannel
        // once the activity is gone.
        UserInfoChangeDispatcher.getInst().unSubscribe(new UserInfoChangeDispatcher.UserInfoSubscribeEntity(this, this));
        FenrivoBus.getDefault().unregister(mLoginSubscriber, mShareSubscriber, mReplySubscriber, mCommentSubscriber, mFavorSubscriber);
        FenrivoBus.getDefault().unregister(mQuestionReplySubscriber, mQuestionCommentSubscriber);
        if(mFinishActivitySub != null){
            FenrivoBus.getDefault().unregister(mFinishActivitySub);
        }
        super.onDestroy();
    }

    @Override
    public void onMessage(@Nullable JSONObject jsonObject, @NonNull BasicMessageChannel.Reply<JSONObject> reply) {
        // Messages on the basic channel go straight to the handler without a function key added,
        // and no reply is sent back.
        HybridInterface.getInst().doInteractMsgHandle(this, jsonObject);
    }

    @Override
    public void onUserInfoChanged(int type, String params1, Object params2) {
        // Only type 2, a follow change, is forwarded. params1 is the user id and params2 the
        // follow state, sent as {uid, follow}.
        if (type == 2) {
            //关注
            JSONObject data1 = new JSONObject();
            try {
                data1.put("uid", params1);
                data1.put("follow", params2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            methodChannel.invokeMethod("followStatusHandler", data1.toString());
        }
    }
}
