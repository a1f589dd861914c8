/*
 * EJB remote view of the warning group controller, adding no methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface WarnGroupControllerRemote extends EJBObject, WarnGroupController
{
}
