/*
 * Lets several sheet writers fill one workbook. Each instance skips creating a workbook of its own
 * and forwards workbook access, sheet registration and processFile to the shared Excel2007Writer,
 * so any one of them can finish the file, but only after every sheet has been registered.
 */
package com.dornemex.eas.tools.datatask.export;

import java.io.File;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Writes one sheet into a workbook shared with other sheet writers: the workbook and the sheet
 * files belong to the given Excel2007Writer, which writes the file once every sheet is done.
 */
public abstract class Excel2007SheetWriter extends AbstractExcel2007Writer
{
    private final Excel2007Writer excelWriter;

    public Excel2007SheetWriter(Excel2007Writer excelWriter)
    {
        // false stops the base class from creating a second workbook.
        super(false);
        this.excelWriter = excelWriter;
        // initWb runs on the shared writer once for every sheet writer constructed.
        excelWriter.initWb();
    }

    public Excel2007Writer getExcelWriter()
    {
        return excelWriter;
    }

    public XSSFWorkbook getWb()
    {
        return excelWriter.getWb();
    }

    protected void putSheetFile(String sheetRef, File sheetXml)
    {
        // Registers under the zip entry name without the leading slash, in the shared writer's map
        // and not in this object's own.
        excelWriter.putSheetFile(entryName(sheetRef), sheetXml);
    }

    public void processFile() throws Exception
    {
        excelWriter.processFile();
    }
}
