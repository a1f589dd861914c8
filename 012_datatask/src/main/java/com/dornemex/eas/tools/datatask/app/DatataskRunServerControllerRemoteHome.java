/*
 * Remote EJB home whose create() yields the remote data task controller view and may throw
 * CreateException or RemoteException.
 */
package com.dornemex.eas.tools.datatask.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public abstract interface DatataskRunServerControllerRemoteHome
  extends EJBHome
{
  public abstract DatataskRunServerControllerRemote create()
    throws CreateException, RemoteException;
}
