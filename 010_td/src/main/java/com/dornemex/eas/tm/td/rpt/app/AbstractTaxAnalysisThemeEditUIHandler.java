/*
 * Edit UI handler base with no members beyond a no-argument constructor.
 */
package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractTaxAnalysisThemeEditUIHandler extends EditUIHandler
{
    public AbstractTaxAnalysisThemeEditUIHandler()
    {
    }

}
