package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.eas.framework.app.BillEditUIHandler;

/**
 * Bill edit handler base that adds nothing to BillEditUIHandler.
 */
public abstract class AbstractIncomeTypeEditUIHandler extends BillEditUIHandler
{
}
