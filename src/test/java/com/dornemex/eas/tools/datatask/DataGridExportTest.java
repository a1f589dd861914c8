/*
 * Exports a grid's query result to an xlsx file on the server, then downloads it in chunks. The
 * context parameters give a title, the main query and a column model of field:caption pairs.
 * dataGridExport returns the file's size. The loop then calls downLoadFile for the file named by
 * the file uuid, one position at a time, until that size is reached. The bytes are opened as a
 * workbook, and the first sheet is searched for the template's number.
 */
package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.eas.tools.datatask.util.FileTransferInfo;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;

/** A grid's query is exported to an Excel file on the server and downloaded in chunks. */
class DataGridExportTest
{
    @Test
    void exportsQueryRowsAndDownloads() throws Exception
    {
        DatataskTestSupport.boot();
        // The template stored here supplies the row that the exported query must contain.
        DatataskTestSupport.template("DTGRID1");
        DatataskParameter p = new DatataskParameter();
        p.setContextParam(new HashMap());
        p.putContextParam("title", "Templates");
        p.putContextParam("mainQueryPK", "com.dornemex.eas.tools.datatask.app.DIETemplateQuery");
        p.putContextParam("columnModel", "number:Number;name:Name");
        p.setFileUuId(GlobalFunction.getUuID());
        p.setLogUuID(GlobalFunction.getUuID());
        p.setFileType("xlsx");
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();

        long size = ((Long) drs.dataGridExport(p).getData()).longValue();
        assertTrue(size > 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map down = new HashMap();
        down.put("fileName", p.getFileUuId() + ".xlsx");
        // The position advances by each chunk's read size rather than its buffer length, so a
        // short last chunk is counted correctly. For example, a 10000-byte file read in 4096-byte
        // chunks is fetched from 0, 4096 and 8192.
        for (long pos = 0; pos < size;) {
            down.put("pos", Long.valueOf(pos));
            FileTransferInfo chunk = (FileTransferInfo) drs.downLoadFile(down).getData();
            out.write(chunk.getBuf(), 0, chunk.getReadSize());
            pos += chunk.getReadSize();
        }

        // The number of bytes collected must equal the size that dataGridExport reported.
        assertEquals(size, out.size());
        try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(out.toByteArray()))) {
            boolean found = false;
            Sheet s = wb.getSheetAt(0);
            for (Row r : s)
                for (int c = 0; c < r.getLastCellNum(); c++)
                    found |= r.getCell(c) != null && "DTGRID1".equals(r.getCell(c).toString());
            assertTrue(found, "the template's row is in the file");
        }
    }
}
