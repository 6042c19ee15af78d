/*
 * Provides reusable transformers that set the threads a reactive stream runs on. The RxJava 2
 * Observable and Flowable helpers subscribe on the io scheduler, and deliver and unsubscribe on
 * the Android main thread. The RxJava 1 helper takes its subscribe scheduler as an argument and
 * moves delivery and unsubscription to io.
 */
package com.calririx.vicloth2.support.utils;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class RxUtils {


    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return tObservable -> tObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Unlike the others, this one never returns to the main thread, so its subscribers must not
     * touch views.
     */
    public static <T> rx.Observable.Transformer<T, T> rxSchedulerHelper(Scheduler scheduler) {
        return tObservable -> tObservable.subscribeOn(scheduler)
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    public static <T> FlowableTransformer<T, T> rx2SchedulerHelper() {

        return floawale -> floawale
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread());
    }


}
