/*
 * Serializable data holder for one combine rule. It adds no fields beyond
 * AbstractInvoiceCombinRuleInfo.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class InvoiceCombinRuleInfo extends AbstractInvoiceCombinRuleInfo
    implements Serializable
{

    public InvoiceCombinRuleInfo()
    {
    }

    /**
     * Passes a primary-key field name up to the base class.
     */
    protected InvoiceCombinRuleInfo(String pkField)
    {
        super(pkField);
    }
}
