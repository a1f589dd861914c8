/*
 * Service factory for WSIMWebServiceFacadeSrvProxy stubs, with a getter for the default address
 * and getters that bind to that address or to a caller-given URL.
 */
package com.dornemex.eas.tm.im.ws.client;

public interface WSIMWebServiceFacadeSrvProxyService extends javax.xml.rpc.Service {
    public java.lang.String getWSIMWebServiceFacadeAddress();

    public com.dornemex.eas.tm.im.ws.client.WSIMWebServiceFacadeSrvProxy getWSIMWebServiceFacade() throws javax.xml.rpc.ServiceException;

    public com.dornemex.eas.tm.im.ws.client.WSIMWebServiceFacadeSrvProxy getWSIMWebServiceFacade(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
