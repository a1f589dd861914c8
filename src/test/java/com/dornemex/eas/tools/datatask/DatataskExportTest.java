package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.tools.datatask.util.ZipUtil;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;

/** DT1: an Excel export run through IDatataskRunServer leaves the exported file on the client. */
class DatataskExportTest
{
    @Test
    void excelExportWritesFile() throws Exception
    {
        DatataskTestSupport.boot();
        DatataskTestSupport.template("DTEXP1");
        File target = new File(Files.createTempDirectory("export").toFile(), "templates.xlsx");
        DatataskParameter p = new DatataskParameter();
        p.setSolutionName("DTEXP1");
        p.setAlias("Sheet1");
        p.datataskMode = DatataskMode.ExpMode;
        p.setFileType("xlsx");
        p.setOpenFileName(target.getPath());
        p.setLogUuID(GlobalFunction.getUuID());
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();

        List<String> parts = (List<String>) drs.runSingleTask(p).getData();
        ZipUtil zip = new ZipUtil();
        for (String part : parts)
            zip.unGzipFile(drs.getExportFile(part), p.getOpenFileName());
        zip.close();

        boolean found = false;
        try (FileInputStream in = new FileInputStream(target); Workbook wb = WorkbookFactory.create(in)) {
            for (Row r : wb.getSheetAt(0))
                found |= r.getCell(0) != null && "DTEXP1".equals(r.getCell(0).toString());
        }
        assertTrue(found, "the exported file lists the template");
    }
}
