/*
 * Serializable CSFInfo record whose state and key handling are inherited from AbstractCSFInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class CSFInfo extends AbstractCSFInfo implements Serializable
{
    public CSFInfo()
    {
        super();
    }
    protected CSFInfo(String pkField)
    {
        super(pkField);
    }
}
