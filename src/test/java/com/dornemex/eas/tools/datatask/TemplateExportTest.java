/*
 * Exercises two template exports. TemplateExport writes a stored template's header rows into a new
 * workbook. ServerTemplateExport copies a file from the server's template folder to a target path
 * and keeps a copy under the client root.
 */
package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.dornemex.eas.tools.datatask.client.ServerTemplateExport;
import com.dornemex.eas.tools.datatask.client.TemplateExport;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;

/** A template's file is exported as an Excel 2007 workbook holding its header rows; a server template is cached in the client home and copied. */
class TemplateExportTest
{
    @Test
    void writesTemplateWorkbook() throws Exception
    {
        DatataskTestSupport.boot();
        DatataskTestSupport.template("DTTPL1");
        File out = new File(Files.createTempDirectory("tpl").toFile(), "tpl.xlsx");
        // Built from the template number and sheet name; the target path is set on it and also
        // passed to export.
        TemplateExport te = new TemplateExport("DTTPL1", "Sheet1");
        te.setFilePath(out.getPath());

        te.export(out.getPath());

        try (FileInputStream in = new FileInputStream(out); Workbook wb = WorkbookFactory.create(in)) {
            Sheet s = wb.getSheetAt(0);
            // Row 1 holds the template number and row 2 the first field key.
            assertEquals("DTTPL1", s.getRow(1).getCell(0).getStringCellValue());
            assertEquals("number", s.getRow(2).getCell(0).getStringCellValue());
        }
    }

    @Test
    void serverTemplateIsCachedInTheClientHomeAndCopied() throws Exception
    {
        DatataskTestSupport.boot();
        String name = "dt4-" + System.nanoTime() + ".xls";
        // The source lies under EAS_HOME in server/template, and the export looks it up by file
        // name.
        File onServer = new File(System.getProperty("EAS_HOME"), "server/template/" + name);
        onServer.getParentFile().mkdirs();
        Files.write(onServer.toPath(), "template bytes".getBytes("UTF-8"));
        File out = new File(Files.createTempDirectory("tpl").toFile(), "copy.xls");

        // The returned path must equal the target path, and the second argument is false.
        String path = new ServerTemplateExport(name).export(out.getPath(), false);

        assertEquals(out.getPath(), path);
        assertEquals("template bytes", new String(Files.readAllBytes(out.toPath()), "UTF-8"));
        // The cached copy is looked up under the folder named by the easclient.root property.
        File cached = new File(System.getProperty("easclient.root"), "template/" + name);
        assertEquals("template bytes", new String(Files.readAllBytes(cached.toPath()), "UTF-8"));
        // An unset root would show up as a folder literally named "null" in the working directory,
        // so none may be there.
        assertFalse(new File("null/template/" + name).exists());
    }
}
