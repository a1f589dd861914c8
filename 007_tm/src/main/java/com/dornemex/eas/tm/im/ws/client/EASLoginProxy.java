/*
 * Remote interface for the login service. Its three login overloads differ only in whether the
 * replaceCache and loginOption arguments are sent, and each returns a WSContext. logout ends a
 * session given its id.
 */
package com.dornemex.eas.tm.im.ws.client;

public interface EASLoginProxy extends java.rmi.Remote {
    public com.dornemex.eas.tm.im.ws.client.WSContext login(java.lang.String userName, java.lang.String dcName, java.lang.String password, java.lang.String slnName, java.lang.String lcid, int getCookie, java.lang.String replaceCache, int loginOption) throws java.rmi.RemoteException;
    public com.dornemex.eas.tm.im.ws.client.WSContext login(java.lang.String userName, java.lang.String dcName, java.lang.String password, java.lang.String slnName, java.lang.String lcid, int getCookie) throws java.rmi.RemoteException;
    public com.dornemex.eas.tm.im.ws.client.WSContext login(java.lang.String userName, java.lang.String dcName, java.lang.String password, java.lang.String slnName, java.lang.String lcid, int getCookie, java.lang.String replaceCache) throws java.rmi.RemoteException;
    /**
     * Returns a boolean from the remote side; this call, like each login, can fail with
     * RemoteException.
     */
    public boolean logout(java.lang.String sessionId, java.lang.String sessionType, java.lang.String language, java.lang.String ip) throws java.rmi.RemoteException;
}
