/*
 * Builds stubs for the invoice push service. The constructor reads the endpoint address once
 * through TMParamUtil, falling back to a fixed local address. The getWSTMWebServiceFacade and
 * getPort methods turn that address into a WSTMWebServiceFacadeSoapBindingStub bound to this
 * locator and named after the WSDD service name.
 */
package com.dornemex.eas.tm.common.ws.client;

import com.dornemex.eas.tm.common.utils.TMParamUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

/**
 * Locator of the invoice push web service. Its address is the setting "tm.ws.tmWebServiceFacade.address"
 * (system property or eas.properties), by default the service on this machine.
 */
public class WSTMWebServiceFacadeSrvProxyServiceLocator extends Service implements WSTMWebServiceFacadeSrvProxyService
{
  /**
   * Port name set on each new stub; a change through the setter affects only stubs created
   * afterwards.
   */
  private String WSTMWebServiceFacadeWSDDServiceName = "WSTMWebServiceFacade";
  /**
   * Built lazily by getPorts and then reused.
   */
  private HashSet ports = null;
  /**
   * Read only at construction, so a changed setting needs a new locator.
   */
  private String WSTMWebServiceFacade_address;

  public WSTMWebServiceFacadeSrvProxyServiceLocator()
  {
    String address = TMParamUtil.getValue("tm.ws.tmWebServiceFacade.address");
    this.WSTMWebServiceFacade_address = address != null ? address : "http://localhost:6888/ormrpc/services/WSTMWebServiceFacade";
  }

  public String getWSTMWebServiceFacadeAddress()
  {
    return this.WSTMWebServiceFacade_address;
  }

  public String getWSTMWebServiceFacadeWSDDServiceName()
  {
    return this.WSTMWebServiceFacadeWSDDServiceName;
  }

  public void setWSTMWebServiceFacadeWSDDServiceName(String name)
  {
    this.WSTMWebServiceFacadeWSDDServiceName = name;
  }

  public WSTMWebServiceFacadeSrvProxy getWSTMWebServiceFacade() throws ServiceException
  {
    URL endpoint;
    try {
      // A malformed configured address surfaces here as a ServiceException, not at construction.
      endpoint = new URL(this.WSTMWebServiceFacade_address);
    } catch (MalformedURLException e) {
      throw new ServiceException(e);
    }
    return getWSTMWebServiceFacade(endpoint);
  }

  public WSTMWebServiceFacadeSrvProxy getWSTMWebServiceFacade(URL portAddress) throws ServiceException
  {
    try {
      WSTMWebServiceFacadeSoapBindingStub _stub = new WSTMWebServiceFacadeSoapBindingStub(portAddress, this);
      _stub.setPortName(getWSTMWebServiceFacadeWSDDServiceName());
      return _stub;
    } catch (AxisFault e) {
      // When the stub cannot be built this returns null instead of throwing, so callers must check
      // the result.
      return null;
    }
  }

  public Remote getPort(Class serviceEndpointInterface) throws ServiceException
  {
    try {
      // Accepts the proxy interface or any subtype of it; a null class or a bad address fails
      // inside the try and comes back as a ServiceException.
      if (WSTMWebServiceFacadeSrvProxy.class.isAssignableFrom(serviceEndpointInterface)) {
        WSTMWebServiceFacadeSoapBindingStub _stub = new WSTMWebServiceFacadeSoapBindingStub(new URL(this.WSTMWebServiceFacade_address), this);
        _stub.setPortName(getWSTMWebServiceFacadeWSDDServiceName());
        return _stub;
      }
    } catch (Throwable t) {
      throw new ServiceException(t);
    }
    // Reached only for an interface unrelated to the proxy interface.
    throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
  }

  public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException
  {
    if (portName == null) {
      return getPort(serviceEndpointInterface);
    }
    if ("WSTMWebServiceFacade".equals(portName.getLocalPart())) {
      // This port name always uses the configured address and ignores the interface argument.
      return getWSTMWebServiceFacade();
    }
    // Any other name gets the stub for the interface, renamed to the given port.
    Remote _stub = getPort(serviceEndpointInterface);
    ((Stub)_stub).setPortName(portName);
    return _stub;
  }

  public QName getServiceName()
  {
    return new QName(this.WSTMWebServiceFacade_address, "WSTMWebServiceFacadeSrvProxyService");
  }

  public Iterator getPorts()
  {
    if (this.ports == null) {
      this.ports = new HashSet();
      // The set holds a single QName with no namespace.
      this.ports.add(new QName("WSTMWebServiceFacade"));
    }
    return this.ports.iterator();
  }
}
