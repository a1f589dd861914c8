/*
 * Abstract edit-UI handler for VATArchives that adds nothing to its parent class.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractVATArchivesEditUIHandler extends CoreBillEditUIHandler
{
    public AbstractVATArchivesEditUIHandler()
    {
    }
}
