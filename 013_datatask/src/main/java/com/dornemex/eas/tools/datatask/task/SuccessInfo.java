/*
 * Mutable holder of the row count for one sheet, identified by the owning file's uuid and the
 * sheet's id, with a getter and a setter for each of the three fields.
 */
package com.dornemex.eas.tools.datatask.task;

public class SuccessInfo {
    private int rowCount;
    private int sheetId;
    private String fileUuId;

    public SuccessInfo(String fileUuId, int sheetId, int rowCount) {
        this.fileUuId = fileUuId;
        this.sheetId = sheetId;
        this.rowCount = rowCount;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getSheetId() {
        return this.sheetId;
    }

    public void setSheetId(int sheetId) {
        this.sheetId = sheetId;
    }

    public String getFileUuId() {
        return this.fileUuId;
    }

    public void setFileUuId(String fileUuId) {
        this.fileUuId = fileUuId;
    }
}
