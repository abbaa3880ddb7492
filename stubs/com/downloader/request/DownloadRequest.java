// Stand-in for PRDownloader (com.downloader), which no registry serves:
// one download. start() fetches the URL with OkHttp on a background thread into a temporary file
// beside the target, reporting progress, and on success moves it to dirPath/fileName.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final PRDownloaderConfig config;
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnProgressListener progressListener;

    DownloadRequest(PRDownloaderConfig config, String url, String dirPath, String fileName) {
        this.config = config;
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        // In this stub an id is a running count, so the same URL, folder and file get a new id on
        // every start. The library derives the id from those three, so a repeated download gets
        // the same id.
        int id = NEXT_ID.getAndIncrement();
        EXECUTOR.execute(() -> run(listener));
        return id;
    }

    private void run(OnDownloadListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                .build();
        File target = new File(dirPath, fileName);
        File temp = new File(dirPath, fileName + ".temp");
        try {
            Request request = new Request.Builder().url(url).build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    Error error = new Error(response.code() + " " + response.message());
                    MAIN.post(() -> listener.onError(error));
                    return;
                }
                File dir = new File(dirPath);
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dirPath);
                long total = body.contentLength();
                long done = 0;
                long lastReport = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        long now = System.currentTimeMillis();
                        if (progressListener != null && total > 0 && now - lastReport >= PROGRESS_INTERVAL_MS) {
                            lastReport = now;
                            Progress progress = new Progress(done, total);
                            MAIN.post(() -> progressListener.onProgress(progress));
                        }
                    }
                }
                // A size the server did not give is known now; nothing fetched gives no progress.
                if (progressListener != null && done > 0) {
                    Progress progress = new Progress(done, total > 0 ? total : done);
                    MAIN.post(() -> progressListener.onProgress(progress));
                }
            }
            if (target.exists() && !target.delete()) throw new IOException("Cannot replace " + target);
            if (!temp.renameTo(target)) throw new IOException("Cannot move download to " + target);
            MAIN.post(listener::onDownloadComplete);
        } catch (Exception e) {
            temp.delete();
            Error error = new Error(null);
            MAIN.post(() -> listener.onError(error));
        }
    }
}
