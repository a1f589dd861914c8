/*
 * Represents a node in a tree of declaration items built on TreeBaseInfo, with a parent item, the
 * TaxReportSheetInfo it belongs to, a dimension, a status, a scheduled flag and a string kept
 * under hurdleOrder. DetailItemDataEntryInfo refers to items of this type as its column item,
 * which ties each cell of a data table to one item of this tree.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxReportItemInfo extends com.dornemex.eas.framework.TreeBaseInfo implements Serializable 
{
    public AbstractTaxReportItemInfo()
    {
        this("id");
    }
    protected AbstractTaxReportItemInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:申报项目's 上级property 
     */
    public com.dornemex.eas.tm.td.structure.TaxReportItemInfo getParent()
    {
        // The parent has this same type, which is what lets items nest into a tree.
        return (com.dornemex.eas.tm.td.structure.TaxReportItemInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.structure.TaxReportItemInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:申报项目's 申报明细表property 
     */
    public com.dornemex.eas.tm.td.structure.TaxReportSheetInfo getReportSheet()
    {
        return (com.dornemex.eas.tm.td.structure.TaxReportSheetInfo)get("reportSheet");
    }
    public void setReportSheet(com.dornemex.eas.tm.td.structure.TaxReportSheetInfo item)
    {
        put("reportSheet", item);
    }
    /**
     * Object: 申报项目 's 维数 property 
     */
    public com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum getItemDimension()
    {
        // Dimension is stored as an int code, unlike status which is stored as a string;
        // getEnum(int) maps the code back to a ReportItemDimensionEnum.
        return com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum.getEnum(getInt("itemDimension"));
    }
    public void setItemDimension(com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum item)
    {
		// A null dimension leaves the stored int code unchanged.
		if (item != null) {
        setInt("itemDimension", item.getValue());
		}
    }
    /**
     * Object: 申报项目 's 状态 property 
     */
    public com.dornemex.eas.tm.td.StatusEnum getState()
    {
        return com.dornemex.eas.tm.td.StatusEnum.getEnum(getString("state"));
    }
    public void setState(com.dornemex.eas.tm.td.StatusEnum item)
    {
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    /**
     * Object:申报项目's 定期定额/一定期property 
     */
    public boolean isIsScheduled()
    {
        return getBoolean("isScheduled");
    }
    public void setIsScheduled(boolean item)
    {
        setBoolean("isScheduled", item);
    }
    /**
     * Object:申报项目's 签名栏property 
     */
    public String getHurdleOrder()
    {
        // Stored and returned as an unparsed string under the "hurdleOrder" key.
        return getString("hurdleOrder");
    }
    public void setHurdleOrder(String item)
    {
        setString("hurdleOrder", item);
    }
    public BOSObjectType getBOSType()
    {
        // Fixed type string identifying this entity to the BOS framework.
        return new BOSObjectType("854ABC7C");
    }
}
