/*
 * Remote home whose create() returns the remote KPI controller view and may also throw
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public abstract interface KPIFacadeControllerRemoteHome extends EJBHome
{
  public abstract KPIFacadeControllerRemote create()
    throws CreateException, RemoteException;
}
