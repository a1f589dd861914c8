/*
 * Remote home whose create returns CSFControllerRemote and may throw CreateException or
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CSFControllerRemoteHome extends EJBHome
{
    CSFControllerRemote create()
        throws CreateException, RemoteException;
}
