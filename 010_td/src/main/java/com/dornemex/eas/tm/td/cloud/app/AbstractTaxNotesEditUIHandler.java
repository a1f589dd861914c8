/*
 * Adds nothing to EditUIHandler beyond a public no-argument constructor.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractTaxNotesEditUIHandler extends EditUIHandler
{
    public AbstractTaxNotesEditUIHandler()
    {
    }
}
