/*
 * Serializable entity class whose two constructors only forward to AbstractRealEstateGroupInfo,
 * one with pkField.
 */
package com.dornemex.eas.tm.td.est;

import java.io.Serializable;

public class RealEstateGroupInfo extends AbstractRealEstateGroupInfo implements Serializable 
{
    public RealEstateGroupInfo()
    {
        super();
    }
    protected RealEstateGroupInfo(String pkField)
    {
        super(pkField);
    }
}
