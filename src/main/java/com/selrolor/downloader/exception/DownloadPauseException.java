/*
 * An exception carrying an integer code; its four constructors hand the code, with an optional
 * message and cause, straight to the matching DownloadException constructor.
 */
package com.selrolor.downloader.exception;

public class DownloadPauseException extends DownloadException {

    public DownloadPauseException(int code) {
        super(code);
    }

    public DownloadPauseException(int code, String message) {
        super(code, message);
    }

    public DownloadPauseException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public DownloadPauseException(int code, Throwable cause) {
        super(code, cause);
    }
}
