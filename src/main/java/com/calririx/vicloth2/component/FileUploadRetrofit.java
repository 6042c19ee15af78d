/*
 * Declares the multipart upload endpoints and lazily builds one shared service for them from
 * RetrofitSingleton's builder. Both endpoints send uuid, gender and color as query parameters and
 * the file as a part.
 */
package com.calririx.vicloth2.component;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.domain.VResponse;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 上传face包 (路径相对于 R.string.api_base_url)
 */
public class FileUploadRetrofit {
    private static UploadService sInstance;

    public interface UploadService {
        /**
         * Returns a plain Call, so Retrofit's default adapter applies, and enqueue callbacks run
         * on the main thread through the builder's callback executor.
         */
        @Multipart
        @POST("face/upload")
        Call<VResponse> upLoad(@Query("uuid") String uuid, @Query("gender") String gender,
                               @Query("color") String color, @Part MultipartBody.Part file);

        /**
         * Same request as upLoad, but as an Observable that is subscribed on the io scheduler and
         * observed on the main thread.
         */
        @Multipart
        @POST("face/uploadSingle")
        Observable<VResponse> uploadSingle(@Query("uuid") String uuid, @Query("gender") String gender,
                                           @Query("color") String color, @Part MultipartBody.Part file);
    }

    public static synchronized UploadService getInstance() {
        if (sInstance == null) {
            sInstance = RetrofitSingleton.create(R.string.api_base_url).create(UploadService.class);
        }
        return sInstance;
    }
}
