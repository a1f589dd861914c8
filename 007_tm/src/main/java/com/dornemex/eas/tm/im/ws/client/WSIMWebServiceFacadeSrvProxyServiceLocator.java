/*
 * Axis service locator that hands out ports of the invoice facade service as dynamic proxies built
 * by AxisCallHandler, in the same namespace as the login service. The default address is worked
 * out once, when the locator is built: the eas.ws.baseURL property, or the local default, with
 * /ormrpc/services/WSIMWebServiceFacade appended.
 */
package com.dornemex.eas.tm.im.ws.client;

/**
 * Locator of the WSIMWebServiceFacade web service. The address is a setting (system property
 * eas.ws.baseURL, default this machine) unless set with setWSIMWebServiceFacadeEndpointAddress.
 */
public class WSIMWebServiceFacadeSrvProxyServiceLocator extends org.apache.axis.client.Service implements WSIMWebServiceFacadeSrvProxyService {

    private static final long serialVersionUID = 1L;
    /**
     * The property is read only when the locator is built; a later change to eas.ws.baseURL does
     * not affect an existing locator.
     */
    private java.lang.String WSIMWebServiceFacade_address = System.getProperty("eas.ws.baseURL", "http://localhost:6888") + "/ormrpc/services/WSIMWebServiceFacade";

    public java.lang.String getWSIMWebServiceFacadeAddress() {
        return WSIMWebServiceFacade_address;
    }

    /**
     * Only proxies created after this use the new address; a proxy made earlier keeps its own.
     */
    public void setWSIMWebServiceFacadeEndpointAddress(java.lang.String address) {
        WSIMWebServiceFacade_address = address;
    }

    public WSIMWebServiceFacadeSrvProxy getWSIMWebServiceFacade() throws javax.xml.rpc.ServiceException {
        return (WSIMWebServiceFacadeSrvProxy) AxisCallHandler.port(WSIMWebServiceFacadeSrvProxy.class, this, "http://webservice.app.ws.im.tm.eas.dornemex.com", WSIMWebServiceFacade_address);
    }

    /**
     * The given URL is used for this proxy only and is not stored.
     */
    public WSIMWebServiceFacadeSrvProxy getWSIMWebServiceFacade(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        return (WSIMWebServiceFacadeSrvProxy) AxisCallHandler.port(WSIMWebServiceFacadeSrvProxy.class, this, "http://webservice.app.ws.im.tm.eas.dornemex.com", portAddress.toString());
    }
}
