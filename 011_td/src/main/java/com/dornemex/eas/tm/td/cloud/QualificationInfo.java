/*
 * Serializable qualification data class whose constructors only call the AbstractQualificationInfo
 * ones, the protected one passing pkField.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class QualificationInfo extends AbstractQualificationInfo implements Serializable 
{
    public QualificationInfo()
    {
        super();
    }
    protected QualificationInfo(String pkField)
    {
        super(pkField);
    }
}
