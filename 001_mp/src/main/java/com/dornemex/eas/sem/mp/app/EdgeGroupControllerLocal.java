/*
 * Local EJB interface exposing EdgeGroupController's methods to in-process callers.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface EdgeGroupControllerLocal extends EJBLocalObject, EdgeGroupController
{
}
