/*
 * Remote EJB home whose create returns a remote warning group controller and may throw
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface WarnGroupControllerRemoteHome extends EJBHome
{
    public WarnGroupControllerRemote create()throws CreateException, RemoteException;
}
