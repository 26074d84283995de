package com.calbenix.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.calbenix.application.InterviewApplication;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 文件工具：日志目录、裁剪副本、相册刷新
 */
public class FileUtils {

    /**
     * Folder for logs and the app's own processed photos: "log" under the app's external files
     * folder, or under external storage when the application is not up yet.
     */
    public static final String LOG_PATH = logPath();

    private static String logPath() {
        InterviewApplication app = InterviewApplication.Companion.getSInstance();
        File base = app == null ? null : app.getExternalFilesDir(null);
        if (base == null) {
            base = new File(Environment.getExternalStorageDirectory(), "calbenix");
        }
        return new File(base, "log").getAbsolutePath();
    }

    /**
     * Copies the content behind uri into the app cache and returns the copy. The copy keeps the
     * display name of the content when the resolver has one. A null uri or a failed copy still
     * returns the (possibly empty) target file.
     */
    public static File getCropFile(Context context, Uri uri) {
        String name = null;
        ContentResolver resolver = context.getContentResolver();
        if (uri != null) {
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (name != null) {
            name = new File(name).getName();
        }
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) {
            name = "crop" + new SimpleDateFormat("_yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File target = new File(dir, name);
        if (uri == null) {
            return target;
        }
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in != null) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }

    /**
     * Deletes the uploaded temporary file. The picture behind uri is deleted too only when uri
     * points straight at a file (file:// scheme); content in the gallery is left alone.
     */
    public static void deleImageFile(Context context, File file, Uri uri) {
        if (file != null && file.exists()) {
            file.delete();
        }
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            File origin = new File(uri.getPath());
            if (origin.exists()) {
                origin.delete();
            }
        }
    }

    /**
     * Asks the media scanner to pick up the (renamed) picture so the gallery shows it.
     */
    public static void refreshPhoto(String path) {
        MediaScannerConnection.scanFile(InterviewApplication.Companion.getSInstance(), new String[]{path}, null, null);
    }

    /**
     * Writes the lines as a JSON array to LOG_PATH/&lt;name&gt;_&lt;userId&gt;_&lt;time&gt;.json. Failures are only
     * printed.
     */
    public static void saveJsonToFile(List<String> lines, String name, int userId) {
        File dir = new File(LOG_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        File file = new File(dir, name + "_" + userId + "_" + time + ".json");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(new Gson().toJson(lines));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
