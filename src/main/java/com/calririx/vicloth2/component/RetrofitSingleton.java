/*
 * Builds the app's Retrofit instances. create sets a base URL read from a string resource, Gson
 * conversion, a main-thread callback executor and an adapter for Observable returns, and
 * getJsonInstance lazily keeps one ViclothService built from it. Because create reads resources
 * through GlobalContext, it works only after the Application's onCreate.
 */
package com.calririx.vicloth2.component;

import android.os.Handler;
import android.os.Looper;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 后台JSON接口的入口: 结果已在io线程请求、在主线程回调
 */
public class RetrofitSingleton {
    private static ViclothService sJsonInstance;

    private RetrofitSingleton() {
    }

    /**
     * Synchronized so that concurrent first calls still build only one service.
     */
    public static synchronized ViclothService getJsonInstance() {
        if (sJsonInstance == null) {
            sJsonInstance = create(R.string.api_base_url).create(ViclothService.class);
        }
        return sJsonInstance;
    }

    /**
     * 基础地址来自资源 (指向本机的后台)
     */
    static Retrofit create(int baseUrlRes) {
        return new Retrofit.Builder()
                .baseUrl(GlobalContext.getInstance().getString(baseUrlRes))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    /**
     * RxJava2的Observable: subscribeOn(io), observeOn(主线程); Call的回调也在主线程
     */
    private static class MainThreadCallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory mRx = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit try its other adapters, so Call return types fall back
            // to the default one.
            if (getRawType(returnType) != Observable.class) {
                return null;
            }
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Observable<?>> adapter = (CallAdapter<Object, Observable<?>>) mRx.get(returnType, annotations, retrofit);
            return new CallAdapter<Object, Observable<?>>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Observable<?> adapt(Call<Object> call) {
                    // The Rx factory already subscribes on io; adding observeOn moves emissions to
                    // the main thread, so subscribers may touch views directly.
                    return adapter.adapt(call).observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
    }
}
