/*
 * Remote home whose create() returns the remote KPIRefValue controller and may throw
 * CreateException or RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface KPIRefValueControllerRemoteHome extends EJBHome
{
    public KPIRefValueControllerRemote create() throws CreateException, RemoteException;
}
