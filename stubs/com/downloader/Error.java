// Stand-in for PRDownloader (com.downloader), which no registry serves:
// why a download failed. A server error carries the server's status text; a failed connection or
// file write carries none.
package com.downloader;

/**
 * Unlike the library's Error, this stub keeps no server-error or connection-error flag.
 */
public class Error {
    private final String serverErrorMessage;

    public Error(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
