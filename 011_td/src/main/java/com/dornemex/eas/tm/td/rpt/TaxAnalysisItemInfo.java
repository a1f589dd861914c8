/*
 * The concrete item type, adding nothing to AbstractTaxAnalysisItemInfo; the parent link, the
 * collection and the persistence interface all refer to this class.
 */
package com.dornemex.eas.tm.td.rpt;

import java.io.Serializable;

public class TaxAnalysisItemInfo extends AbstractTaxAnalysisItemInfo implements Serializable
{
    public TaxAnalysisItemInfo()
    {
        super();
    }
    protected TaxAnalysisItemInfo(String pkField)
    {
        super(pkField);
    }
}
