/*
 * Remote EJB home; create returns the remote BSC display-schema controller and may fail with
 * CreateException or RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DisplaySchemaBSCControllerRemoteHome extends EJBHome
{
    DisplaySchemaBSCControllerRemote create() throws CreateException, RemoteException;

}
