/*
 * Maps a QR key to a tax number as two keyed string properties on an ObjectBaseInfo, with a fixed
 * type code from getBOSType. Nothing here enforces that either value is unique.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractQrKeyRelationInfo extends com.dornemex.eas.framework.ObjectBaseInfo implements Serializable 
{
    public AbstractQrKeyRelationInfo()
    {
        this("id");
    }
    protected AbstractQrKeyRelationInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 二维码key与纳税人识别号的映射关系表 's 纳税人识别号 property 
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
     * Object: 二维码key与纳税人识别号的映射关系表 's 二维码KEY property 
     */
    public String getQrKey()
    {
        return getString("qrKey");
    }
    public void setQrKey(String item)
    {
        setString("qrKey", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // Each call returns a new BOSObjectType for this class's code.
        return new BOSObjectType("C8BFF7D4");
    }
}
