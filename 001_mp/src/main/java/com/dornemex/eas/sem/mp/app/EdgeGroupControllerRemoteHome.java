/*
 * Remote EJB home whose create call hands out a remote edge group controller, failing with
 * CreateException or RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EdgeGroupControllerRemoteHome extends EJBHome
{
    public EdgeGroupControllerRemote create() throws CreateException, RemoteException;
}
