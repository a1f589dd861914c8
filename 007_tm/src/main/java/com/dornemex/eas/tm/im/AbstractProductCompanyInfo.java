/*
 * Links a product code to a control unit as a small value object kept in the inherited key-value
 * store, and declares its own BOSUuid id accessors on top of AbstractObjectValue.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractProductCompanyInfo extends com.dornemex.bos.dao.AbstractObjectValue implements Serializable 
{
    public AbstractProductCompanyInfo()
    {
        this("id");
    }
    protected AbstractProductCompanyInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Output get method
     */
    public com.dornemex.bos.util.BOSUuid getId()
    {
        return getBOSUuid("id");
    }
    /**
     * Output set method
     */
    public void setId(com.dornemex.bos.util.BOSUuid item)
    {
        setBOSUuid("id", item);
    }
    /**
     * Output get method
     */
    public ProductCodeInfo getProductId()
    {
        // The key is named productId but holds the whole ProductCodeInfo object, not an
        // identifier; the cast assumes setProductId wrote it.
        return (ProductCodeInfo)get("productId");
    }
    /**
     * Output set method
     */
    public void setProductId(ProductCodeInfo item)
    {
        put("productId", item);
    }
    /**
     * Output get method
     */
    public com.dornemex.eas.basedata.org.CtrlUnitInfo getCompanyId()
    {
        // Likewise holds a CtrlUnitInfo object under the companyId key.
        return (com.dornemex.eas.basedata.org.CtrlUnitInfo)get("companyId");
    }
    /**
     * Output set method
     */
    public void setCompanyId(com.dornemex.eas.basedata.org.CtrlUnitInfo item)
    {
        put("companyId", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("30A993B5");
    }
}
