/*
 * Remote interface for logging in to and out of the server over web services. The three login
 * overloads share the user, password, solution, data-centre name and group. They differ by taking
 * a language code, a slot and IP, or a slot, IP and client type, and each returns a WSContext.
 */
package com.dornemex.eas.tm.common.ws.client;

public interface EASLoginProxy extends java.rmi.Remote {
    public WSContext login(java.lang.String userName, java.lang.String password, java.lang.String slnName, java.lang.String dcName, java.lang.String dcGroup, int language) throws java.rmi.RemoteException;
    public WSContext login(java.lang.String userName, java.lang.String password, java.lang.String slnName, java.lang.String dcName, java.lang.String dcGroup, int slot, java.lang.String ip) throws java.rmi.RemoteException;
    public boolean logout(java.lang.String userName, java.lang.String slnName, java.lang.String dcName, java.lang.String language) throws java.rmi.RemoteException;
    public WSContext login(java.lang.String userName, java.lang.String password, java.lang.String slnName, java.lang.String dcName, java.lang.String dcGroup, int slot, java.lang.String ip, int eclientType) throws java.rmi.RemoteException;
}
