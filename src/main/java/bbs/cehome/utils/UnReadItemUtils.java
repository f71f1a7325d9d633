package bbs.cehome.utils;

import bbs.cehome.entity.UnReadItemCntEntity;
import bbs.fenrivo.api.BbsApiUserMessageUnreadCount;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.constants.BbsGlobal;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读消息数: loads the logged-in user's unread count at most once per interval and hands it to
 * every subscribed screen (on the request's callback thread). clearInterval lets the next load
 * through at once, after a screen has read messages.
 */
public class UnReadItemUtils {

    public interface UnreadItemListener {
        void onUnreadItemReady(int iResult, UnReadItemCntEntity entity);
    }

    private static final long INTERVAL = 60 * 1000L;

    private static final UnReadItemUtils sInst = new UnReadItemUtils();

    private final List<UnreadItemListener> mListeners = new ArrayList<>();
    private long mLastLoadTime = 0;

    public static UnReadItemUtils getInst() {
        return sInst;
    }

    public synchronized void subscribe(UnreadItemListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void unSubscribe(UnreadItemListener listener) {
        mListeners.remove(listener);
    }

    public synchronized void clearInterval() {
        mLastLoadTime = 0;
    }

    public void loadUnReadMsgCnt() {
        if (BbsGlobal.getInst() == null || !BbsGlobal.getInst().isLogin()) {
            return;
        }
        synchronized (this) {
            long now = System.currentTimeMillis();
            if (mLastLoadTime != 0 && now - mLastLoadTime < INTERVAL) {
                return;
            }
            mLastLoadTime = now;
        }
        FenrivoRequestClient.execute(new BbsApiUserMessageUnreadCount(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus != 0) {
                    clearInterval();
                    notifyListeners(response.mStatus, null);
                    return;
                }
                BbsApiUserMessageUnreadCount.MsgCountResponse countResponse = (BbsApiUserMessageUnreadCount.MsgCountResponse) response;
                int count = countResponse.unReadMsgItem == null ? 0 : countResponse.unReadMsgItem.count;
                notifyListeners(0, new UnReadItemCntEntity(count));
            }
        });
    }

    private void notifyListeners(int iResult, UnReadItemCntEntity entity) {
        List<UnreadItemListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(mListeners);
        }
        for (UnreadItemListener listener : listeners) {
            listener.onUnreadItemReady(iResult, entity);
        }
    }
}
