/*
 * Service factory for EASLoginProxy stubs: one getter uses the service's own address, the other
 * binds to a caller-given URL.
 */
package com.dornemex.eas.tm.im.ws.client;

public interface EASLoginProxyService extends javax.xml.rpc.Service {
    public java.lang.String getEASLoginAddress();

    public com.dornemex.eas.tm.im.ws.client.EASLoginProxy getEASLogin() throws javax.xml.rpc.ServiceException;

    public com.dornemex.eas.tm.im.ws.client.EASLoginProxy getEASLogin(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
