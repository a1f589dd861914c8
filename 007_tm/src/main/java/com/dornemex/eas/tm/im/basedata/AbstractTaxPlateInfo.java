/*
 * Describes one tax control plate as keyed properties on a DataBaseInfo. It holds a status enum
 * stored by string value, enterprise name, plate and extension numbers, remark and HTTP address
 * strings, and a main-plate flag. It links to its PwyDataInfo settings and a UserInfo tax manager.
 * getBOSType returns a fixed type code.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxPlateInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractTaxPlateInfo()
    {
        this("id");
    }
    protected AbstractTaxPlateInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 税控盘信息表 's 状态 property 
     */
    public com.dornemex.eas.tm.im.basedata.TaxPlateStatus getStatus()
    {
        // Only the status's string value is stored, and TaxPlateStatus.getEnum rebuilds it on
        // read.
        return com.dornemex.eas.tm.im.basedata.TaxPlateStatus.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.im.basedata.TaxPlateStatus item)
    {
		// A null status is ignored rather than clearing the key.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object: 税控盘信息表 's 企业名称 property 
     */
    public String getEnterpriseName()
    {
        return getString("enterpriseName");
    }
    public void setEnterpriseName(String item)
    {
        setString("enterpriseName", item);
    }
    /**
     * Object: 税控盘信息表 's 盘号 property 
     */
    public String getPlateNo()
    {
        return getString("plateNo");
    }
    public void setPlateNo(String item)
    {
        setString("plateNo", item);
    }
    /**
     * Object: 税控盘信息表 's 机器扩展号 property 
     */
    public String getExtensionNo()
    {
        return getString("extensionNo");
    }
    public void setExtensionNo(String item)
    {
        setString("extensionNo", item);
    }
    /**
     * Object: 税控盘信息表 's 票务云接口基础数据 property 
     */
    public com.dornemex.eas.tm.im.basedata.PwyDataInfo getPwyData()
    {
        // Links the plate to the PwyDataInfo record whose client id and keys it uses. The cast
        // throws ClassCastException for any other stored type.
        return (com.dornemex.eas.tm.im.basedata.PwyDataInfo)get("pwyData");
    }
    public void setPwyData(com.dornemex.eas.tm.im.basedata.PwyDataInfo item)
    {
        put("pwyData", item);
    }
    /**
     * Object: 税控盘信息表 's 是否主盘 property 
     */
    public boolean isIsMain()
    {
        // isMain is a plain flag. Nothing in this class stops several plates from being marked
        // main.
        return getBoolean("isMain");
    }
    public void setIsMain(boolean item)
    {
        setBoolean("isMain", item);
    }
    /**
     * Object: 税控盘信息表 's 税务管理员 property 
     */
    public com.dornemex.eas.base.permission.UserInfo getTaxManager()
    {
        // The tax manager is held as a UserInfo object under taxManager and cast back on read.
        return (com.dornemex.eas.base.permission.UserInfo)get("taxManager");
    }
    public void setTaxManager(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("taxManager", item);
    }
    /**
     * Object: 税控盘信息表 's 备注 property 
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
     * Object:税控盘信息表's http地址 property
     */
    public String getHttpAddress()
    {
        // The address is a plain string; no URL format is checked on write.
        return getString("httpAddress");
    }
    public void setHttpAddress(String item)
    {
        setString("httpAddress", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // A new BOSObjectType is created on each call from a fixed code.
        return new BOSObjectType("1BEA82B1");
    }
}
