/*
 * A serializable concrete entry value object whose two constructors forward to the abstract
 * parent, the protected one passing pkField through.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class SpecificInformationEntryInfo extends AbstractSpecificInformationEntryInfo implements Serializable 
{
    public SpecificInformationEntryInfo()
    {
        super();
    }
    protected SpecificInformationEntryInfo(String pkField)
    {
        super(pkField);
    }
}
