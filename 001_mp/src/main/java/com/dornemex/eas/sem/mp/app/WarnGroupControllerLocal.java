/*
 * EJB local view of the warning group controller, adding no methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface WarnGroupControllerLocal extends EJBLocalObject, WarnGroupController
{
}
