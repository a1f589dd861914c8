/*
 * Empty base for the credit grade edit-screen handler, inheriting CoreBillEditUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractCreditGradeEditUIHandler extends CoreBillEditUIHandler
{
}
