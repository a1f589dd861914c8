/*
 * JAX-RPC service that supplies the invoice-import port, either at its configured address or at a
 * URL the caller gives, and reports that address.
 */
package com.dornemex.eas.tm.common.ws.client;

public interface WSTMWebServiceFacadeSrvProxyService extends javax.xml.rpc.Service {
    public java.lang.String getWSTMWebServiceFacadeAddress();

    public WSTMWebServiceFacadeSrvProxy getWSTMWebServiceFacade() throws javax.xml.rpc.ServiceException;

    public WSTMWebServiceFacadeSrvProxy getWSTMWebServiceFacade(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
