/*
 * An abstract edit handler that adds nothing to EditUIHandler apart from a no-argument
 * constructor.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractTaxOtherReportEditUIHandler extends EditUIHandler
{
    public AbstractTaxOtherReportEditUIHandler()
    {
    }


}
