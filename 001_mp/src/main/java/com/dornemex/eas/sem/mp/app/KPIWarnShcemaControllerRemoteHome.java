/*
 * Remote EJB home; create() returns the remote controller and can throw RemoteException or
 * CreateException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface KPIWarnShcemaControllerRemoteHome extends EJBHome {
    public KPIWarnShcemaControllerRemote create() throws CreateException, RemoteException;
}
