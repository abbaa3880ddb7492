// Stand-in for PRDownloader (com.downloader), which no registry serves:
// told how far a download has come.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
