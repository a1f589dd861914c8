/*
 * Remote home whose create() returns the remote display schema report controller and may throw
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DisplaySchemaRPTControllerRemoteHome extends EJBHome
{
    public DisplaySchemaRPTControllerRemote create() throws CreateException, RemoteException;
}
