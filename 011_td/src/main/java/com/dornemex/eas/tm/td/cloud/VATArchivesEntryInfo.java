/*
 * Serializable value object whose two constructors only forward to AbstractVATArchivesEntryInfo,
 * one passing pkField along.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class VATArchivesEntryInfo extends AbstractVATArchivesEntryInfo implements Serializable 
{
    public VATArchivesEntryInfo()
    {
        super();
    }
    protected VATArchivesEntryInfo(String pkField)
    {
        super(pkField);
    }
}
