/*
 * Holds the fields of an archive path record as named values in the inherited DataBaseInfo store.
 * Each getter reads one key and each setter writes that key. Enum-typed properties are stored in
 * raw form, as the enum's value string or int, and getEnum turns them back into constants on read.
 * Setters for those enum properties skip null, so passing null leaves the stored value as it was
 * instead of clearing it.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.MaterialType;
import com.dornemex.eas.tm.td.cloud.TaxArchiveType;
import com.dornemex.eas.tm.td.cloud.companyType;

import java.io.Serializable;

public class AbstractArchiveUrlInfo extends DataBaseInfo implements Serializable 
{
    public AbstractArchiveUrlInfo()
    {
        // The no-argument form fixes the primary key field name to "id". Subclasses that need a
        // different key field use the protected constructor.
        this("id");
    }
    protected AbstractArchiveUrlInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: [BOT]档案路径 's tax_Archive property 
     */
     public TaxArchiveType getArchiveType()
    {
        // archiveType, companyType and materialType are stored as strings, while state below is
        // stored as an int, so each getter and its setter must keep using the same typed accessor.
        return TaxArchiveType.getEnum(getString("archiveType"));
    }
    public void setArchiveType(TaxArchiveType item)
    {
        if (item != null) {
        setString("archiveType", item.getValue());
		}
    }
    /**
     * Object:档案路径's companyType表源属性 
     */
     public companyType getCompanyType()
    {
        return companyType.getEnum(getString("companyType"));
    }
    public void setCompanyType(companyType item)
    {
        if (item != null) {
        setString("companyType", item.getValue());
		}
    }
    /**
     * Object:档案路径's materialType表源属性 
     */
     public MaterialType getMaterialType()
    {
        return MaterialType.getEnum(getString("materialType"));
    }
    public void setMaterialType(MaterialType item)
    {
        if (item != null) {
        setString("materialType", item.getValue());
		}
    }
    /**
     * Object: [BOT]档案路径 's 备注 property 
     */
    public String getRemark()
    {
        return getString("remark");
    }
    public void setRemark(String item)
    {
        setString("remark", item);
    }
    /**
     * Object: [BOT]档案路径 's 启用状态 property 
     */
     public EnableStateEnum getState()
    {
        return EnableStateEnum.getEnum(getInt("state"));
    }
    public void setState(EnableStateEnum item)
    {
        if (item != null) {
        setInt("state", item.getValue());
		}
    }
    /**
     * Object: [BOT]档案路径 's 生效日期 property 
     */
    public java.util.Date getStartDate()
    {
        return getDate("startDate");
    }
    public void setStartDate(java.util.Date item)
    {
        setDate("startDate", item);
    }
    /**
     * Object: [BOT]档案路径 's 失效日期 property 
     */
    public java.util.Date getToDate()
    {
        return getDate("toDate");
    }
    public void setToDate(java.util.Date item)
    {
        setDate("toDate", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("537B7AD0");
    }
}
