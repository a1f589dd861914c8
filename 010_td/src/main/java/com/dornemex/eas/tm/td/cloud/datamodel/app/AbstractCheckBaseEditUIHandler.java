/*
 * Declares an abstract edit handler that adds nothing to CoreBillEditUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractCheckBaseEditUIHandler extends CoreBillEditUIHandler{

}
