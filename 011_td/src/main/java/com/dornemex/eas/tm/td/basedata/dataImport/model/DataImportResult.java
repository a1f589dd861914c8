/*
 * Serializable holder for the success count, failure count and message text of one copy-down run.
 */
package com.dornemex.eas.tm.td.basedata.dataImport.model;


/**
 * Counts and messages of a configuration copy-down.
 */
public class DataImportResult implements java.io.Serializable
{
    /**
     * Both counts start at 0 and detailMsg at null until set; the setters accept any value,
     * including negatives, without checks.
     */
    private int successCount;
    private int failCount;
    private String detailMsg;

    public int getSuccessCount()
    {
        return successCount;
    }
    public void setSuccessCount(int successCount)
    {
        this.successCount = successCount;
    }
    public int getFailCount()
    {
        return failCount;
    }
    public void setFailCount(int failCount)
    {
        this.failCount = failCount;
    }
    public String getDetailMsg()
    {
        return detailMsg;
    }
    public void setDetailMsg(String detailMsg)
    {
        this.detailMsg = detailMsg;
    }
}
