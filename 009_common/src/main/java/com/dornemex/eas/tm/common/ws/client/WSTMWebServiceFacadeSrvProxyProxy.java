/*
 * Wraps the invoice-import web-service stub, creates it lazily and keeps the endpoint address in
 * step with the stub's endpoint property. The constructors, getWSTMWebServiceFacadeSrvProxy and
 * importInvoice all go through one initialiser, so a stub that failed to build is tried again on
 * the next use.
 */
package com.dornemex.eas.tm.common.ws.client;

public class WSTMWebServiceFacadeSrvProxyProxy implements WSTMWebServiceFacadeSrvProxy {
  private String _endpoint = null;
  private WSTMWebServiceFacadeSrvProxy wSTMWebServiceFacadeSrvProxy = null;
  
  public WSTMWebServiceFacadeSrvProxyProxy() {
    _initWSTMWebServiceFacadeSrvProxyProxy();
  }
  
  public WSTMWebServiceFacadeSrvProxyProxy(String endpoint) {
    _endpoint = endpoint;
    _initWSTMWebServiceFacadeSrvProxyProxy();
  }
  
  /**
   * If an endpoint was given, it overrides the stub's address. Otherwise the stub's default
   * address is read back, so getEndpoint reports the address in use. A ServiceException leaves the
   * stub null.
   */
  private void _initWSTMWebServiceFacadeSrvProxyProxy() {
    try {
      wSTMWebServiceFacadeSrvProxy = (new WSTMWebServiceFacadeSrvProxyServiceLocator()).getWSTMWebServiceFacade();
      if (wSTMWebServiceFacadeSrvProxy != null) {
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)wSTMWebServiceFacadeSrvProxy)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)wSTMWebServiceFacadeSrvProxy)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {
      
    }
  }

  public String getEndpoint()
  {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint)
  {
    _endpoint = endpoint;
    // When there is no stub yet, the address is only stored, and it is applied when the
    // initialiser runs later.
    if (wSTMWebServiceFacadeSrvProxy != null)
      ((javax.xml.rpc.Stub)wSTMWebServiceFacadeSrvProxy)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public WSTMWebServiceFacadeSrvProxy getWSTMWebServiceFacadeSrvProxy() {
    if (wSTMWebServiceFacadeSrvProxy == null)
      _initWSTMWebServiceFacadeSrvProxyProxy();
    return wSTMWebServiceFacadeSrvProxy;
  }
  
  public java.lang.String importInvoice(java.lang.String jsonText) throws java.rmi.RemoteException, com.dornemex.eas.tm.common.ws.client.WSInvokeException{
    if (wSTMWebServiceFacadeSrvProxy == null)
      _initWSTMWebServiceFacadeSrvProxyProxy();
    return wSTMWebServiceFacadeSrvProxy.importInvoice(jsonText);
  }
  
  
}
