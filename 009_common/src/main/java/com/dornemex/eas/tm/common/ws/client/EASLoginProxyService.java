/*
 * JAX-RPC service that supplies the login port, either at its configured address or at a URL the
 * caller gives.
 */
package com.dornemex.eas.tm.common.ws.client;

public interface EASLoginProxyService extends javax.xml.rpc.Service {
    public java.lang.String getEASLoginAddress();

    public EASLoginProxy getEASLogin() throws javax.xml.rpc.ServiceException;

    public EASLoginProxy getEASLogin(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
