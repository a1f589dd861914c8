/*
 * Remote EJB home; create returns a remote edge parameter controller, or throws CreateException or
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EdgeParamControllerRemoteHome extends EJBHome
{
    public EdgeParamControllerRemote create() throws CreateException, RemoteException;
}
