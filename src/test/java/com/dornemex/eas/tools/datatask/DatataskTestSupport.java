/*
 * Sets up what the datatask tests share: boot() starts the in-process server with a temporary
 * EAS_HOME and creates the T_TEST_DTROW table, template() stores DIE templates, importFile()
 * writes a workbook in the tool's header layout into the server file folder, and count() queries
 * the table. DtRowTransmission is the import plug-in those templates name by default: transmit
 * turns a record's field tokens into a CoreBaseInfo, and submit inserts it as a table row. Its
 * export side reads the template query. boot() has to run first in every test, because the other
 * helpers rely on the server context and the file folder it prepares.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.launcher.ServerBoot;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Locale;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/** Shared set-up of the datatask tests: the in-process server, a row table, a template and its data file. */
public final class DatataskTestSupport
{
    /**
     * Row table that DtRowTransmission fills; FNUMBER and FNAME take the "number" and "name"
     * fields, so tests count imported rows here.
     */
    public static final String TABLE = "T_TEST_DTROW";

    private DatataskTestSupport()
    {
    }

    /** Boots the server side with EAS_HOME in a temporary folder; returns the client context. */
    public static synchronized Context boot() throws Exception
    {
        // Headless mode lets the Swing screens that the tests build be created without a display.
        System.setProperty("java.awt.headless", "true");
        // An EAS_HOME that is already set is kept; otherwise a fresh temporary home is made, and
        // later boot() calls in the same JVM reuse it.
        if (System.getProperty("EAS_HOME") == null)
            System.setProperty("EAS_HOME", Files.createTempDirectory("eashome").toString());
        // The server file folder must exist before importFile and the tests write files into it.
        new File(GlobalFunction.getFilePathForServer()).mkdirs();
        Context ctx = ServerBoot.getClientContext();
        // A context without a locale gets "L2"; a locale that is already set is left alone.
        if (ctx.getLocale() == null)
            ctx.setLocale(new Locale("L2"));
        // "if not exists" makes repeated boot() calls harmless; rows from earlier tests stay in
        // the table, which is why every test uses its own numbers.
        DbUtil.execute(ctx, "create table if not exists " + TABLE + " (FNUMBER varchar(80), FNAME varchar(255))");
        return ctx;
    }

    /**
     * Counts the table rows matching a where clause the caller writes in SQL; the text is
     * concatenated as given, so callers quote their own literals, and the single row of count(*)
     * is read.
     */
    public static int count(Context ctx, String where) throws Exception
    {
        IRowSet rs = DbUtil.executeQuery(ctx, "select count(*) from " + TABLE + " where " + where);
        rs.next();
        return rs.getInt(1);
    }

    /** A template with the fields number and name, imported by DtRowTransmission. */
    public static DIETemplateInfo template(String number) throws Exception
    {
        // Each field pairs a key with a title, "number"/"Number" and "name"/"Name", matching the
        // keys that transmit reads.
        return template(number, DtRowTransmission.class.getName(), new String[][] {{"number", "Number"}, {"name", "Name"}});
    }

    /** A template of the given import plug-in and fields (key and title). */
    public static DIETemplateInfo template(String number, String plugin, String[][] fields) throws Exception
    {
        // The sheet name "Sheet1" is the name importFile gives its sheet, and an import limit of
        // 1000 records is set.
        DIETemplateInfo t = new DIETemplateInfo();
        t.setNumber(number);
        t.setName("rows " + number);
        t.setSheetName("Sheet1");
        t.setImplementClassName(plugin);
        t.setAllowAddNewImport(true);
        t.setImportMaxCount(1000);
        // Field i becomes an entry with seq i, so the entries keep the array's order; for example,
        // "name" at index 1 gets seq 1.
        for (int i = 0; i < fields.length; i++) {
            DIETemplateFieldEntryInfo e = new DIETemplateFieldEntryInfo();
            e.setNumber(fields[i][0]);
            e.setName(fields[i][1]);
            e.setSeq(i);
            t.getFieldEntries().add(e);
        }
        // The template is stored on the server, and the same object is returned, so tests can read
        // its id afterwards.
        DIETemplateFactory.getRemoteInstance().addnew(t);
        return t;
    }

