/*
 * Caches a job dictionary string locally and refreshes it from the network when it is missing or
 * stale. onDataLoad reads every stored dictionary row on a new thread, then on the main thread
 * checks whether the rows are empty or older than JOB_DIC_TIME. Fresh rows go to onDataRead, which
 * keeps the first row's string in docjson and SharedPreferences under Constant.JOB_DIC. Otherwise
 * getJobDicFromNet fetches the rows, writes them through onDataRead, and hands them to replaceDB,
 * which swaps the stored rows on a background thread.
 */
package com.fenrivo.job.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.JobAllDictionariesEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.api.JobGetAllDictionaries;
import com.fenrivo.job.entity.Constant;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description:
 * 对字典进行本地数据缓存和更新功能
 */
public class JobDictCacheUtils {
    /**
     * The cache lifetime in milliseconds: 24*3600*1000*2 = 172,800,000, which is two days. The
     * product fits in an int before it is widened to long.
     */
    public static final long JOB_DIC_TIME=24*3600*1000*2;
    private Activity mContext;
    private SharedPreferences mSp = null;
    private String docjson;
    public JobDictCacheUtils(Activity activity) {
        mContext = activity;
        mSp = PreferenceManager.getDefaultSharedPreferences(activity);
    }


    private void getJobDicFromNet() {
        FenrivoRequestClient.execute(new JobGetAllDictionaries(), new APIFinishCallback() {

            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse result) {

                // A reply that arrives after the activity is gone is dropped, so neither the
                // preferences nor the database are updated.
                if ((mContext == null) || mContext.isFinishing()) {
                    return;
                }

                // Status 0 counts as success, and the result is then cast to the dictionaries
                // response type. Any other status only shows the server message.
                if (result.mStatus == 0) {
                    List<JobAllDictionariesEntity> list = ((JobGetAllDictionaries.JobGetAllDictionariesResponse)result).mList;
                    // The preference string is written here on the callback thread, while the
                    // database swap runs later on its own thread.
                    onDataRead(list);
                    replaceDB(list);
                } else {
                    Toast.makeText(mContext, result.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    /**
     * Only the first entry's dictionary string is kept. A null or empty list leaves the stored
     * preference as it was.
     */
    private void onDataRead( List<JobAllDictionariesEntity> list){
        if (!StringUtil.isNull(docjson)) {
            docjson="";
        }
        if (list!=null&&!list.isEmpty()){
            docjson=list.get(0).getJoballdictionaerlist();
            mSp.edit().putString(Constant.JOB_DIC, docjson).apply();
        }


    }

    /**
     * An empty or null list returns early, so a failed or empty fetch never wipes the stored rows.
     */
    private void replaceDB(final List<JobAllDictionariesEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // All rows are deleted before the batch insert, so the table holds only the latest
                // list.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobAllDictionariesEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobAllDictionariesEntityDao().insertInTx(list);
            }
        }).start();
    }

    /**
     * 获取数据字典：本地缓存为空或已过期时从网络获取
     */
    void onDataLoad() {

        Observable.create(new Observable.OnSubscribe<List<JobAllDictionariesEntity>>() {

            @Override
            public void call(Subscriber<? super List<JobAllDictionariesEntity>> subscriber) {
                // This load runs on the thread from Schedulers.newThread(), so the database is not
                // read on the main thread.
                List<JobAllDictionariesEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobAllDictionariesEntityDao().loadAll();
                subscriber.onNext(list);
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<JobAllDictionariesEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<JobAllDictionariesEntity> list) {
                        if ((list == null || list.isEmpty())) {
                            return Observable.just(true);

                        } else {
                            // Age is measured from the first row's creation time. For example,
                            // rows stored three days ago give 259,200,000 > 172,800,000, so the
                            // chain emits true and the network is used.
                            if ((System.currentTimeMillis() - list.get(0).getDbCreateTime()) > JOB_DIC_TIME) {
                                return Observable.just(true);

                            } else {
                                // Fresh rows are read on the main thread, because observeOn
                                // switched to it before this flatMap.
                                onDataRead(list);
                                return Observable.just(false);
                            }

                        }
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean netWork) {
                        if (netWork) {
                            getJobDicFromNet();
                        }
                    }
                });
    }

}
