/*
 * Describes one imported spreadsheet file: its id, its name and a thread-safe map from sheet id to
 * per-sheet details. Sheets are registered with add and found again by id, by name or by the
 * object name of their struct info. getSheetList hands out a copy of the current values. Each
 * ExcelSheetInfo carries its own struct and row-position objects, which callers fill in.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.eas.tools.datatask.IFileInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExcelInfo implements IFileInfo {

    private String fileName;
    
    private String fileUuId;
    
    /**
     * Keyed by sheet id. A ConcurrentHashMap lets sheets be added and read from several threads,
     * but its iteration order is not defined.
     */
    private final ConcurrentHashMap<Integer, ExcelSheetInfo> sheetList 
                = new ConcurrentHashMap<Integer, ExcelSheetInfo>();
    
    public ExcelInfo(String fileUuId, String fileName) {
        this.fileName = fileName;
        this.fileUuId = fileUuId;
    }
    
    public ExcelSheetInfo get(int sheetId) {
        return sheetList.get(sheetId);
    }
    
    /**
     * Scans every sheet in turn. With two sheets of the same name, whichever the map yields first
     * wins. A name that matches nothing, including null, gives null.
     */
    public ExcelSheetInfo get(String sheetName) {
        for(Map.Entry<Integer, ExcelSheetInfo> entry : sheetList.entrySet()) {
            ExcelSheetInfo sheetInfo = entry.getValue();
            String _sheetName = sheetInfo.getSheetName();
            if(_sheetName.equals(sheetName)) {
                return sheetInfo;
            }
        }
        return null;
    }
    
    /**
     * Collects every sheet whose struct info reports an object name equal to the argument. Returns
     * an empty list, not null, when none match.
     */
    public List<ExcelSheetInfo> getBySolution(String solution) {
        List<ExcelSheetInfo> list = new ArrayList<ExcelSheetInfo>();
        for(Map.Entry<Integer, ExcelSheetInfo> entry : sheetList.entrySet()) {
            ExcelSheetInfo sheetInfo = entry.getValue();
            String _solution = sheetInfo.getStructInfo().getObjectName();
            if(_solution.equals(solution)) {
                list.add(sheetInfo);
            }
        }
        return list;
    }
    
    /**
     * putIfAbsent keeps the first sheet registered under an id, so a later add with the same id is
     * ignored rather than replacing it.
     */
    public void add(int sheetId, ExcelSheetInfo excelSheetInfo) {
        sheetList.putIfAbsent(sheetId, excelSheetInfo);
    }
    
    /**
     * Non-static inner class, so instances are built through an existing object as excelInfo.new
     * ExcelSheetInfo(id, name). Struct and row info start as fresh objects, not null.
     */
    public class ExcelSheetInfo {
        
        private String sheetName;
        private int sheetId;
        private int rowCount;
        private String templateNo;
        private ExternalStructInfo structInfo = new ExternalStructInfo();
        private ExternalDataRowInfo rowInfo = new ExternalDataRowInfo();
        
        public ExcelSheetInfo (int sheetId, String sheetName) {
            this.sheetId = sheetId;
            this.sheetName = sheetName;
        }

        public String getSheetName() {
            return sheetName;
        }

        public void setSheetName(String sheetName) {
            this.sheetName = sheetName;
        }

        public int getSheetId() {
            return sheetId;
        }

        public void setSheetId(int sheetId) {
            this.sheetId = sheetId;
        }

        public int getRowCount() {
            return rowCount;
        }

        /**
         * Stores four less than the value given, so setRowCount(10) makes getRowCount return 6,
         * and any argument below 4 gives a negative count.
         */
        public void setRowCount(int rowCount) {
            this.rowCount = rowCount - 4;
        }

        public String getTemplateNo() {
            return templateNo;
        }

        public void setTemplateNo(String templateNo) {
            this.templateNo = templateNo;
        }

        public ExternalStructInfo getStructInfo() {
            return structInfo;
        }

        public void setStructInfo(ExternalStructInfo structInfo) {
            this.structInfo = structInfo;
        }

        public ExternalDataRowInfo getRowInfo() {
            return rowInfo;
        }

        public void setRowInfo(ExternalDataRowInfo rowInfo) {
            this.rowInfo = rowInfo;
        }
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String getFileUuId() {
        return fileUuId;
    }

    public void setFileUuId(String fileUuId) {
        this.fileUuId = fileUuId;
    }

    /**
     * Copies the current values into a new ArrayList, so changing the list leaves the map
     * untouched. The order follows map iteration.
     */
    public List<ExcelSheetInfo> getSheetList() {
        List<ExcelSheetInfo> list = new ArrayList<ExcelSheetInfo>();
        Iterator<ExcelSheetInfo> iter = sheetList.values().iterator();
        while (iter.hasNext()) {
            list.add(iter.next());
        }
        return list;
    }
    
}
