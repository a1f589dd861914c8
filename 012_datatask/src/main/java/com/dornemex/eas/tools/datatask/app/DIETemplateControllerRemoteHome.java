/*
 * Remote home used to create DIETemplateControllerRemote instances; creation can fail with
 * CreateException or RemoteException.
 */
package com.dornemex.eas.tools.datatask.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DIETemplateControllerRemoteHome extends EJBHome
{
    public DIETemplateControllerRemote create() throws CreateException, RemoteException;
}
