/*
 * Remote EJB home whose create() yields the remote field entry controller view and may throw
 * CreateException or RemoteException.
 */
package com.dornemex.eas.tools.datatask.app;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public abstract interface DIETemplateFieldEntryControllerRemoteHome
  extends EJBHome
{
  public abstract DIETemplateFieldEntryControllerRemote create()
    throws CreateException, RemoteException;
}
