/*
 * Local EJB view joining EJBLocalObject with the RefGroup business methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface RefGroupControllerLocal extends
		EJBLocalObject, RefGroupController {
}
