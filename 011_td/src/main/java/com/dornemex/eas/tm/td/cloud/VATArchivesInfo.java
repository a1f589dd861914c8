/*
 * Serializable value object whose two constructors only forward to AbstractVATArchivesInfo, one
 * passing pkField along.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class VATArchivesInfo extends AbstractVATArchivesInfo implements Serializable 
{
    public VATArchivesInfo()
    {
        super();
    }
    protected VATArchivesInfo(String pkField)
    {
        super(pkField);
    }
}
