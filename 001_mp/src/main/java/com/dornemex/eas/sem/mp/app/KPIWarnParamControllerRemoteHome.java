/*
 * Remote home that creates the remote warn parameter service object; creation may throw
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface KPIWarnParamControllerRemoteHome extends EJBHome
{
    KPIWarnParamControllerRemote create() throws CreateException, RemoteException;
}
