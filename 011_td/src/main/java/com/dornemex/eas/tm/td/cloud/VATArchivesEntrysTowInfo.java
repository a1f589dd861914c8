/*
 * Serializable value object whose two constructors only forward to
 * AbstractVATArchivesEntrysTowInfo, one passing pkField along.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class VATArchivesEntrysTowInfo extends AbstractVATArchivesEntrysTowInfo implements Serializable 
{
    public VATArchivesEntrysTowInfo()
    {
        super();
    }
    protected VATArchivesEntrysTowInfo(String pkField)
    {
        super(pkField);
    }
}
