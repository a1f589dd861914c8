/*
 * An empty abstract bill edit UI handler for tax archives, adding nothing to its base.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractTaxArchiveEditUIHandler extends CoreBillEditUIHandler
{
}
