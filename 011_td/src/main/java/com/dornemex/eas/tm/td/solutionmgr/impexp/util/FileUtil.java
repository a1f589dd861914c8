/*
 * Names, creates and reads the files of an export package. Each file's kind is told only by how
 * many dash-separated parts its name has once the extension is removed, so the create methods and
 * the is-methods must keep the same naming scheme. Files are created empty in the page's base
 * path, filled by other code, and table files are then rewritten as Base64 by writeEncodeFile. On
 * the reading side, readFile2String decodes that Base64 text, readFile2Byte returns blob files
 * unchanged, and getFileList returns a folder's names in sorted order.
 */
package com.dornemex.eas.tm.td.solutionmgr.impexp.util;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo;
import com.dornemex.eas.tm.td.solutionmgr.impexp.model.TablePageModel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;

/**
 * Files of an exported solution package. A package is a folder "EXP#number#time" holding, per
 * table page: "table-page.dat" (the SQL, Base64 text), "table-page-ID.dat" (the ids; "table-page-ID-MAIN.dat" for the
 * main table, the four parts ImpProcessor.isMainTable looks for) and one "table-page-column-index.dat" per blob value.
 */
public class FileUtil
{
    public static final String SUFFIX = ".dat";
    private static final String ID_MARK = "ID";
    private static final String MAIN_MARK = "-MAIN";

    private FileUtil()
    {
    }

    /**
     * The result includes the dot and is empty when there is none, e.g. "T-0.dat" gives ".dat" and
     * "README" gives "".
     */
    public static String getFileSuffix(String fileName)
    {
        int i = fileName.lastIndexOf('.');
        return i < 0 ? "" : fileName.substring(i);
    }

    /**
     * Drops any folder part first, then the last extension, e.g. "/pkg/T-0-ID.dat" gives "T-0-ID".
     */
    public static String getFileNoSuffix(String fileName)
    {
        String name = new File(fileName).getName();
        int i = name.lastIndexOf('.');
        return i < 0 ? name : name.substring(0, i);
    }

    private static int parts(String fileName)
    {
        // String.split drops trailing empty strings, so "T-0" has 2 parts and "T-0-ID-MAIN" has 4.
        return getFileNoSuffix(fileName).split("-").length;
    }

    public static boolean isTableFile(String fileName)
    {
        return parts(fileName) == 2;
    }

    public static boolean isTableIdFile(String fileName)
    {
        String name = getFileNoSuffix(fileName);
        // && binds tighter than ||, so a name matches either as 3 parts ending "-ID" ("T-0-ID") or
        // as 4 parts ending "-ID-MAIN" ("T-0-ID-MAIN").
        return parts(fileName) == 3 && name.endsWith("-" + ID_MARK) || parts(fileName) == 4 && name.endsWith("-" + ID_MARK + MAIN_MARK);
    }

    public static boolean isBlobFile(String fileName)
    {
        // A blob name such as "T-0-COL-2" has 4 parts but is not an id name; "T-0-ID-MAIN" also
        // has 4 parts and is excluded by the id check.
        return parts(fileName) >= 4 && !isTableIdFile(fileName);
    }

    public static String createExpFileFolder(String filePath, ExportSolutionMgrInfo mgrInfo) throws BOSException
    {
        // The millisecond timestamp keeps each export of the same number in its own folder; mkdirs
        // returns false if the folder already exists, so the isDirectory check accepts an existing
        // folder.
        File dir = new File(filePath, "EXP#" + mgrInfo.getNumber() + "#" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new BOSException("cannot create " + dir);
        }
        return dir.getPath();
    }

    private static File pageFile(TablePageModel page, String tail) throws BOSException
    {
        File dir = new File(page.getModel().getBasePath());
        // Names the file "<table>-<page><tail>.dat"; createNewFile leaves an existing file as it
        // is, so calling this again returns the same file.
        File f = new File(dir, page.getModel().getTblName() + "-" + page.getPageNo() + tail + SUFFIX);
        try {
            f.createNewFile();
        } catch (IOException e) {
            throw new BOSException(e);
        }
        return f;
    }

    public static File createTableFile(TablePageModel page) throws BOSException
    {
        return pageFile(page, "");
    }

    public static File createTableIdFile(TablePageModel page) throws BOSException
    {
        return pageFile(page, "-" + ID_MARK + (page.getModel().isMainTable() ? MAIN_MARK : ""));
    }

    public static File createBlobFile(TablePageModel page, String columnName, int index) throws BOSException
    {
        // Dashes in the column name become underscores, so a blob name always has exactly 4 parts,
        // e.g. column "A-B", index 1 on table T page 0 gives "T-0-A_B-1.dat".
        return pageFile(page, "-" + columnName.replace("-", "_") + "-" + index);
    }

    /** Rewrites a written text file as Base64, the form readFile2String reads back. */
    public static void writeEncodeFile(File file) throws IOException
    {
        // Reads the whole file into memory and overwrites it, so it must run once, after writing
        // is done; running it twice would make readFile2String return Base64 text instead of the
        // original.
        byte[] data = Files.readAllBytes(file.toPath());
        Files.write(file.toPath(), Base64.getEncoder().encode(data));
    }

    public static String readFile2String(String path) throws BOSException
    {
        try {
            byte[] data = Files.readAllBytes(new File(path).toPath());
            // The MIME decoder skips line breaks in the Base64 text, and the decoded bytes are
            // read as UTF-8.
            return new String(Base64.getMimeDecoder().decode(data), "UTF-8");
        } catch (IOException e) {
            throw new BOSException(e);
        }
    }

    public static byte[] readFile2Byte(String path) throws BOSException
    {
        try {
            // Blob files are not Base64-encoded, so their bytes are returned exactly as stored.
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            throw new BOSException(e);
        }
    }

    public static List<String> getChildFolderList(String path)
    {
        List<String> list = new ArrayList<String>();
        // listFiles returns null when the path is not a folder or cannot be read; the check turns
        // that into an empty list.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    list.add(files[i].getName());
                }
            }
        }
        return list;
    }

    public static String[] getFileList(String path)
    {
        String[] names = new File(path).list();
        if (names == null) {
            return new String[0];
        }
        // The sort is by string, so "T-10.dat" comes before "T-2.dat".
        Arrays.sort(names);
        return names;
    }
}
