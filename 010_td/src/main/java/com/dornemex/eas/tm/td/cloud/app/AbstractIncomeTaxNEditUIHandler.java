/*
 * Abstract bill edit-view handler base that adds no members to its superclass.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractIncomeTaxNEditUIHandler extends CoreBillEditUIHandler
{
}
