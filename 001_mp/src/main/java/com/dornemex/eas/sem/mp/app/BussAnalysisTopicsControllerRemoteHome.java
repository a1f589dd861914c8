/*
 * Remote EJB home, whose create method returns the remote topics controller view and also declares
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface BussAnalysisTopicsControllerRemoteHome extends EJBHome
{

    public BussAnalysisTopicsControllerRemote create() throws CreateException, RemoteException;

}
