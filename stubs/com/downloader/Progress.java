// Stand-in for PRDownloader (com.downloader), which no registry serves:
// the bytes fetched so far and the whole size (never reported while the size is unknown).
package com.downloader;

public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
