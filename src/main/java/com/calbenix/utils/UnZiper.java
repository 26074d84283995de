/*
 * Extracts every entry of a zip file under a destination folder, creating that folder first if
 * needed. The constructor only stores its arguments and starts the worker thread. The thread walks
 * the entries in archive order and rejects any entry whose resolved path falls outside the folder.
 * It creates directory entries and copies file entries through one shared 8 KB buffer. Any
 * IOException ends the walk and leaves files already written in place.
 */
package com.calbenix.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unzips a downloaded archive into a folder on a background thread, started by the constructor.
 * The listener is called on that thread: onUnZipFinish after the last entry, onError on the first
 * failure.
 */
public class UnZiper {

    public interface UnZipListener {
        void onUnZipFinish();

        void onError(IOException e);
    }

    private final UnZipListener mListener;
    private final File mZipFile;
    private final String mDestDir;

    public UnZiper(UnZipListener listener, File zipFile, String destDir) {
        mListener = listener;
        mZipFile = zipFile;
        mDestDir = destDir;
        // Fields are assigned before start(), so the worker sees them set, and the constructor
        // returns at once.
        new Thread(this::unzip, "UnZiper").start();
    }

    private void unzip() {
        try {
            File dest = new File(mDestDir);
            if (!dest.exists() && !dest.mkdirs()) {
                throw new IOException("cannot create " + mDestDir);
            }
            // The trailing separator stops a sibling such as /data/out2 from passing the prefix
            // check for /data/out.
            String destPath = dest.getCanonicalPath() + File.separator;
            try (ZipFile zip = new ZipFile(mZipFile)) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                byte[] buffer = new byte[8192];
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    File out = new File(dest, entry.getName());
                    // Entries may not leave the target folder ("../" names).
                    if (!out.getCanonicalPath().startsWith(destPath)) {
                        throw new IOException("bad zip entry " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    // An entry can arrive without its own directory entry, so its parent folder is
                    // created here.
                    File parent = out.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            os.write(buffer, 0, read);
                        }
                    }
                }
            }
        } catch (IOException e) {
            if (mListener != null) {
                mListener.onError(e);
            }
            // Returning here keeps onUnZipFinish from firing after onError.
            return;
        }
        if (mListener != null) {
            mListener.onUnZipFinish();
        }
    }
}
