/*
 * Remote EJB home whose create returns a KPIControllerRemote and may throw CreateException or
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface KPIControllerRemoteHome extends EJBHome
{
    public KPIControllerRemote create() throws CreateException, RemoteException;
}
