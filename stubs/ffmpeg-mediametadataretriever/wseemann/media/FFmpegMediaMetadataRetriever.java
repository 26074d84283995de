// Stand-in for FFmpegMediaMetadataRetriever (wseemann.media). The served AAR loads FFmpeg's .so files,
// Android builds that a desktop JVM cannot load, in its static initializer. This one hands the members
// the app calls (InterviewTestVideoView.getNetVideoCover) on to Android's own MediaMetadataRetriever.
package wseemann.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class FFmpegMediaMetadataRetriever {

    public static final String METADATA_KEY_VIDEO_WIDTH = "video_width";
    public static final String METADATA_KEY_VIDEO_HEIGHT = "video_height";
    public static final String METADATA_KEY_VIDEO_ROTATION = "rotate";

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    /** A local file path, or an http(s) url (read over the network, so not on the main thread). */
    public void setDataSource(String path) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            retriever.setDataSource(path, new HashMap<String, String>());
        } else {
            retriever.setDataSource(path);
        }
    }

    /** The value as text, or null when the source does not have it. */
    public String extractMetadata(String key) {
        int androidKey;
        switch (key) {
            case METADATA_KEY_VIDEO_WIDTH:
                androidKey = MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
                break;
            case METADATA_KEY_VIDEO_HEIGHT:
                androidKey = MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
                break;
            case METADATA_KEY_VIDEO_ROTATION:
                androidKey = MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION;
                break;
            default:
                return null;
        }
        return retriever.extractMetadata(androidKey);
    }

    /** A frame near the start of the video. */
    public Bitmap getFrameAtTime() {
        return retriever.getFrameAtTime();
    }

    public void release() {
        try {
            retriever.release();
        } catch (java.io.IOException e) {
            // Nothing is left to free.
        }
    }
}
