/*
 * Creates and opens a data reader for an uploaded file, choosing the type by case-insensitive
 * extension: xls, xlsx, csv, txt or xml, with any other value read as xls. The xlsx reader is
 * opened by file name and receives the standard struct info before opening. Every other reader
 * reads the input stream and is checked against that info afterwards, and then its row count is
 * computed.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.eas.tools.datatask.runtime.AbstractExternalDataReader;
import com.dornemex.eas.tools.datatask.runtime.ExternalCSVDataReader;
import com.dornemex.eas.tools.datatask.runtime.ExternalExcelDataReader;
import com.dornemex.eas.tools.datatask.runtime.ExternalExcelXDataReader;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.runtime.ExternalTextDataReader;
import com.dornemex.eas.tools.datatask.runtime.ExternalXmlDataReader;

import java.io.InputStream;
import java.util.Locale;

public class ReaderUtil {
    public ReaderUtil() {
    }

    /**
     * fileType must be non-null because equalsIgnoreCase is called on it; the stream is ignored
     * for xlsx, and sheetName is used only by the Excel readers.
     */
    public static AbstractExternalDataReader buildReader(String fileType, String fileName, Locale l, String sheetName, InputStream file, ExternalStructInfo standardInfo) throws Exception {
        AbstractExternalDataReader reader = null;
        if (fileType.equalsIgnoreCase("xls")) {
            reader = new ExternalExcelDataReader();
            reader.setLocacle(l);
            reader.openFile(file, sheetName);
        } else if (fileType.equalsIgnoreCase("xlsx")) {
            reader = new ExternalExcelXDataReader();
            reader.setStructInfo(standardInfo);
            reader.setLocacle(l);
            reader.openFile(fileName, sheetName);
        } else if (fileType.equalsIgnoreCase("csv")) {
            reader = new ExternalCSVDataReader();
            reader.setLocacle(l);
            reader.openFile(file);
        } else if (fileType.equalsIgnoreCase("txt")) {
            reader = new ExternalTextDataReader();
            reader.setLocacle(l);
            reader.openFile(file);
        } else if (fileType.equalsIgnoreCase("xml")) {
            reader = new ExternalXmlDataReader();
            reader.setLocacle(l);
            reader.openFile(file);
        } else {
            reader = new ExternalExcelDataReader();
            reader.setLocacle(l);
            reader.openFile(file, sheetName);
        }

        // Skipped for xlsx, which got standardInfo before opening; the other readers set the
        // locale and the standard check on the struct info they built, then count rows.
        if (!(reader instanceof ExternalExcelXDataReader)) {
            ExternalStructInfo structInfo = reader.getExternalStructInfo();
            structInfo.setLocale(l);
            structInfo.isSelfStandard(standardInfo);
            reader.calculatorRowCount();
        }

        return reader;
    }
}
