/*
 * Serializable value object for BSC records; its fields come from AbstractBSCInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class BSCInfo extends AbstractBSCInfo implements Serializable
{
    public BSCInfo()
    {
        super();
    }
    protected BSCInfo(String pkField)
    {
        super(pkField);
    }
}
