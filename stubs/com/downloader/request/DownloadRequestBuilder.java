// Stand-in for PRDownloader (com.downloader), which no registry serves:
// the request being set up by PRDownloader.download.
package com.downloader.request;

import com.downloader.PRDownloaderConfig;

public class DownloadRequestBuilder {
    private final PRDownloaderConfig config;
    private final String url;
    private final String dirPath;
    private final String fileName;

    public DownloadRequestBuilder(PRDownloaderConfig config, String url, String dirPath, String fileName) {
        this.config = config;
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(config, url, dirPath, fileName);
    }
}
