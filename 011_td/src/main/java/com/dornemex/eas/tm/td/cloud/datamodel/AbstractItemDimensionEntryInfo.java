/*
 * Describes one row of an item dimension table. It points back to its ItemDimensionInfo header and
 * ties an item to an alias, display flags, an item format and a statistics period. It also holds
 * links to a report sheet, a row item, a column item, an accounting configuration and a
 * build-taxes group. References are stored as objects and cast back on read, while the two enum
 * properties are stored as int codes and mapped through getEnum.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;

import java.io.Serializable;

public class AbstractItemDimensionEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractItemDimensionEntryInfo()
    {
        this("id");
    }
    protected AbstractItemDimensionEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Get:父
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo getParent()
    {
        // Back-reference to the owning header; the header keeps these rows in its "entry"
        // collection.
        return (com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo item)
    {
        put("parent", item);
    }
    /**
     * Get:科目
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo getItem()
    {
        // Cast to ItemInfo; another type stored under "item" makes this throw ClassCastException.
        return (com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo)get("item");
    }
    public void setItem(com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo item)
    {
        put("item", item);
    }
    /**
     * Get:别名
     */
    public String getAlias()
    {
        return getString("alias");
    }
    public void setAlias(String item)
    {
        setString("alias", item);
    }
    /**
     * Get:是汇总科目
     */
    public boolean isIsSummary()
    {
        // The summary and hide flags are independent booleans; setting one does not change the
        // other.
        return getBoolean("isSummary");
    }
    public void setIsSummary(boolean item)
    {
        setBoolean("isSummary", item);
    }
    /**
     * Get:隐藏
     */
    public boolean isIsHide()
    {
        return getBoolean("isHide");
    }
    public void setIsHide(boolean item)
    {
        setBoolean("isHide", item);
    }
    /**
     * Get:科目定义格式
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.ItemFormatEnum getItemFormat()
    {
        // Item format is stored as an int code and read with getInt before ItemFormatEnum.getEnum
        // maps it.
        return com.dornemex.eas.tm.td.cloud.datamodel.ItemFormatEnum.getEnum(getInt("itemFormat"));
    }
    public void setItemFormat(com.dornemex.eas.tm.td.cloud.datamodel.ItemFormatEnum item)
    {
		// Null is ignored, so the earlier format code stays in place.
		if (item != null) {
        setInt("itemFormat", item.getValue());
		}
    }
    /**
     * Get:档案构造器
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlInfo getArchiveUrl()
    {
        // The archive link is stored as an ArchiveUrlInfo object, not as a string.
        return (com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlInfo)get("archiveUrl");
    }
    public void setArchiveUrl(com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlInfo item)
    {
        put("archiveUrl", item);
    }
    /**
     * Get:统计期间
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.StatPeriodEnum getStatPeriod()
    {
        // The statistics period follows the same int-code pattern as item format, and its setter
        // likewise skips null.
        return com.dornemex.eas.tm.td.cloud.datamodel.StatPeriodEnum.getEnum(getInt("statPeriod"));
    }
    public void setStatPeriod(com.dornemex.eas.tm.td.cloud.datamodel.StatPeriodEnum item)
    {
		if (item != null) {
        setInt("statPeriod", item.getValue());
		}
    }
    /**
     * Get:申报表
     */
    public com.dornemex.eas.tm.td.structure.TaxReportSheetInfo getTaxReportSheet()
    {
        // The report sheet is a TaxReportSheetInfo from the structure package, cast back on read.
        return (com.dornemex.eas.tm.td.structure.TaxReportSheetInfo)get("taxReportSheet");
    }
    public void setTaxReportSheet(com.dornemex.eas.tm.td.structure.TaxReportSheetInfo item)
    {
        put("taxReportSheet", item);
    }
    /**
     * Get:报表行项
     */
    public com.dornemex.eas.tm.td.structure.TaxReportItemInfo getReportRowItem()
    {
        // The row item and the column item share the type TaxReportItemInfo but live under
        // different keys. Swapping the two accessors would compile and silently exchange the
        // values.
        return (com.dornemex.eas.tm.td.structure.TaxReportItemInfo)get("reportRowItem");
    }
    public void setReportRowItem(com.dornemex.eas.tm.td.structure.TaxReportItemInfo item)
    {
        put("reportRowItem", item);
    }
    /**
     * Get:报表列项
     */
    public com.dornemex.eas.tm.td.structure.TaxReportItemInfo getReportColumnItem()
    {
        return (com.dornemex.eas.tm.td.structure.TaxReportItemInfo)get("reportColumnItem");
    }
    public void setReportColumnItem(com.dornemex.eas.tm.td.structure.TaxReportItemInfo item)
    {
        put("reportColumnItem", item);
    }
    /**
     * Get:核算配置
     */
    public com.dornemex.eas.tm.td.basedata.AccountConfigInfo getAccountConfig()
    {
        // The accounting configuration comes from the basedata package and is cast back to
        // AccountConfigInfo on read.
        return (com.dornemex.eas.tm.td.basedata.AccountConfigInfo)get("accountConfig");
    }
    public void setAccountConfig(com.dornemex.eas.tm.td.basedata.AccountConfigInfo item)
    {
        put("accountConfig", item);
    }
    /**
     * Get:建造税金计算分组
     */
    public RealEstateGroupInfo getBuildTaxesGroup()
    {
        // The build-taxes group is a RealEstateGroupInfo from the est package; it is imported by
        // short name, unlike the other reference types here.
        return (RealEstateGroupInfo)get("buildTaxesGroup");
    }
    public void setBuildTaxesGroup(RealEstateGroupInfo item)
    {
        put("buildTaxesGroup", item);
    }    /**
     * Get:项目数据维表-项
     */
    public BOSObjectType getBOSType()
    {
        // Each call returns a new BOSObjectType built from a fixed code string.
        return new BOSObjectType("590BAF22");
    }
}
