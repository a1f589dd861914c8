/*
 * Remote home whose create() returns the remote display schema KPI controller and may throw
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DisplaySchemaKPIControllerRemoteHome extends EJBHome
{
    public DisplaySchemaKPIControllerRemote create() throws CreateException, RemoteException;
}
