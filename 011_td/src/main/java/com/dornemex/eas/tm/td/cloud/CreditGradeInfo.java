/*
 * Serializable value object for one CreditGrade record; its fields are inherited from
 * AbstractCreditGradeInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class CreditGradeInfo extends AbstractCreditGradeInfo implements Serializable 
{
    public CreditGradeInfo()
    {
        super();
    }
    protected CreditGradeInfo(String pkField)
    {
        super(pkField);
    }
}
