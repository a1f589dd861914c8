package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.eas.framework.app.BillListUIHandler;

/**
 * Bill list handler base that adds nothing to BillListUIHandler.
 */
public abstract class AbstractIncomeTypeListUIHandler extends BillListUIHandler
{
}
