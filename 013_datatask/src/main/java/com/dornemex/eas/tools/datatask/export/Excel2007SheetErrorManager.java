/*
 * Routes rejected import records into error sheets, one workbook per file id and one
 * Excel2007SheetErrorWriter per (file, sheet) pair. Each record's file uuid selects an ExcelParam
 * in expMap. The first record of a file initialises that file's workbook. The first record of a
 * pair closes the current sheet writer and opens a new one with a header, and every record is then
 * written with an extra ErrorReason value. Only one sheet writer is current at a time, so records
 * should arrive grouped by file and sheet. The last writer is closed only by an explicit
 * closeSheet call.
 */
package com.dornemex.eas.tools.datatask.export;

import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.record.RecordCollection;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.tools.datatask.task.util.ExcelParam;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.util.client.EASResource;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Excel2007SheetErrorManager {
    /**
     * Export parameters keyed by file uuid. Every lookup expects the record's file id to be
     * present; a missing key gives null and the next call throws NullPointerException.
     */
    private Map<String, ExcelParam> expMap;
    /**
     * Workbook writer of the file whose sheet is currently being written; replaced whenever a new
     * file or sheet appears.
     */
    private Excel2007Writer errExcelWriter;
    /**
     * Sheet writer that receives every writeLine; it is null until the first sheet is opened.
     */
    private IExternalExcelDataWriter errSheetWriter;
    /**
     * Flags of the form fileUuId_sheetId for sheets already opened; a flag is never removed, so a
     * sheet is opened at most once.
     */
    private Set<String> sheets = new HashSet<String>();
    /**
     * File ids whose workbook has already been initialised.
     */
    private Set<String> excels = new HashSet<String>();

    public Excel2007SheetErrorManager(Map<String, ExcelParam> expMap) {
        this.expMap = expMap;
    }

    /**
     * Single-file form: wraps one ExcelParam in a map keyed by its task's file uuid.
     */
    public Excel2007SheetErrorManager(ExcelParam exp) {
        expMap = new HashMap<String, ExcelParam>(1);
        expMap.put(exp.getTaskParam().getFileUuId(), exp);
    }

    /**
     * Writes every record of the collection with the default not-imported message.
     */
    public void writeErrSheet(RecordCollection coll) throws TaskRunnerException {
        Iterator iter = coll.iterator();
        while (iter.hasNext()) {
            IRecord rec = (IRecord) iter.next();
            writeErrSheet(rec);
        }
    }

    public void writeErrSheet(IRecord rec) throws TaskRunnerException {
        // The message is read from the resource bundle under key notImport.
        String errMsg = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "notImport");
        writeErrSheet(errMsg, rec);
    }

    /**
     * 导出错误sheet页 <br>
     * 
     * @param errMsg
     * @param rec
     * @throws TaskRunnerException
     */
    public void writeErrSheet(String errMsg, IRecord rec) throws TaskRunnerException {
        String fileUuId = rec.getFileUuId();
        int sheetId = rec.getSheetId();

        // 生成惟一sheet_id 标记字符串
        String _sheet_flag = fileUuId + "_" + sheetId;

        // A file's workbook is initialised only on the first record seen for it.
        if (!excels.contains(fileUuId)) {
            // excelWriter 初始化
            ExcelParam exp = expMap.get(fileUuId);
            // initWb creates a workbook only if the writer has none yet.
            errExcelWriter = exp.getExcelWriter();
            errExcelWriter.initWb();
            excels.add(fileUuId);

            // 关闭上一个sheet
            closeSheet();
        }

        if (!sheets.contains(_sheet_flag)) {
            // 关闭上一个sheet
            closeSheet();

            // Looked up again because the file block above is skipped for files already seen.
            ExcelParam exp = expMap.get(fileUuId);
            errExcelWriter = exp.getExcelWriter();
            DatataskParameter taskParam = exp.getTaskParam();

            String sheetName = taskParam.getSheetIdAndName().get(sheetId);
            errSheetWriter = new Excel2007SheetErrorWriter(errExcelWriter);
            // Records the sheet id in the writer's errSheets, so a later setNotImportSheets leaves
            // this id out.
            errExcelWriter.addErrSheet(sheetId);
            errSheetWriter.setSheetName(sheetName);
            errSheetWriter.openWriter();
            errSheetWriter.setDimension(5,
                    exp.getStructMap().get(sheetId).getFieldCollection().size());
            // The error writer's writeStruct adds the ErrorReason column at column 0 before the
            // header is written.
            errSheetWriter.writeStruct(exp.getStructMap().get(sheetId));
            sheets.add(_sheet_flag);
        }

        DataToken value = new DataToken();
        value.name = "ErrorReason";
        String errFieldDesc = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "errorReason");
        value.desc = errFieldDesc;
        value.data = errMsg;
        // The record itself is modified: its map gains an ErrorReason entry named like the header
        // column, so the message lands in that column.
        rec.put(value.name, value);

        errSheetWriter.writeLine(rec.getMap());
    }

    /**
     * 关闭sheet页面<br>
     * 
     * @throws TaskRunnerException
     */
    public void closeSheet() throws TaskRunnerException {
        // Null before the first sheet is opened. Closing does not clear the field.
        if (errSheetWriter != null) {
            errSheetWriter.closeWriter();
        }
    }

    /**
     * Forwards sheet ids to the file's writer, which drops ids that already have an error sheet.
     */
    public void setNotImportSheets(String fileUuId, Set<Integer> sheetIds) {
        ExcelParam exp = expMap.get(fileUuId);
        Excel2007Writer errExcelWriter = exp.getExcelWriter();
        errExcelWriter.setNotImportSheets(sheetIds);
    }

    /**
     * True when the file's writer holds at least one not-imported sheet id.
     */
    private boolean hasNotImportSheets(String fileUuId) {
        ExcelParam exp = expMap.get(fileUuId);
        Excel2007Writer errExcelWriter = exp.getExcelWriter();
        if (errExcelWriter.getNotImportSheets().size() < 1) {
            return false;
        }
        return true;
    }

    public void setIsImported(String fileUuId) {
        ExcelParam exp = expMap.get(fileUuId);
        Excel2007Writer errExcelWriter = exp.getExcelWriter();
        errExcelWriter.setImported();
    }

    public static void main(String[] args) {

    }

}
