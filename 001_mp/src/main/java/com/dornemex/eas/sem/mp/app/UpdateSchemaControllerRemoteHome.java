/*
 * Remote EJB home whose create returns a remote update schema controller and may throw
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface UpdateSchemaControllerRemoteHome extends EJBHome
{
    public UpdateSchemaControllerRemote create()throws CreateException, RemoteException;
}
