/*
 * Describes one data table filled for a tax report: the TaxDraftRecordInfo it belongs to, the
 * TaxReportSheetInfo template, a starting row and column, a header size, a row count and its cells
 * as a DetailItemDataEntryCollection. Values live under string keys in the inherited property map.
 * The cells are DetailItemDataEntryInfo objects whose getParent returns this type, and that back
 * link is set through the entry's setParent, not by anything in this class.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractDetailItemDataInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractDetailItemDataInfo()
    {
        this("id");
    }
    protected AbstractDetailItemDataInfo(String pkField)
    {
        super(pkField);
        // The entries collection is created empty here and has no setter, so callers add and
        // remove cells on the object returned by getEntries, which is not null right after
        // construction.
        put("entries", new com.dornemex.eas.tm.td.structure.DetailItemDataEntryCollection());
    }
    /**
     * Object:数据表's 税款所属期间property 
     */
    public com.dornemex.eas.tm.td.TaxDraftRecordInfo getReport()
    {
        return (com.dornemex.eas.tm.td.TaxDraftRecordInfo)get("report");
    }
    public void setReport(com.dornemex.eas.tm.td.TaxDraftRecordInfo item)
    {
        put("report", item);
    }
    /**
     * Object:数据表's 报表模板property 
     */
    public com.dornemex.eas.tm.td.structure.TaxReportSheetInfo getSheet()
    {
        return (com.dornemex.eas.tm.td.structure.TaxReportSheetInfo)get("sheet");
    }
    public void setSheet(com.dornemex.eas.tm.td.structure.TaxReportSheetInfo item)
    {
        put("sheet", item);
    }
    /**
     * Object: 数据表 's 起始行 property 
     */
    public int getRow()
    {
        return getInt("row");
    }
    public void setRow(int item)
    {
        setInt("row", item);
    }
    /**
     * Object: 数据表 's 起始列 property 
     */
    public int getCol()
    {
        return getInt("col");
    }
    public void setCol(int item)
    {
        setInt("col", item);
    }
    /**
     * Object: 数据表 's 表头大小 property 
     */
    public int getHeadSize()
    {
        return getInt("headSize");
    }
    public void setHeadSize(int item)
    {
        setInt("headSize", item);
    }
    /**
     * Object: 数据表 's 行数量 property 
     */
    public int getRowCount()
    {
        return getInt("rowCount");
    }
    public void setRowCount(int item)
    {
        setInt("rowCount", item);
    }
    /**
     * Object:数据表's 单元格valueproperty 
     */
    public com.dornemex.eas.tm.td.structure.DetailItemDataEntryCollection getEntries()
    {
        // Casts the value stored under "entries"; putting something of another type under that key
        // through the inherited put would make this cast fail.
        return (com.dornemex.eas.tm.td.structure.DetailItemDataEntryCollection)get("entries");
    }
    public BOSObjectType getBOSType()
    {
        // DetailItemDataFactory uses this same type string to obtain IDetailItemData service
        // objects.
        return new BOSObjectType("C19CCA04");
    }
}
