/*
 * Builds an .xlsx file from a POI workbook plus sheet XML files written elsewhere. putSheetFile
 * registers one file per zip entry name. processFile writes the workbook to a temporary template,
 * copies it entry by entry into produceFileName, and substitutes the registered file for any entry
 * of the same name; it then deletes the template and the sheet files. The class also tracks which
 * sheet ids received error sheets, which were not imported, and a one-way imported flag. initWb
 * must run before processFile, which writes whatever getWb holds.
 */
package com.dornemex.eas.tools.datatask.export;

import com.dornemex.eas.tools.datatask.util.GlobalFunction;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Excel2007Writer {
    private static final Logger logger = Logger.getLogger(Excel2007Writer.class);
    private String produceFileName;
    /**
     * Holds null until initWb runs.
     */
    private final AtomicReference<XSSFWorkbook> atomicWb = new AtomicReference<XSSFWorkbook>(null);
    /**
     * Keys are zip entry names, because substitute compares them with the template's entry names.
     */
    private ConcurrentHashMap<String, File> sheet_file = new ConcurrentHashMap<String, File>();
    private Set<Integer> errSheets = new HashSet<Integer>();
    private Set<Integer> notImportSheets = new HashSet<Integer>();
    private AtomicBoolean isImported = new AtomicBoolean(false);

    public Excel2007Writer(String produceFileName) {

        this.produceFileName = produceFileName;
    }

    /**
     * Repeated calls keep the existing workbook.
     */
    public void initWb() {
        if (atomicWb.get() == null) {
            atomicWb.compareAndSet(atomicWb.get(), new XSSFWorkbook());
        }
    }

    /**
     * Reports the imported flag, not the contents of errSheets; it becomes true only after
     * setImported.
     */
    public boolean hasErrSheets() {
        return isImported.get();
    }

    public void setImported() {
        // One-way: no method resets the flag to false.
        isImported.compareAndSet(false, true);
    }

    /**
     * Returns the field itself, not a copy, so callers read it without holding this lock.
     */
    public synchronized Set<Integer> getErrSheets() {
        return errSheets;
    }

    public synchronized void addErrSheet(int errSheetId) {
        errSheets.add(errSheetId);
    }

    public synchronized Set<Integer> getNotImportSheets() {
        return notImportSheets;
    }

    /**
     * Removes error-sheet ids from the argument set itself before merging. For example, errSheets
     * {1} and argument {1,2} add only 2, and the caller's set becomes {2}. Ids added to errSheets
     * later are not removed from notImportSheets.
     */
    public synchronized void setNotImportSheets(Set<Integer> notImportSheets) {
        notImportSheets.removeAll(errSheets);
        this.notImportSheets.addAll(notImportSheets);
    }

    protected String getProduceFileName() {
        return produceFileName;
    }

    protected void setProduceFileName(String produceFileName) {
        this.produceFileName = produceFileName;
    }

    public XSSFWorkbook getWb() {
        return atomicWb.get();
    }

    protected void putSheetFile(String sheetRef, File sheetXml) {
        // The first file registered for an entry name wins; later ones are ignored.
        sheet_file.putIfAbsent(sheetRef, sheetXml);
    }

    public void processFile() throws Exception {
        FileOutputStream os = null;
        FileOutputStream out = null;
        try {
            // 生成模板
            final String defalutTempleteName = GlobalFunction.getUuID() + ".xlsx";
            os = new FileOutputStream(defalutTempleteName);
            atomicWb.get().write(os);
            File templateFile = new File(defalutTempleteName);

            // 创建zip文件流，用sheet_file中的xml替换templateFile中同名的条目
            out = new FileOutputStream(produceFileName);
            // Closing the zip stream inside substitute also closes out; the later close in finally
            // repeats it.
            substitute(templateFile, sheet_file, out);
            // 删除临时文件

            if (templateFile.isFile() && templateFile.exists()) {
                templateFile.delete();
            }
            // Runs only after a successful merge; if anything above throws, the template and sheet
            // files are left on disk.
            Iterator it = sheet_file.keySet().iterator();
            logger.info("sheet_file文件个数：" + sheet_file.size() + ",hasNext：" + it.hasNext());
            while (it.hasNext()) {
                File file = sheet_file.get(it.next());
                if (file != null && file.exists() && file.isFile()) {
                    logger.info("引出任务服务器端生成的临时文件大小：" + file.length());
                    file.delete();
                } else {
                    logger.error("引出任务服务器端生成的临时文件失败：" + file.getPath() + "," + file.getName());
                }
            }
        } catch (Exception e) {
            logger.error("生成服务端文件出错：" + e.getMessage(), e);
            // Rethrown after logging so the caller sees the failure.
            throw e;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
                logger.error(e);
            }

            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                logger.error(e);
            }
        }

    }

    /**
     * Copies every entry of zipfile to out under the same name. When map has a file under that
     * name, the file's bytes replace the entry's content. Map keys that match no entry are
     * ignored.
     */
    private static void substitute(File zipfile, Map map, OutputStream out) throws IOException {
        ZipOutputStream zos = null;
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipfile);
            zos = new ZipOutputStream(out);

            Enumeration<ZipEntry> en = (Enumeration<ZipEntry>) zip.entries();
            while (en.hasMoreElements()) {
                ZipEntry ze = en.nextElement();

                if (!map.containsKey(ze.getName())) {
                    zos.putNextEntry(new ZipEntry(ze.getName()));
                    InputStream is = zip.getInputStream(ze);
                    copyStream(is, zos);
                } else {
                    zos.putNextEntry(new ZipEntry(ze.getName()));
                    InputStream is = new FileInputStream((File) map.get(ze.getName()));
                    copyStream(is, zos);
                }
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // The failure becomes an IOException carrying only the message, not the cause.
            throw new IOException(e.getMessage());
        } finally {
            try {
                if (zos != null)
                    zos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (zip != null)
                    zip.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Copies until read returns -1, then closes in but not out, because the zip stream goes on
     * receiving later entries.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] chunk = new byte[1024];
            int count;
            while ((count = in.read(chunk)) >= 0) {
                out.write(chunk, 0, count);
            }
            out.flush();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new IOException(e.getMessage());
        } finally {
            in.close();
        }
    }
}