    /** An import file in the tool's layout: product/version, object, field names, descriptions, data. */
    public static File importFile(String number, String[][] rows) throws Exception
    {
        // Rows 0 to 3 are the header: product and version, template number, field keys, and field
        // titles; records start at row 4.
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet s = wb.createSheet("Sheet1");
        String[][] head = {{"EAS Cloud", "9.0"}, {number, "rows"}, {"number", "name"}, {"Number", "Name"}};
        int r = 0;
        for (String[] h : head)
            fill(s.createRow(r++), h);
        for (String[] row : rows)
            fill(s.createRow(r++), row);
        // The nanoTime in the name keeps files from repeated runs of the same template number
        // apart.
        File f = new File(GlobalFunction.getFilePathForServer(), number + "-" + System.nanoTime() + ".xlsx");
        try (FileOutputStream out = new FileOutputStream(f)) {
            wb.write(out);
        }
        wb.close();
        return f;
    }

    /**
     * Writes each value as a string cell, with value i in column i.
     */
    private static void fill(XSSFRow row, String[] values)
    {
        for (int i = 0; i < values.length; i++)
            row.createCell(i).setCellValue(values[i]);
    }

    /** The import plug-in of the tests: each record becomes a row of T_TEST_DTROW. */
    public static class DtRowTransmission extends AbstractDataTransmission
    {
        /**
         * Returns null; records of this plug-in are written by submit's SQL insert.
         */
        protected com.dornemex.eas.framework.ICoreBase getController(Context ctx)
        {
            return null;
        }

        /**
         * Copies the "number" and "name" entries into a CoreBaseInfo, unwrapping each DataToken to
         * its data; a missing key gives null.
         */
        public CoreBaseInfo transmit(Hashtable hsData, Context ctx)
        {
            CoreBaseInfo info = new CoreBaseInfo();
            info.put("number", value(hsData.get("number")));
            info.put("name", value(hsData.get("name")));
            return info;
        }

        /**
         * Inserts one parameterised row; any failure is rethrown as TaskExternalException with its
         * message and cause kept.
         */
        public void submit(CoreBaseInfo info, Context ctx) throws com.dornemex.eas.tools.datatask.core.TaskExternalException
        {
            try {
                DbUtil.execute(ctx, "insert into " + TABLE + " (FNUMBER, FNAME) values (?, ?)", new Object[] {info.get("number"), info.get("name")});
            } catch (Exception e) {
                throw new com.dornemex.eas.tools.datatask.core.TaskExternalException(e.getMessage(), e);
            }
        }

        /** Export: the templates of the tool, their number and name. */
        public String getExportQueryInfo(Context ctx)
        {
            // Names the query whose rows exportTransmit reads.
            return "com.dornemex.eas.tools.datatask.app.DIETemplateQuery";
        }

        /**
         * Maps one row of that query to the "number" and "name" keys; an SQLException becomes a
         * TaskExternalException.
         */
        public java.util.Map exportTransmit(com.dornemex.jdbc.rowset.IRowSet rs, Context ctx) throws com.dornemex.eas.tools.datatask.core.TaskExternalException
        {
            try {
                java.util.Map m = new java.util.HashMap();
                m.put("number", rs.getString("number"));
                m.put("name", rs.getString("name"));
                return m;
            } catch (java.sql.SQLException e) {
                throw new com.dornemex.eas.tools.datatask.core.TaskExternalException(e.getMessage(), e);
            }
        }

        /**
         * A DataToken yields its data; any other value, null included, passes through unchanged.
         */
        private static Object value(Object token)
        {
            return token instanceof DataToken ? ((DataToken) token).data : token;
        }
    }
}
