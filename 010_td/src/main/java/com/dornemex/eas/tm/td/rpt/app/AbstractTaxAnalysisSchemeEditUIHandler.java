/*
 * Edit handler base that inherits everything from the data-fetch edit handler and adds nothing.
 */
package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.eas.tm.td.cloud.datamodel.app.DataFetchEditUIHandler;

public abstract class AbstractTaxAnalysisSchemeEditUIHandler extends DataFetchEditUIHandler
{
    public AbstractTaxAnalysisSchemeEditUIHandler()
    {
    }

}
