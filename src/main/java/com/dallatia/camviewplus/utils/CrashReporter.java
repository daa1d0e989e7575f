package com.dallatia.camviewplus.utils;

import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

/**
 * Writes a report of the app's threads into LOG_DIR, for a state the app should never reach.
 */
public class CrashReporter {

    private CrashReporter() {
    }

    /**
     * @param tag names the place that found the fault; it becomes part of the file name
     * @return the report file, or null when it could not be written
     */
    public static File saveCrashInfo2File(String tag) {
        File dir = new File(AppUtils.LOG_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "crash-" + tag + "-" + System.currentTimeMillis() + ".log");
        StringBuilder report = new StringBuilder();
        report.append("tag=").append(tag).append('\n')
                .append("model=").append(Build.MODEL).append('\n')
                .append("sdk=").append(Build.VERSION.SDK_INT).append('\n');
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            report.append("\nthread ").append(entry.getKey().getName()).append('\n');
            for (StackTraceElement element : entry.getValue()) {
                report.append("    at ").append(element).append('\n');
            }
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            writer.write(report.toString());
            return file;
        } catch (IOException e) {
            LogUtils.e("CrashReporter", e.toString());
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }
}
