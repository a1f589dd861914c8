/*
 * Remote EJB home; create returns the remote view and may throw CreateException or
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SchemaKPIControllerRemoteHome extends EJBHome
{
    public SchemaKPIControllerRemote create() throws CreateException, RemoteException;
}
