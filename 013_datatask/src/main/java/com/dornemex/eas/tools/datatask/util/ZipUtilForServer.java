/*
 * Builds one zip from files in the server file folder. Each map entry is resolved to a file there;
 * missing files are logged and skipped, and found files are copied in the map's iteration order
 * under their entry names. Any exception ends the run with false and can leave a partial zip
 * behind.
 */
package com.dornemex.eas.tools.datatask.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

/**
 * Packs export files of the server's file folder into one zip for download.
 */
public class ZipUtilForServer
{
    private static Logger logger = Logger.getLogger(ZipUtilForServer.class);

    private ZipUtilForServer()
    {
    }

    /**
     * @param fileMap server file name (in the server file folder) -> entry name in the zip; a
     *        server name without extension also finds the file with the entry's extension
     * @param zipFilePath the zip to write
     * @return true when the zip was written
     */
    public static boolean compressFiles2Zip(Map<String, String> fileMap, String zipFilePath)
    {
        String dir = GlobalFunction.getFilePathForServer();
        ZipOutputStream zos = null;
        try {
            File zip = new File(zipFilePath);
            // Parent directories are created first; if that fails, the FileOutputStream below
            // throws and the method returns false.
            if (zip.getParentFile() != null)
                zip.getParentFile().mkdirs();
            zos = new ZipOutputStream(new FileOutputStream(zip));
            byte[] buf = new byte[8192];
            for (Iterator<Map.Entry<String, String>> it = fileMap.entrySet().iterator(); it.hasNext();) {
                Map.Entry<String, String> e = it.next();
                File f = new File(dir, e.getKey());
                String entry = e.getValue();
                // Fallback for a key with no extension: key "export01" with entry "Orders.xlsx"
                // tries "export01.xlsx". An entry whose only dot is its first character, such as
                // ".txt", gets no fallback.
                if (!f.exists() && entry.lastIndexOf('.') > 0)
                    f = new File(dir, e.getKey() + entry.substring(entry.lastIndexOf('.')));
                // isFile also skips a directory that happens to match the name.
                if (!f.isFile()) {
                    logger.warn("file to zip not found: " + f);
                    continue;
                }
                // A duplicate entry name makes putNextEntry throw ZipException, which stops the
                // whole zip and returns false.
                zos.putNextEntry(new ZipEntry(entry));
                InputStream in = new FileInputStream(f);
                try {
                    for (int n; (n = in.read(buf)) > 0;)
                        zos.write(buf, 0, n);
                } finally {
                    // Each input file is closed even if copying it fails.
                    in.close();
                }
                zos.closeEntry();
            }
            // Returns true even when some files were skipped because they were missing.
            return true;
        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
            return false;
        } finally {
            if (zos != null) {
                try {
                    // Closing writes the zip's central directory; an error here is only logged and
                    // does not change the value already returned.
                    zos.close();
                } catch (Exception ex) {
                    logger.error(ex.getMessage(), ex);
                }
            }
        }
    }
}
