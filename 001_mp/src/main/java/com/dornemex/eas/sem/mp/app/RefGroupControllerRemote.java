/*
 * Remote EJB view pairing EJBObject with the RefGroup business contract.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface RefGroupControllerRemote extends EJBObject,
		RefGroupController {
}
