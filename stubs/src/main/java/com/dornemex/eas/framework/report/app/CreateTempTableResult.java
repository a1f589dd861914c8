// Stand-in for the platform's com.dornemex.eas.framework.report.app.CreateTempTableResult.
package com.dornemex.eas.framework.report.app;

/** A temporary table made by a select-into, and how many rows it got. */
public class CreateTempTableResult implements java.io.Serializable
{
    private String tempTable;
    private int successNum;
    public String getTempTable() { return tempTable; }
    public void setTempTable(String s) { tempTable = s; }
    public int getSuccessNum() { return successNum; }
    public void setSuccessNum(int n) { successNum = n; }
}
