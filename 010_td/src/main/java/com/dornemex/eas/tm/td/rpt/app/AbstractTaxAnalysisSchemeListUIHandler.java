/*
 * List handler base that inherits everything from the data-fetch list handler and adds nothing.
 */
package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.eas.tm.td.cloud.datamodel.app.DataFetchListUIHandler;

public abstract class AbstractTaxAnalysisSchemeListUIHandler extends DataFetchListUIHandler
{
    public AbstractTaxAnalysisSchemeListUIHandler()
    {
    }

}
