/*
 * Edit UI handler base with no members beyond its constructor.
 */
package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractTaxAnalysisItemEditUIHandler extends EditUIHandler
{
    public AbstractTaxAnalysisItemEditUIHandler()
    {
    }

}
