package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.eas.framework.app.CoreBillListUIHandler;

/**
 * Base bill list handler inheriting everything from CoreBillListUIHandler.
 */
public abstract class AbstractCombinRuleListUIHandler extends CoreBillListUIHandler
{
}
