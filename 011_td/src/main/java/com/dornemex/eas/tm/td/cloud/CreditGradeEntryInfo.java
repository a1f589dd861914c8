/*
 * Serializable value object for one credit grade entry; its fields come from
 * AbstractCreditGradeEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class CreditGradeEntryInfo extends AbstractCreditGradeEntryInfo implements Serializable 
{
    public CreditGradeEntryInfo()
    {
        super();
    }
    protected CreditGradeEntryInfo(String pkField)
    {
        super(pkField);
    }
}
