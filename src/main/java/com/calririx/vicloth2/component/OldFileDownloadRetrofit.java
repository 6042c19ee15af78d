/*
 * Lazily builds one FileDownloadRetrofit.DownloadService bound to the old_server_url base address
 * instead of the API base, using the same builder setup as RetrofitSingleton.
 */
package com.calririx.vicloth2.component;

import com.calririx.vicloth2.R;

/**
 * 旧服务器上的文件下载 (用户的face包): 路径基于 R.string.old_server_url
 */
public class OldFileDownloadRetrofit {
    private static FileDownloadRetrofit.DownloadService sInstance;

    public static synchronized FileDownloadRetrofit.DownloadService getInstance() {
        if (sInstance == null) {
            sInstance = RetrofitSingleton.create(R.string.old_server_url).create(FileDownloadRetrofit.DownloadService.class);
        }
        return sInstance;
    }
}
