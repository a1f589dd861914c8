/*
 * Wraps a locator-made WSIMWebServiceFacadeSrvProxy stub and delegates both remote calls to it,
 * keeping an endpoint URL in step with the stub's endpoint-address property. The stub is built at
 * construction and rebuilt lazily before each call while it is still null. setEndpoint pushes a
 * new address to an existing stub.
 */
package com.dornemex.eas.tm.im.ws.client;

public class WSIMWebServiceFacadeSrvProxyProxy implements com.dornemex.eas.tm.im.ws.client.WSIMWebServiceFacadeSrvProxy {
  /**
   * Null until set by a constructor or setEndpoint, or read back from the stub after default
   * initialization.
   */
  private String _endpoint = null;
  private com.dornemex.eas.tm.im.ws.client.WSIMWebServiceFacadeSrvProxy wSIMWebServiceFacadeSrvProxy = null;
  
  public WSIMWebServiceFacadeSrvProxyProxy() {
    _initWSIMWebServiceFacadeSrvProxyProxy();
  }
  
  public WSIMWebServiceFacadeSrvProxyProxy(String endpoint) {
    _endpoint = endpoint;
    _initWSIMWebServiceFacadeSrvProxyProxy();
  }
  
  /**
   * If obtaining the stub throws ServiceException, the field stays null and later calls try again.
   */
  private void _initWSIMWebServiceFacadeSrvProxyProxy() {
    try {
      wSIMWebServiceFacadeSrvProxy = (new com.dornemex.eas.tm.im.ws.client.WSIMWebServiceFacadeSrvProxyServiceLocator()).getWSIMWebServiceFacade();
      if (wSIMWebServiceFacadeSrvProxy != null) {
        // A given endpoint overrides the stub's address; without one the field takes the locator's
        // default address, so getEndpoint reports what the stub will use.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)wSIMWebServiceFacadeSrvProxy)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)wSIMWebServiceFacadeSrvProxy)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // With no stub yet, only the field changes; the next initialization applies it because
    // _endpoint is then non-null.
    if (wSIMWebServiceFacadeSrvProxy != null)
      ((javax.xml.rpc.Stub)wSIMWebServiceFacadeSrvProxy)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public com.dornemex.eas.tm.im.ws.client.WSIMWebServiceFacadeSrvProxy getWSIMWebServiceFacadeSrvProxy() {
    if (wSIMWebServiceFacadeSrvProxy == null)
      _initWSIMWebServiceFacadeSrvProxyProxy();
    return wSIMWebServiceFacadeSrvProxy;
  }
  
  public java.lang.String importBill(java.lang.String billType, java.lang.String billDataJSON, int billStatus) throws java.rmi.RemoteException, com.dornemex.eas.tm.im.ws.client.WSInvokeException{
    if (wSIMWebServiceFacadeSrvProxy == null)
      _initWSIMWebServiceFacadeSrvProxyProxy();
    return wSIMWebServiceFacadeSrvProxy.importBill(billType, billDataJSON, billStatus);
  }
  
  public java.lang.String messageReceived(java.lang.String type, java.lang.String dataJSON) throws java.rmi.RemoteException, com.dornemex.eas.tm.im.ws.client.WSInvokeException{
    if (wSIMWebServiceFacadeSrvProxy == null)
      _initWSIMWebServiceFacadeSrvProxyProxy();
    return wSIMWebServiceFacadeSrvProxy.messageReceived(type, dataJSON);
  }
  
  
}
