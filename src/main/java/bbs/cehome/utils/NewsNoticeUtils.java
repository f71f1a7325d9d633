package bbs.cehome.utils;

import android.app.Activity;

import bbs.fenrivo.api.UserApiNewNoticeCount;
import bbs.fenrivo.api.UserApiNewPostNoticeCount;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.constants.BbsGlobal;

import rx.Subscription;

/**
 * 综合提醒通知数量处理类
 */
public class NewsNoticeUtils {

    public static final String BUS_TAG_NEWS_NOTICE = "BusTagNewsNotice";

    private static NewsNoticeUtils inst;

    private int mNewsNoticeTotal;

    private Subscription mSbuscription;

    private NewsNoticeUtils() {
    }

    /**
     * Returns null for a missing or finishing activity, even if the instance already exists.
     */
    public static NewsNoticeUtils init(Activity activity) {
        if (null == activity || activity.isFinishing()) {
            return null;
        }
        if (null == inst) {
            synchronized (NewsNoticeUtils.class) {
                if (null == inst) {
                    inst = new NewsNoticeUtils();
                }
                // doInit only runs in the call that creates the instance. Later calls skip the
                // synchronized block entirely.
                inst.doInit(activity);
            }
        }

        return inst;
    }

    public int getNoticeCount() {

        return mNewsNoticeTotal;
    }

    public void setNoticeCount(int count) {

        // Replaces the running total and broadcasts it on BUS_TAG_NEWS_NOTICE.
        mNewsNoticeTotal = count;
        FenrivoBus.getDefault().post(BUS_TAG_NEWS_NOTICE, mNewsNoticeTotal);
    }

    private void doInit(Activity activity) {
    }

    private void requestNewsNotice() {
        if (null == BbsGlobal.getInst()) {

            return;
        }
        if (!BbsGlobal.getInst().isLogin()) {
            // When logged out, the total is zeroed without a bus post, so listeners keep the last
            // value they received.
            mNewsNoticeTotal = 0;
            if (null != mSbuscription) {
                mSbuscription.unsubscribe();
            }

            return;
        }

        FenrivoRequestClient.execute(new UserApiNewNoticeCount(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    UserApiNewNoticeCount.UserApiNewNoticeCountResponse r = (UserApiNewNoticeCount.UserApiNewNoticeCountResponse) response;
                    // Both count requests add to the same total. For example, results of 3 and 2
                    // give 5 until setNoticeCount resets it.
                    mNewsNoticeTotal += r.mTotal;
                    FenrivoBus.getDefault().post(BUS_TAG_NEWS_NOTICE, mNewsNoticeTotal);
                }
            }
        });

    }

    private void requestNewPostNotic() {
        if (null == BbsGlobal.getInst()) {

            return;
        }
        if (!BbsGlobal.getInst().isLogin()) {
            mNewsNoticeTotal = 0;
            if (null != mSbuscription) {
                mSbuscription.unsubscribe();
            }

            return;
        }

        FenrivoRequestClient.execute(new UserApiNewPostNoticeCount(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    UserApiNewPostNoticeCount.UserApiNewPostNoticeCountResponse r = (UserApiNewPostNoticeCount.UserApiNewPostNoticeCountResponse) response;
                    mNewsNoticeTotal += r.mTotal;
                    FenrivoBus.getDefault().post(BUS_TAG_NEWS_NOTICE, mNewsNoticeTotal);
                }
            }
        });
    }
}
