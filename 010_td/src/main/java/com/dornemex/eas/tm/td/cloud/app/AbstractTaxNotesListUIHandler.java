/*
 * Adds nothing to ListUIHandler beyond a public no-argument constructor.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractTaxNotesListUIHandler extends ListUIHandler
{
    public AbstractTaxNotesListUIHandler()
    {
    }
}
