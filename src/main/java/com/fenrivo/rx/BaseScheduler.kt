/*
 * Attaches one fixed pair of schedulers to every RxJava stream type: subscription and upstream
 * work run on subscribeOnScheduler, and emissions reach subscribers on observeOnScheduler.
 * Subclasses choose the pair only through the protected constructor. Each apply overload chains
 * subscribeOn then observeOn on the upstream, so one instance passed to compose() serves
 * Observable, Single, Maybe, Completable and Flowable alike.
 */
package com.fenrivo.rx

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import org.reactivestreams.Publisher

/**
 * Rx框架封装的Transformers处理
 *
 * @param subscribeOnScheduler 设置事件序列发出和变换的线程
 * @param observeOnScheduler 设置每个观察者接收并执行的线程
 */
abstract class BaseScheduler<T> protected constructor(private val subscribeOnScheduler: Scheduler, private val observeOnScheduler: Scheduler) :
    ObservableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer, FlowableTransformer<T, T> {
    override fun apply(upstream: Completable): CompletableSource = upstream
        .subscribeOn(subscribeOnScheduler)
        .observeOn(observeOnScheduler)

    override fun apply(upstream: Flowable<T>): Publisher<T> = upstream
        .subscribeOn(subscribeOnScheduler)
        .observeOn(observeOnScheduler)

    override fun apply(upstream: Maybe<T>): MaybeSource<T> = upstream
        .subscribeOn(subscribeOnScheduler)
        .observeOn(observeOnScheduler)

    /**
     * subscribeOn takes effect wherever it sits in the chain, while observeOn moves only what
     * comes after it, so operators added after compose run on the observe scheduler.
     */
    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream
        .subscribeOn(subscribeOnScheduler)
        .observeOn(observeOnScheduler)

    override fun apply(upstream: Single<T>): SingleSource<T> = upstream
        .subscribeOn(subscribeOnScheduler)
        .observeOn(observeOnScheduler)

}
