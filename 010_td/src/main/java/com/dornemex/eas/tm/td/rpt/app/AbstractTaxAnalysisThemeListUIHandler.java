/*
 * List UI handler base with no members beyond a no-argument constructor.
 */
package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractTaxAnalysisThemeListUIHandler extends ListUIHandler
{
    public AbstractTaxAnalysisThemeListUIHandler()
    {
    }

}
