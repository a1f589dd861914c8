package com.dornemex.eas.tools.datatask.export;

/**
 * Excel writer: setSheetName must come before openWriter, and setDimension after it but before
 * writeStruct.
 */
public interface IExternalExcelDataWriter extends IExternalDataWriter
{
    
    /**
     * 设置Excel的sheet名,必须在openWriter()方法之前进行设置,否则将使用默认的sheet名
     * 
     * @param sheetName
     *            sheet名
     */
    public void setSheetName(String sheetName);
    
    /**
     * 设置Excel的抬头行数及字段数之后,客户端或者导出器进行一行行数据写入的时候, 进行列远远大于要写入的数据需要的是,
     * 会浪费很多资源.进而影响到导出的效率. 因此,务必在保证行列数目正确的情况下进行相应的设置
     * 
     * @param rows
     *            Excel中行的数目
     * @param cells
     *            Excel中列的数目
     */
    public void setDimension(int rows, int cells);
}
