/*
 * Robolectric tests that save, look up and delete MyBusinessInfLocal records through the
 * DBController singleton. Each test first nulls sInstance by reflection, so getInstance builds a
 * new controller on the current test's application instead of reusing one left from an earlier
 * test. Each record is built from the id, the path as its name, an icon and the URL, and the
 * getters in the first test confirm that argument order.
 */
package com.download.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.download.domain.MyBusinessInfLocal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import cn.woblog.android.downloader.domain.DownloadInfo;

/** Business records are keyed by the local path's hash, replaced on save and removed with their download. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBControllerTest {

    private DBController db;

    @Before
    public void freshInstance() throws Exception {
        // getDeclaredField finds the field whatever its access level, and setAccessible allows the
        // write. The null target in f.set only works because the field is static.
        Field f = DBController.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
        db = DBController.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void saveFindAndReplace() {
        String path = "/sdcard/course/1.mp4";
        // Before anything is saved, the lookup returns null instead of throwing.
        assertNull(db.findMyDownloadInfoById(path.hashCode()));
        db.createOrUpdateMyDownloadInfo(new MyBusinessInfLocal(path.hashCode(), path, "logo1", "http://x/1.mp4"));
        assertEquals("logo1", db.findMyDownloadInfoById(path.hashCode()).getIcon());
        // Saving the same id again must not fail on the existing row, and the reads below show
        // that every field now comes from the second record.
        db.createOrUpdateMyDownloadInfo(new MyBusinessInfLocal(path.hashCode(), path, "logo2", "http://x/1.mp4"));
        MyBusinessInfLocal found = db.findMyDownloadInfoById(path.hashCode());
        assertEquals("logo2", found.getIcon());
        assertEquals(path, found.getName());
        assertEquals("http://x/1.mp4", found.getUrl());
    }

    @Test
    public void deletingADownloadRemovesOnlyItsRecord() {
        String path = "/sdcard/course/1.pdf";
        String other = "/sdcard/course/2.pdf";
        db.createOrUpdateMyDownloadInfo(new MyBusinessInfLocal(path.hashCode(), path, "a", "http://x/1.pdf"));
        db.createOrUpdateMyDownloadInfo(new MyBusinessInfLocal(other.hashCode(), other, "b", "http://x/2.pdf"));
        // This DownloadInfo carries only the url and the path, so delete has to find the business
        // record through one of those two.
        DownloadInfo info = new DownloadInfo.Builder().setUrl("http://x/1.pdf").setPath(path).build();
        db.delete(info);
        assertNull(db.findMyDownloadInfoById(path.hashCode()));
        assertEquals("b", db.findMyDownloadInfoById(other.hashCode()).getIcon());
    }
}
