/*
 * Remote EJB home whose create returns a remote schema–KPI relation controller and may throw
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface UpdateSchemaKPIRelaControllerRemoteHome extends EJBHome
{
    public UpdateSchemaKPIRelaControllerRemote create()throws CreateException, RemoteException;
}
