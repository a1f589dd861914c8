/*
 * Collects records that failed import into error sheets of the Excel2007Writer held by each file's
 * ExcelParam. State is keyed by file UUID and by a flag made of the UUID plus the sheet id. The
 * first error for a file initializes that file's workbook, and the first error for a sheet
 * creates, opens and writes the header of an Excel2007SheetErrorWriter for that sheet. Every error
 * record then gets an ErrorReason value and is written through its sheet's writer.
 * closeALLExcelSheet must be called at the end to close every writer.
 */
package com.dornemex.eas.tools.datatask.export;

import com.dornemex.bos.util.EASResource;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.record.RecordCollection;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.tools.datatask.task.util.ExcelParam;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MultiExcel2007SheetErrorManager
{
    /**
     * sheet错误信息管理
     * a.Error_Reason 错误原因列
     * b.对错误的Sheet中，如果原数据表中没有错误信息列 
     *   则增加错误信息列 ，否则使用原数据表中的错误信息列
     * c.对错误的Sheet中，是否需要修改正常的行的错误信息，没法确定
     * d.对正确导入的Sheet，删除原数据表中的错误信息列   
     */
    private Map<String, ExcelParam> expMap;
    
    /**
     * 记录已经处理过的sheet
     */
    private Set<String> sheets = new HashSet<String>();
    
    /**
     * File UUIDs whose workbook has already been initialized with initWb.
     */
    private Set<String> excels = new HashSet<String>();
    
    /**
     * 记录每个错误Sheet的Excel流
     */
    private Map<String, IExternalExcelDataWriter> errSheetWriterMap = new HashMap<String, IExternalExcelDataWriter>();
    
    public MultiExcel2007SheetErrorManager(Map<String, ExcelParam> expMap)
    {
        this.expMap = expMap;
    }
    
    /**
     * Single-file form: the one ExcelParam is keyed by its own task's file UUID, which is the key
     * writeErrSheet looks up.
     */
    public MultiExcel2007SheetErrorManager(ExcelParam exp)
    {
        expMap = new HashMap<String, ExcelParam>(1);
        expMap.put(exp.getTaskParam().getFileUuId(), exp);
        
    }
    
    /**
     * 设置ErrorReason
     * 
     * @param coll
     */
    public void writeErrSheet(RecordCollection coll)
            throws TaskRunnerException
    {
        Iterator iter = coll.iterator();
        while (iter.hasNext()) {
            IRecord rec = (IRecord) iter.next();
            writeErrSheet(rec);
        }
    }
    
    /**
     * Uses the localized notImport text as the reason.
     */
    public void writeErrSheet(IRecord rec) throws TaskRunnerException
    {
        String errMsg = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
                "notImport");
        writeErrSheet( errMsg, rec);
    }
    
    public void writeErrSheet(String errMsg, IRecord rec) throws TaskRunnerException
    {
        String fileUuId = rec.getFileUuId();
        /**
         * 对于多个Excel文件
         * sheetId Excel的sheetId
         * sheetId可能会错误
         */
        int sheetId = rec.getSheetId();
        // Sheet key, e.g. file UUID abc and sheet 2 give abc_2, so the same sheet id in another
        // file gets a separate writer.
        String _sheet_flag = fileUuId + "_" + sheetId;
        
        // The record's file UUID must be a key of expMap.
        ExcelParam exp = expMap.get(fileUuId);
        if (!excels.contains(fileUuId)) {
            exp.getExcelWriter().initWb();
            excels.add(fileUuId);
        }
        if (!sheets.contains(_sheet_flag)) {
            DatataskParameter taskParam = exp.getTaskParam();
            String sheetName = taskParam.getSheetIdAndName().get(
                    sheetId);
            IExternalExcelDataWriter errSheetWriter = new Excel2007SheetErrorWriter(
                    (exp.getExcelWriter()));
            exp.getExcelWriter().addErrSheet(sheetId);
            // The sheet name is set before openWriter, and setDimension and writeStruct follow it,
            // so the struct header is the first thing written to each error sheet.
            errSheetWriter.setSheetName(sheetName);
            errSheetWriter.openWriter();
            // Passes five rows and one column for each field of the sheet's structure.
            errSheetWriter.setDimension(5, exp
                    .getStructMap().get(sheetId).getFieldCollection().size());
            errSheetWriter.writeStruct(exp.getStructMap()
                    .get(sheetId));
            sheets.add(_sheet_flag);
            errSheetWriterMap.put(_sheet_flag, errSheetWriter);
        }
        DataToken value = new DataToken();
        value.name = "ErrorReason";
        String errFieldDesc = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
                "errorReason");
        value.desc = errFieldDesc;
        value.data = errMsg;
        // The reason is stored in the record itself under ErrorReason before the record's map is
        // written, so the caller's record keeps this entry afterwards.
        rec.put(value.name, value);
        errSheetWriterMap.get(_sheet_flag).writeLine(rec.getMap());
    }
    
    public void closeALLExcelSheet() throws TaskRunnerException
    {
        for (IExternalExcelDataWriter sheetWriter : this.errSheetWriterMap
                .values()) {
            sheetWriter.closeWriter();
        }
        
    }
    
    /**
     * Marks the file's writer through setImported. The UUID must be a key of expMap.
     */
    public void setIsImported(String fileUuId)
    {
        ExcelParam exp = this.expMap.get(fileUuId);
        Excel2007Writer errExcelWriter = exp
                .getExcelWriter();
        errExcelWriter.setImported();
    }
}
