/*
 * Serializable concrete value object whose two constructors only delegate to the abstract parent,
 * passing pkField through.
 */
package com.dornemex.eas.tm.td.rpt;

import java.io.Serializable;

public class TaxAnalysisThemeInfo extends AbstractTaxAnalysisThemeInfo implements Serializable 
{
    public TaxAnalysisThemeInfo()
    {
        super();
    }
    protected TaxAnalysisThemeInfo(String pkField)
    {
        super(pkField);
    }
}
