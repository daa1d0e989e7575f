package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.data.FileItemData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Loads and deletes the pictures and recordings the app saved in IMAGE_DIR and VIDEO_DIR.
 */
public class FileItemLoader {

    /**
     * Every saved picture and recording, newest first, so files of one day stay together.
     * Files whose names are not in the app's media form are left out.
     */
    public static List<FileItemData> loadFiles() {
        List<FileItemData> list = new ArrayList<>();
        addFiles(list, AppUtils.IMAGE_DIR);
        addFiles(list, AppUtils.VIDEO_DIR);
        Collections.sort(list, new Comparator<FileItemData>() {
            @Override
            public int compare(FileItemData a, FileItemData b) {
                return Long.compare(b.stamp.get(), a.stamp.get());
            }
        });
        return list;
    }

    private static void addFiles(List<FileItemData> list, String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            try {
                list.add(new FileItemData(file));
            } catch (RuntimeException e) {
                LogUtils.e("FileItemLoader", "not a media file: " + file.getName());
            }
        }
    }

    /**
     * Deletes the file and, for a recording, its cover picture.
     */
    public static void deleteFile(FileItemData data) {
        new File(data.filePath.get()).delete();
        if (data.isVideoFile()) {
            new File(data.coverPath.get()).delete();
        }
    }

    public static void deleteFileList(List<FileItemData> list) {
        for (FileItemData data : list) {
            deleteFile(data);
        }
    }
}
