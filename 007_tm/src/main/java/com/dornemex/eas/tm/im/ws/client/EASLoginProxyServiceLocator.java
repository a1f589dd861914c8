/*
 * Axis service locator that hands out login ports as dynamic proxies built by AxisCallHandler, all
 * in the same service namespace. The default address is worked out once, when the locator is
 * built: the eas.ws.baseURL property, or the local default, with /ormrpc/services/EASLogin
 * appended.
 */
package com.dornemex.eas.tm.im.ws.client;

/**
 * Locator of the EASLogin web service. The address is a setting (system property
 * eas.ws.baseURL, default this machine) unless set with setEASLoginEndpointAddress.
 */
public class EASLoginProxyServiceLocator extends org.apache.axis.client.Service implements EASLoginProxyService {

    private static final long serialVersionUID = 1L;
    private java.lang.String EASLogin_address = System.getProperty("eas.ws.baseURL", "http://localhost:6888") + "/ormrpc/services/EASLogin";

    public java.lang.String getEASLoginAddress() {
        return EASLogin_address;
    }

    /**
     * Only proxies created after this use the new address; a proxy made earlier keeps the address
     * it was given.
     */
    public void setEASLoginEndpointAddress(java.lang.String address) {
        EASLogin_address = address;
    }

    public EASLoginProxy getEASLogin() throws javax.xml.rpc.ServiceException {
        return (EASLoginProxy) AxisCallHandler.port(EASLoginProxy.class, this, "http://webservice.app.ws.im.tm.eas.dornemex.com", EASLogin_address);
    }

    /**
     * The given URL is used for this proxy only and is not stored in the locator.
     */
    public EASLoginProxy getEASLogin(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        return (EASLoginProxy) AxisCallHandler.port(EASLoginProxy.class, this, "http://webservice.app.ws.im.tm.eas.dornemex.com", portAddress.toString());
    }
}
