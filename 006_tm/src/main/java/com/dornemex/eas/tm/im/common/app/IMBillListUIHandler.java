package com.dornemex.eas.tm.im.common.app;

/** Server handler of the invoice bill list screens; the actions are those of its generated base. */
public class IMBillListUIHandler extends AbstractIMBillListUIHandler
{
}
