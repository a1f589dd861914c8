package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.eas.framework.app.ListUIHandler;

/**
 * Base list handler inheriting everything from ListUIHandler unchanged.
 */
public abstract class AbstractCustomerTaxListUIHandler extends ListUIHandler
{
}
