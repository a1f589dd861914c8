/*
 * Serializable subclass of AbstractMakeInvoiceRelationEntryInfo whose two constructors only
 * forward to the parent, one passing pkField through.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class MakeInvoiceRelationEntryInfo extends AbstractMakeInvoiceRelationEntryInfo implements Serializable
{
    public MakeInvoiceRelationEntryInfo()
    {
        super();
    }
    protected MakeInvoiceRelationEntryInfo(String pkField)
    {
        super(pkField);
    }
}
