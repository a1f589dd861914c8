/*
 * Declares the remote login contract. Both login overloads take a user name, password, slnName,
 * dcName, language and an int dbType, and return a WSContext or throw RemoteException. One
 * overload also takes an authPattern.
 */
package com.dornemex.eas.tools.datatask.client.webservice.EASLogin;

import com.dornemex.eas.tools.datatask.client.webservice.WSContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

public abstract interface EASLoginProxy
  extends Remote
{
  public abstract WSContext login(String userName, String password, String slnName, String dcName, String language, int dbType, String authPattern)
    throws RemoteException;
  
  public abstract WSContext login(String userName, String password, String slnName, String dcName, String language, int dbType)
    throws RemoteException;
}
