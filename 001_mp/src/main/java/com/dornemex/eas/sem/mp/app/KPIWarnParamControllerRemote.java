/*
 * Remote EJB view of the warn parameter service, adding no methods of its own.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface KPIWarnParamControllerRemote extends KPIWarnParamController, EJBObject
{
}
