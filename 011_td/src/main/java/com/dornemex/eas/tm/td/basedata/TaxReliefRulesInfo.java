/*
 * Value object for tax relief rules; both constructors pass straight to the abstract parent, the
 * protected one forwarding pkField.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class TaxReliefRulesInfo extends AbstractTaxReliefRulesInfo implements Serializable 
{
    public TaxReliefRulesInfo()
    {
        super();
    }
    protected TaxReliefRulesInfo(String pkField)
    {
        super(pkField);
    }
}
