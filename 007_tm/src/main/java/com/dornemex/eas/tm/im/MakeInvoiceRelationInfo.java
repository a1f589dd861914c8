/*
 * Serializable subclass of AbstractMakeInvoiceRelationInfo that adds only constructors forwarding
 * to the parent, one passing pkField.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class MakeInvoiceRelationInfo extends AbstractMakeInvoiceRelationInfo implements Serializable
{
    public MakeInvoiceRelationInfo()
    {
        super();
    }
    protected MakeInvoiceRelationInfo(String pkField)
    {
        super(pkField);
    }
}
