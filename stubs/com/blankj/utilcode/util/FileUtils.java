// Stand-in for AndroidUtilCode (com.blankj.utilcode.util, support-library form 1.25.x); the served 1.30.7 needs
// AndroidX. Only the members the app calls.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    private FileUtils() {
    }

    private static File file(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExists(String filePath) {
        return isFileExists(file(filePath));
    }

    public static boolean createOrExistsDir(String dirPath) {
        File dir = file(dirPath);
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    /** Deletes a file, or a directory with all it holds. True also when there was nothing. */
    public static boolean delete(String filePath) {
        File f = file(filePath);
        if (f == null) {
            return false;
        }
        if (f.isDirectory()) {
            return deleteAllInDir(filePath) && f.delete();
        }
        return !f.exists() || f.delete();
    }

    /** Deletes everything inside the directory, keeping the directory. */
    public static boolean deleteAllInDir(String dirPath) {
        return deleteInDir(file(dirPath), false);
    }

    /** Deletes the files inside the directory and its sub directories, keeping the directories. */
    public static boolean deleteFilesInDir(String dirPath) {
        return deleteInDir(file(dirPath), true);
    }

    private static boolean deleteInDir(File dir, boolean filesOnly) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    if (!f.delete()) {
                        return false;
                    }
                } else if (f.isDirectory()) {
                    if (filesOnly ? !deleteInDir(f, true) : !delete(f.getAbsolutePath())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /** Copies a file (or a directory tree) to destPath, replacing what is there. */
    public static boolean copyFile(String srcPath, String destPath) {
        return copyOrMove(file(srcPath), file(destPath), false);
    }

    /** Moves a file (or a directory tree) to destPath, replacing what is there. */
    public static boolean moveFile(String srcPath, String destPath) {
        return copyOrMove(file(srcPath), file(destPath), true);
    }

    private static boolean copyOrMove(File src, File dest, boolean move) {
        if (src == null || dest == null || !src.exists() || src.equals(dest)) {
            return false;
        }
        if (src.isDirectory()) {
            if (!createOrExistsDir(dest.getAbsolutePath())) {
                return false;
            }
            File[] files = src.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (!copyOrMove(f, new File(dest, f.getName()), move)) {
                        return false;
                    }
                }
            }
            return !move || src.delete();
        }
        if (dest.exists() && !dest.delete()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !createOrExistsDir(parent.getAbsolutePath())) {
            return false;
        }
        if (move && src.renameTo(dest)) {
            return true;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            return false;
        }
        return !move || src.delete();
    }
}
