/*
 * Value object for the records that IMTempParam reads and writes; it declares no properties beyond
 * the ones it inherits.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AbstractIMTempParamInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable
{
    public AbstractIMTempParamInfo()
    {
        // Defaults the primary-key field name to "id".
        this("id");
    }
    protected AbstractIMTempParamInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("F76122AE");
    }
}
