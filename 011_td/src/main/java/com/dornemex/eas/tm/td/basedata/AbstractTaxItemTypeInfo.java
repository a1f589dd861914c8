/*
 * Describes a tax item type with a short name, a sign from TaxItemTypeSignEnum stored by its
 * string value, and a validity flag, all held in inherited key/value slots.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxItemTypeInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractTaxItemTypeInfo()
    {
        this("id");
    }
    protected AbstractTaxItemTypeInfo(String pkField)
    {
        super(pkField);
    }
    public String getSimName()
    {
        return getString("simName");
    }
    public void setSimName(String item)
    {
        setString("simName", item);
    }
    public TaxItemTypeSignEnum getSign()
    {
        return TaxItemTypeSignEnum.getEnum(getString("sign"));
    }
    /**
     * A null sign is ignored, so the stored sign cannot be cleared through this setter.
     */
    public void setSign(TaxItemTypeSignEnum item)
    {
		if (item != null) {
        setString("sign", item.getValue());
		}
    }
    /**
     * isValid is a primitive boolean, so the type is always either valid or not, never unset, when
     * read here.
     */
    public boolean isIsValid()
    {
        return getBoolean("isValid");
    }
    public void setIsValid(boolean item)
    {
        setBoolean("isValid", item);
    }        public BOSObjectType getBOSType()
    {
        return new BOSObjectType("DB8AF7A6");
    }
}
