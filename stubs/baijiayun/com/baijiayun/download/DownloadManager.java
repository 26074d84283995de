// Stand-in for BaiJiaYun's com.baijiayun.download.DownloadManager: the video and playback downloads
// kept in a target folder. The tasks of a folder are shared by every manager using it and are
// written to an index file in the folder, so they outlast the process. Nothing tells the stand-in
// how big a lesson is: every video is VIDEO_BYTES long, a playback's signal file SIGNAL_BYTES.
package com.baijiayun.download;

import android.content.Context;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.constant.TaskStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class DownloadManager {
    private static final String INDEX_FILE = ".bjy_download_tasks";
    private static final Map<String, List<DownloadTask>> TASKS = new HashMap<>();
    static final long VIDEO_BYTES = 1024 * 1024;
    static final long SIGNAL_BYTES = 64 * 1024;

    private String targetFolder;
    private List<VideoDefinition> preferredDefinitionList = new ArrayList<>();

    public DownloadManager(Context context) {
        this.targetFolder = context.getFilesDir().getPath();
    }

    public void setTargetFolder(String folder) {
        this.targetFolder = folder;
    }

    /**
     * This stub only keeps the list and returns it; no download here reads it, whereas the SDK
     * chooses a download's definition from it.
     */
    public void setPreferredDefinitionList(List<VideoDefinition> definitions) {
        this.preferredDefinitionList = definitions;
    }

    public List<VideoDefinition> getPreferredDefinitionList() {
        return preferredDefinitionList;
    }

    /** Reads the target folder's saved tasks (once per folder and process). */
    public void loadDownloadInfo() {
        tasks();
    }

    public List<DownloadTask> getAllTasks() {
        synchronized (TASKS) {
            return new ArrayList<>(tasks());
        }
    }

    /**
     * This stub ignores token and extraInfo and asks no server, unlike the SDK, which needs the
     * token to fetch the video before downloading it.
     */
    public Observable<DownloadTask> newVideoDownloadTask(String fileName, long videoId, String token, String extraInfo) {
        return Observable.fromCallable(() -> {
            String name = fileName.replace("/", "");
            synchronized (TASKS) {
                for (DownloadTask task : tasks()) {
                    DownloadModel m = task.getVideoDownloadInfo();
                    if (m.videoId == videoId && m.roomId == 0 && name.equals(m.videoName)) return task;
                }
                DownloadModel video = model(name, name, VIDEO_BYTES);
                video.videoId = videoId;
                return add(new DownloadTask(key(), video, null));
            }
        });
    }

    /**
     * This stub ignores sessionId, token and extraInfo, unlike the SDK, which fetches the playback
     * with them; so two sessions of one room saved under the same file name share one task here.
     */
    public Observable<DownloadTask> newPlaybackDownloadTask(String fileName, long roomId, long sessionId, String token, String extraInfo) {
        return Observable.fromCallable(() -> {
            String name = fileName.replace("/", "");
            synchronized (TASKS) {
                for (DownloadTask task : tasks()) {
                    DownloadModel m = task.getVideoDownloadInfo();
                    if (m.roomId == roomId && task.getSignalDownloadInfo() != null && name.equals(m.videoName)) return task;
                }
                DownloadModel video = model(name, name, VIDEO_BYTES);
                video.roomId = roomId;
                DownloadModel signal = model(name, name + ".signal", SIGNAL_BYTES);
                signal.roomId = roomId;
                return add(new DownloadTask(key(), video, signal));
            }
        });
    }

    public Observable<DownloadTask> newPlaybackDownloadTask(String fileName, long roomId, int sessionId, String token, String extraInfo) {
        return newPlaybackDownloadTask(fileName, roomId, (long) sessionId, token, extraInfo);
    }

    private DownloadModel model(String videoName, String fileName, long size) {
        DownloadModel model = new DownloadModel();
        model.videoName = videoName;
        model.targetName = new File(targetFolder, fileName).getPath();
        model.totalLength = size;
        return model;
    }

    private DownloadTask add(DownloadTask task) {
        tasks().add(task);
        save(key());
        return task;
    }

    private String key() {
        return new File(targetFolder).getAbsolutePath();
    }

    static void remove(String key, DownloadTask task) {
        synchronized (TASKS) {
            List<DownloadTask> list = TASKS.get(key);
            if (list != null) list.remove(task);
            save(key);
        }
    }

    /** Writes a target folder's tasks to its index file. */
    static void save(String key) {
        synchronized (TASKS) {
            ArrayList<DownloadModel[]> records = new ArrayList<>();
            List<DownloadTask> list = TASKS.get(key);
            if (list != null) {
                for (DownloadTask task : list) {
                    records.add(new DownloadModel[]{task.getVideoDownloadInfo(), task.getSignalDownloadInfo()});
                }
            }
            File folder = new File(key);
            folder.mkdirs();
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, INDEX_FILE)))) {
                out.writeObject(records);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private List<DownloadTask> tasks() {
        synchronized (TASKS) {
            String key = key();
            List<DownloadTask> list = TASKS.get(key);
            if (list == null) {
                list = new ArrayList<>();
                TASKS.put(key, list);
                File index = new File(key, INDEX_FILE);
                if (index.isFile()) {
                    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(index))) {
                        @SuppressWarnings("unchecked")
                        List<DownloadModel[]> records = (List<DownloadModel[]>) in.readObject();
                        for (DownloadModel[] r : records) {
                            // A download cut off with the process is taken up again by start().
                            if (r[0].status == TaskStatus.Downloading) r[0].status = TaskStatus.Pause;
                            if (r[1] != null) r[1].status = r[0].status;
                            list.add(new DownloadTask(key, r[0], r[1]));
                        }
                    } catch (IOException | ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            return list;
        }
    }
}
