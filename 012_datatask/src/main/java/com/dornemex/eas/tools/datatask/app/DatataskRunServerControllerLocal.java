/*
 * Local EJB view exposing the data task controller operations in-process.
 */
package com.dornemex.eas.tools.datatask.app;

import javax.ejb.EJBLocalObject;

public abstract interface DatataskRunServerControllerLocal extends EJBLocalObject, DatataskRunServerController {
}
