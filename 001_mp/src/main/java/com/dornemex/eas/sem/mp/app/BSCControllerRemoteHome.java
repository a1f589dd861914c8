/*
 * Remote EJB home: create returns a BSCControllerRemote and may throw CreateException or
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public abstract interface BSCControllerRemoteHome extends EJBHome
{
  public abstract BSCControllerRemote create() throws CreateException, RemoteException;
}
