/*
 * Lazily builds one shared Retrofit download service; each call streams the file at a URL that is
 * resolved against the file_base_url string resource, or used as given when it is absolute.
 */
package com.calririx.vicloth2.component;

import com.calririx.vicloth2.R;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载 (zip包、发型、身体图片): 相对路径基于 R.string.file_base_url, 也可以是完整地址
 */
public class FileDownloadRetrofit {
    private static DownloadService sInstance;

    public interface DownloadService {
        @Streaming
        @GET
        Call<ResponseBody> downloadFile(@Url String url);
    }

    /**
     * Synchronized, so concurrent first callers share one instance instead of each building their
     * own.
     */
    public static synchronized DownloadService getInstance() {
        if (sInstance == null) {
            sInstance = RetrofitSingleton.create(R.string.file_base_url).create(DownloadService.class);
        }
        return sInstance;
    }
}
