package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.eas.framework.app.BillEditUIHandler;

/**
 * Base bill edit handler inheriting everything from BillEditUIHandler.
 */
public abstract class AbstractCustomerMailingEditUIHandler extends BillEditUIHandler
{
}
