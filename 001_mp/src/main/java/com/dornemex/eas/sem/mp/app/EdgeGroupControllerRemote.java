/*
 * Remote EJB interface exposing EdgeGroupController's methods to remote callers.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface EdgeGroupControllerRemote extends EJBObject, EdgeGroupController
{
}
