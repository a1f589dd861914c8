/*
 * Local EJB home whose create() returns the local data task controller view, failing with
 * CreateException.
 */
package com.dornemex.eas.tools.datatask.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public abstract interface DatataskRunServerControllerLocalHome
  extends EJBLocalHome
{
  public abstract DatataskRunServerControllerLocal create()
    throws CreateException;
}
