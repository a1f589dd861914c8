/*
 * Base for readers that pull rows from an external file; it extends the SAX DefaultHandler, so
 * subclasses can also serve as XML parse handlers. The abstract members give the reading cycle:
 * open a file through an openFile overload, loop hasNext and getNext for map rows, then close.
 * Here the sheet-specific openFile overloads and calculatorRowCount do nothing, and the record
 * pair reports no records, so each subclass overrides what it supports.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

import org.xml.sax.helpers.DefaultHandler;

public abstract class AbstractExternalDataReader extends DefaultHandler implements Serializable {

    protected String fileName = null;

    protected String fileType = null;

    protected String productName = null;

    protected String version = null;

    protected ExternalStructInfo info = new ExternalStructInfo();

    protected ExternalDataRowInfo rowInfo = new ExternalDataRowInfo();

    protected Locale locale = null;

    protected ExternalStructInfo structInfo;

    public ExternalStructInfo getStructInfo() {
        return structInfo;
    }

    public void setStructInfo(ExternalStructInfo structInfo) {
        // Stores a clone rather than the caller's object; a null argument throws
        // NullPointerException.
        this.structInfo = (ExternalStructInfo) structInfo.clone();
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the file name and takes its last three characters as the file type.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
        if (fileName == null) {
            return;
        }
        int length = fileName.length();
        // For "data.xls" this gives "xls"; a name shorter than three characters makes substring
        // throw StringIndexOutOfBoundsException.
        fileType = fileName.substring(length - 3, length);
    }

    public String getFileType() {
        return fileType;
    }

    public abstract void openFile(String fileName) throws FileFormatNotStandardException;

    public abstract void openFile(File file) throws FileFormatNotStandardException;

    public abstract void openFile(InputStream file) throws FileFormatNotStandardException, IOException;

    public void openFile(String fileName, String sheetName) throws FileFormatNotStandardException {
    }

    public void openFile(File file, String sheetName) throws FileFormatNotStandardException {
    }

    public void openFile(InputStream file, String sheetName) throws FileFormatNotStandardException {
    }

    public void openFile(String fileName, int sheetIndex) throws FileFormatNotStandardException {
    }

    public void calculatorRowCount() {
    }

    public void setLocacle(Locale l) {
        locale = l;
    }

    /**
     * The argument is ignored; the stored locale is returned.
     */
    public Locale getLocacle(Locale l) {
        return locale;
    }

    public abstract ExternalStructInfo getExternalStructInfo();

    public abstract ExternalDataRowInfo getExternalDataRowInfo();

    public abstract boolean hasNext() throws TaskRunnerException;

    public abstract Map getNext() throws TaskRunnerException;

    /**
     * Returns false here, so a subclass that does not override it gives BlockDataReader no blocks.
     */
    public boolean hasNextRecord() throws TaskRunnerException {
        return false;
    }

    public IRecord getNextRecord() throws TaskRunnerException {
        return null;
    }

    public abstract int getCurrentRow();

    public abstract int getRowOfCurrentData();

    public abstract void close();
}
