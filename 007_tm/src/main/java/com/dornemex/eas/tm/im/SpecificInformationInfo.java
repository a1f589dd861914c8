/*
 * A serializable concrete information value object whose two constructors only forward to
 * AbstractSpecificInformationInfo.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class SpecificInformationInfo extends AbstractSpecificInformationInfo implements Serializable 
{
    public SpecificInformationInfo()
    {
        super();
    }
    protected SpecificInformationInfo(String pkField)
    {
        super(pkField);
    }
}
