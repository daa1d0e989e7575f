/*
 * Gathers the app's saved snapshots and recordings from the image and video directories into
 * FileItemData items, and deletes them. loadFiles fills one list from both directories through
 * addFiles, then sorts the whole list by each item's stamp, newest first.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.data.FileItemData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The snapshots and recordings kept by the app: the files in IMAGE_DIR and VIDEO_DIR named
 * devKey%^%device%^%chKey%^%channel%^%millis.ext, newest first.
 */
public class FileItemLoader {

    private static final String NAME_SEPARATOR = "%^%";

    private FileItemLoader() {
    }

    public static List<FileItemData> loadFiles() {
        List<FileItemData> items = new ArrayList<>();
        addFiles(items, new File(AppUtils.IMAGE_DIR));
        addFiles(items, new File(AppUtils.VIDEO_DIR));
        Collections.sort(items, new Comparator<FileItemData>() {
            @Override
            public int compare(FileItemData a, FileItemData b) {
                // Comparing b before a gives descending order: stamps 100 and 200 come out as 200,
                // then 100.
                return Long.compare(b.stamp.get(), a.stamp.get());
            }
        });
        return items;
    }

    private static void addFiles(List<FileItemData> items, File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null when the directory is missing or cannot be read, so that
        // directory adds nothing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only plain files whose name holds both the separator and a dot become items;
            // anything else in the folder is ignored.
            if (file.isFile() && file.getName().contains(NAME_SEPARATOR) && file.getName().contains(".")) {
                items.add(new FileItemData(file));
            }
        }
    }

    /**
     * Deletes the file and, for a recording, its cover picture.
     */
    public static void deleteFile(FileItemData item) {
        new File(item.filePath.get()).delete();
        // A cover file is removed only for recordings that have a cover path; the results of both
        // deletes are not checked.
        if (item.isVideoFile() && item.coverPath.get() != null) {
            new File(item.coverPath.get()).delete();
        }
    }

    public static void deleteFileList(List<FileItemData> items) {
        for (FileItemData item : items) {
            deleteFile(item);
        }
    }
}
