/*
 * Describes an account type that links to one tax item type through the "taxTypeItem" key, with
 * "id" as the default key field and a fixed type code from getBOSType.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractAccountTypeInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractAccountTypeInfo()
    {
        this("id");
    }
    protected AbstractAccountTypeInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 核算项目定义 's 税金项目类型 property 
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxTypeItem()
    {
        // The stored value is cast to TaxItemTypeInfo, so anything else under that key fails on
        // read.
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxTypeItem");
    }
    public void setTaxTypeItem(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxTypeItem", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("3D98A0F5");
    }
}
