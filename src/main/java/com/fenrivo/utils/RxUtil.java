/*
 * Supplies RxJava transformers that run work on the io scheduler and deliver it on the Android
 * main thread, and transformers that unwrap a FenrivoResponse into its payload. Each handleResult
 * transformer flatMaps the response. When isOk is true it emits getData if non-null, else
 * getItems, through the matching createData factory. Otherwise it fails the stream with an
 * ApiException. The createData factories emit the given value, or a one-element list holding a
 * BaseEmptyBean when it is null, so an ok response yields exactly one item.
 */
package com.fenrivo.utils;

import com.fenrivo.common.FenrivoResponse;
import com.fenrivo.fw.BaseEmptyBean;
import com.fenrivo.fw.exception.ApiException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 *  Rx线程控制工具、数据转换工具
 *
 */
public class RxUtil {
    /**
     * flowable 线程控制
    */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        // subscribeOn moves the upstream work to io; observeOn hands results to the main thread.
        return flowable -> flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * observable 数据判空等逻辑处理
    */
    public static <T> ObservableTransformer<FenrivoResponse<T>, T> handleResultObservable() {
        return observable -> observable.flatMap(response -> {
            if (response.isOk()) {
                if(null != response.getData()){
                    // getData wins; getItems is used only when data is null.
                    return createDataObservable(response.getData());
                }
                return createDataObservable(response.getItems());
            } else {
                // A failed response emits no item: subscribers get onError with the message and
                // ret code.
                return Observable.error(new ApiException(response.getMsg(),response.getRet()));
            }
        });
    }

    /**
     * single 数据判空等逻辑处理
     */
    public static <T> SingleTransformer<FenrivoResponse<T>, T> handleResultSingle() {
        return single -> single.flatMap(response -> {
            if (response.isOk()) {
                if(null != response.getData()){
                    return createDataSingle(response.getData());
                }
                return createDataSingle(response.getItems());
            } else {
                return Single.error(new ApiException(response.getMsg(),response.getRet()));
            }
        });
    }

    /**
     * flowable 数据判空等逻辑处理
     */
    public static <T> FlowableTransformer<FenrivoResponse<T>, T> handleResultFlowable() {
        return flowable -> flowable.flatMap(response -> {
            if (response.isOk()) {
                if(null != response.getData()){
                    return createDataFlowable(response.getData());
                }
                return createDataFlowable(response.getItems());
            } else {
                return Flowable.error(new ApiException(response.getMsg(),response.getRet()));
            }
        });
    }

    /**
     * obserable 创建数据
     */
    public static <T> Observable<T> createDataObservable(final T list) {
        return Observable.create(emitter -> {
            try {
                if(null != list){
                    emitter.onNext(list);
                }else {
                    List<BaseEmptyBean> dataList = new ArrayList<>();
                    dataList.add(new BaseEmptyBean());
                    // The placeholder list is passed off as T by an unchecked cast, so subscribers
                    // must accept a list where the payload was null.
                    emitter.onNext((T)dataList);
                }
                // Completes right after the single emission.
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions raised while emitting are printed and forwarded as onError.
                emitter.onError(e);
            }
        });
    }

    /**
     * single 创建数据
     */
    public static <T> Single<T> createDataSingle(final T list) {
        return Single.create(emitter -> {

            try {
                if(null != list){
                    // onSuccess both delivers and terminates the Single, so no separate completion
                    // call is needed.
                    emitter.onSuccess(list);
                }else {
                    List<BaseEmptyBean> dataList = new ArrayList<>();
                    dataList.add(new BaseEmptyBean());
                    emitter.onSuccess((T)dataList);
                }
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }

    /**
     * flowable 创建数据
     */
    public static <T> Flowable<T> createDataFlowable(final T list) {
        // BUFFER holds the one emitted item until the subscriber requests it.
        return Flowable.create(emitter -> {
            try {
                if(null != list){
                    emitter.onNext(list);
                }else {
                    List<BaseEmptyBean> dataList = new ArrayList<>();
                    dataList.add(new BaseEmptyBean());
                    emitter.onNext((T)dataList);
                }
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        }, BackpressureStrategy.BUFFER);
    }
}
