/*
 * Value object with a fixed type code and no properties of its own; it extends ObjectBaseInfo
 * rather than the core or bill base classes used by its neighbours.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AbstractTaxControllerMacInfo extends com.dornemex.eas.framework.ObjectBaseInfo implements Serializable
{
    public AbstractTaxControllerMacInfo()
    {
        this("id");
    }
    protected AbstractTaxControllerMacInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1EB4B8F");
    }
}
