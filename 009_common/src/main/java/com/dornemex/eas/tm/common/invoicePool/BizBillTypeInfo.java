/*
 * Serializable info object whose state and behaviour all come from AbstractBizBillTypeInfo; both
 * constructors only call super.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class BizBillTypeInfo extends AbstractBizBillTypeInfo implements Serializable 
{
    public BizBillTypeInfo()
    {
        super();
    }
    protected BizBillTypeInfo(String pkField)
    {
        super(pkField);
    }
}
