/*
 * Stores the settings for the Pwy interface as keyed string properties on a DataBaseInfo: tax
 * number, client id, client secret, encrypt key and remark. A status enum is kept as its string
 * value. TaxPlateInfo links to this record through its pwyData property. getBOSType returns a
 * fixed type code.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractPwyDataInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractPwyDataInfo()
    {
        this("id");
    }
    protected AbstractPwyDataInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 票务云接口基础数据表 's 纳税人识别号 property 
     */
    public String getTaxNumber()
    {
        return getString("taxNumber");
    }
    public void setTaxNumber(String item)
    {
        setString("taxNumber", item);
    }
    /**
     * Object: 票务云接口基础数据表 's 客户id property 
     */
    public String getClientId()
    {
        return getString("clientId");
    }
    public void setClientId(String item)
    {
        setString("clientId", item);
    }
    /**
     * Object: 票务云接口基础数据表 's 客户授权密钥 property 
     */
    public String getClientSecret()
    {
        // The client secret and encrypt key are stored as ordinary string properties; this class
        // neither transforms nor checks them.
        return getString("clientSecret");
    }
    public void setClientSecret(String item)
    {
        setString("clientSecret", item);
    }
    /**
     * Object: 票务云接口基础数据表 's 加密KEY property 
     */
    public String getEncryptKey()
    {
        return getString("encryptKey");
    }
    public void setEncryptKey(String item)
    {
        setString("encryptKey", item);
    }
    /**
     * Object:票务云接口基础数据表's 备注 property 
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
     * Object: 票务云接口基础数据表 's 状态 property 
     */
    public com.dornemex.eas.tm.im.basedata.PwyDataStatus getStatus()
    {
        return com.dornemex.eas.tm.im.basedata.PwyDataStatus.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.im.basedata.PwyDataStatus item)
    {
		// A null status is skipped, leaving any earlier status in place.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // Each call returns a new BOSObjectType built from this class's fixed code.
        return new BOSObjectType("10D030D6");
    }
}
