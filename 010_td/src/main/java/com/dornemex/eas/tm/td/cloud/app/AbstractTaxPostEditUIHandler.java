/*
 * Empty abstract base for the TaxPost bill edit UI handler, extending the core bill edit handler.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractTaxPostEditUIHandler extends CoreBillEditUIHandler
{

}
