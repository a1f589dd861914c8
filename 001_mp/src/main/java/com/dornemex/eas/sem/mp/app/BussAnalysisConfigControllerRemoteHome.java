/*
 * Remote home whose create() returns the remote configuration controller view and may throw
 * CreateException or RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface BussAnalysisConfigControllerRemoteHome extends EJBHome
{
	public BussAnalysisConfigControllerRemote create() throws CreateException, RemoteException;
}
