/*
 * Abstract bill edit-UI handler adding no members to CoreBillEditUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractBankAccountCEditUIHandler extends CoreBillEditUIHandler
{
}
