// Stand-in for PRDownloader (com.downloader), which no registry serves:
// the entry point. Downloads run on a background thread with OkHttp; listeners are called on the
// main thread.
package com.downloader;

import android.content.Context;
import com.downloader.request.DownloadRequestBuilder;

public final class PRDownloader {
    private static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        // The context goes unused in this stub. The library keeps it, among other things for its
        // download database.
        config = downloaderConfig;
    }

    /** A request to fetch url into the file fileName inside the folder dirPath. */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(config, url, dirPath, fileName);
    }
}
