/*
 * Remote EJB view exposing the data task controller operations over RMI.
 */
package com.dornemex.eas.tools.datatask.app;

import javax.ejb.EJBObject;

public abstract interface DatataskRunServerControllerRemote extends EJBObject, DatataskRunServerController {
}
