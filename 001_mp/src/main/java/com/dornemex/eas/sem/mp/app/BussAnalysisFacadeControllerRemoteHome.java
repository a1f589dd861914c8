/*
 * Remote home whose create() returns the remote analysis facade view and may throw CreateException
 * or RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface BussAnalysisFacadeControllerRemoteHome extends EJBHome
{
	public BussAnalysisFacadeControllerRemote create() throws CreateException, RemoteException;
}
