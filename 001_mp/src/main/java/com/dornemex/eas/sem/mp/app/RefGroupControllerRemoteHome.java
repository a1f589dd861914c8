/*
 * Remote home; create() returns the remote controller and may fail with CreateException or
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RefGroupControllerRemoteHome extends EJBHome
{
    public RefGroupControllerRemote create() throws CreateException, RemoteException;
}
