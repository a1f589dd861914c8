/*
 * Remote EJB home; obtaining the remote controller may fail with CreateException or
 * RemoteException.
 */
package com.dornemex.eas.tools.datatask.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AutoImportControllerRemoteHome extends EJBHome
{
    public AutoImportControllerRemote create() throws CreateException, RemoteException;
}
