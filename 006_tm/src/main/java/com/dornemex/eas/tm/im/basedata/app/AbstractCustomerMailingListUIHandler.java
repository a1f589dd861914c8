package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.eas.framework.app.BillListUIHandler;

/**
 * Base bill list handler inheriting everything from BillListUIHandler.
 */
public abstract class AbstractCustomerMailingListUIHandler extends BillListUIHandler
{
}
