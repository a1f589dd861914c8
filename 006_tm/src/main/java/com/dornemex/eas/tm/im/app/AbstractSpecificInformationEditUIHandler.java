/*
 * Empty base for a bill edit UI handler; all behaviour is inherited from CoreBillEditUIHandler.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractSpecificInformationEditUIHandler extends CoreBillEditUIHandler
{
}
