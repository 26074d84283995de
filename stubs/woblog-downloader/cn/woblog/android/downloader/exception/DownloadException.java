// Stand-in for the woblog android-downloader (cn.woblog.android.downloader), which no registry serves:
// the failure handed to DownloadListener.onDownloadFailed, with a code for the app's error messages.
package cn.woblog.android.downloader.exception;

public class DownloadException extends Exception {

    /** The download has no url or no path. */
    public static final int CODE_BAD_REQUEST = 1;
    /** The server answered with a status other than 2xx. */
    public static final int CODE_HTTP = 2;
    /** The connection failed or broke off (after the configured retries). */
    public static final int CODE_NETWORK = 3;
    /** The file could not be written. */
    public static final int CODE_FILE = 4;

    private final int code;

    public DownloadException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
