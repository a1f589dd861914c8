/*
 * Remote home whose create() returns the remote display schema controller and may throw
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DisplaySchemaControllerRemoteHome extends EJBHome
{
    public DisplaySchemaControllerRemote create() throws CreateException, RemoteException;
}
