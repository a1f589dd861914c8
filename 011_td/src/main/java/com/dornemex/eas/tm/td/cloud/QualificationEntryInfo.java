/*
 * Serializable qualification entry data class. Both constructors only call the
 * AbstractQualificationEntryInfo ones.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class QualificationEntryInfo extends AbstractQualificationEntryInfo implements Serializable 
{
    public QualificationEntryInfo()
    {
        super();
    }
    protected QualificationEntryInfo(String pkField)
    {
        super(pkField);
    }
}
