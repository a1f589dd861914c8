/*
 * Ties the tax item data analysis facade to the shared report controller base and to a fixed
 * business object type.
 */
package com.dornemex.eas.tm.td.structure.rpt.app;

public abstract class AbstractTaxItemDataAnalysisFacadeControllerBean extends com.dornemex.eas.framework.report.app.CommRptBaseControllerBean implements TaxItemDataAnalysisFacadeController
{
    protected AbstractTaxItemDataAnalysisFacadeControllerBean()
    {
    }

    /**
     * Returns a new type object built each call from a fixed identifier string.
     */
    protected com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        return new com.dornemex.bos.util.BOSObjectType("35ECC270");
    }
}
