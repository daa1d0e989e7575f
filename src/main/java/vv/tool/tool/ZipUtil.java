/*
 * Extracts a zip file into a target folder, creating that folder if needed, and rejects any entry
 * whose resolved path would fall outside it. Entries are read in order from one ZipInputStream.
 * Directory entries only create folders, and file entries are copied through a shared 8 KiB
 * buffer.
 */
package vv.tool.tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Zip archives.
 */
public class ZipUtil {
    /** Extracts every entry of the zip under destDir, keeping the entries' folders. */
    public static void unzip(String zipPath, String destDir) throws Exception {
        File dest = new File(destDir);
        if (!dest.isDirectory() && !dest.mkdirs()) {
            throw new IOException("Cannot create " + destDir);
        }
        // The trailing separator stops a sibling folder such as "out2" from passing the prefix
        // check for "out".
        String root = dest.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // An entry named "../x" resolves above dest, fails this check and aborts the whole
                // extraction.
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Entry outside the target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    // read returns -1 at the end of the current entry, which ends this file's
                    // copy.
                    while ((n = zis.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
