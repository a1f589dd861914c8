/*
 * Empty abstract subclass of CoreBillEditUIHandler; all behavior comes from that superclass.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractTaxNoticeEditUIHandler extends CoreBillEditUIHandler
{
}
