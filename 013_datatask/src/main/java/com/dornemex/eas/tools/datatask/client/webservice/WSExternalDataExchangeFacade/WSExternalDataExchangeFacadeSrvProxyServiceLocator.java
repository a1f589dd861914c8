/*
 * Axis client locator that creates SOAP binding stubs for the WSExternalDataExchangeFacade port.
 * The constructor fixes the endpoint address from a host name. getWSExternalDataExchangeFacade()
 * parses that address into a URL and passes it to the URL overload, which builds the stub against
 * this locator and names its port with the configurable WSDD service name. The getPort overloads
 * serve generic JAX-RPC lookups by interface class or port QName. getServiceName and getPorts
 * describe the single port.
 */
package com.dornemex.eas.tools.datatask.client.webservice.WSExternalDataExchangeFacade;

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

public class WSExternalDataExchangeFacadeSrvProxyServiceLocator
  extends Service
  implements WSExternalDataExchangeFacadeSrvProxyService
{
  /**
   * Used as the port name of every stub built here; it starts equal to the port local part that
   * getPort(QName, Class) matches.
   */
  private String WSExternalDataExchangeFacadeWSDDServiceName = "WSExternalDataExchangeFacade";
  /**
   * Built lazily by getPorts on its first call.
   */
  private HashSet ports = null;
  private String WSExternalDataExchangeFacade_address = "http://127.0.0.1:6888/ormrpc/services/WSExternalDataExchangeFacade";
  
  public WSExternalDataExchangeFacadeSrvProxyServiceLocator(String serverHostName)
  {
    this.WSExternalDataExchangeFacade_address = ("http://" + serverHostName + ":6888/ormrpc/services/WSExternalDataExchangeFacade");
  }
  
  public String getWSExternalDataExchangeFacadeAddress()
  {
    return this.WSExternalDataExchangeFacade_address;
  }
  
  public String getWSExternalDataExchangeFacadeWSDDServiceName()
  {
    return this.WSExternalDataExchangeFacadeWSDDServiceName;
  }
  
  public void setWSExternalDataExchangeFacadeWSDDServiceName(String name)
  {
    this.WSExternalDataExchangeFacadeWSDDServiceName = name;
  }
  
  /**
   * A malformed address is wrapped in ServiceException before any stub is built.
   */
  public WSExternalDataExchangeFacadeSrvProxy getWSExternalDataExchangeFacade()
    throws ServiceException
  {
    URL endpoint;
    try
    {
      endpoint = new URL(this.WSExternalDataExchangeFacade_address);
    }
    catch (MalformedURLException e)
    {
      throw new javax.xml.rpc.ServiceException(e);
    }
    return getWSExternalDataExchangeFacade(endpoint);
  }
  
  /**
   * The port name is read when the stub is created, so a new WSDD service name set later applies
   * only to stubs fetched after the change.
   */
  public WSExternalDataExchangeFacadeSrvProxy getWSExternalDataExchangeFacade(URL portAddress)
    throws ServiceException
  {
    try
    {
      WSExternalDataExchangeFacadeSoapBindingStub _stub = new WSExternalDataExchangeFacadeSoapBindingStub(portAddress, this);
      _stub.setPortName(getWSExternalDataExchangeFacadeWSDDServiceName());
      return _stub;
    }
    catch (AxisFault e) {}
    return null;
  }
  
  /**
   * Matches the facade interface or any subtype of it. A null class makes isAssignableFrom throw,
   * and the catch turns that, or any failure building the URL or stub, into ServiceException. Any
   * other interface reaches the final throw.
   */
  public Remote getPort(Class serviceEndpointInterface)
    throws ServiceException
  {
    try
    {
      if (WSExternalDataExchangeFacadeSrvProxy.class.isAssignableFrom(serviceEndpointInterface))
      {
        WSExternalDataExchangeFacadeSoapBindingStub _stub = new WSExternalDataExchangeFacadeSoapBindingStub(new URL(this.WSExternalDataExchangeFacade_address), this);
        _stub.setPortName(getWSExternalDataExchangeFacadeWSDDServiceName());
        return _stub;
      }
    }
    catch (Throwable t)
    {
      throw new javax.xml.rpc.ServiceException(t);
    }
    throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
  }
  
  /**
   * A null QName falls back to the class lookup. The local part "WSExternalDataExchangeFacade"
   * returns the default stub whatever class is passed. Any other name gets the class-based stub
   * with its port name then overwritten by the full QName.
   */
  public Remote getPort(QName portName, Class serviceEndpointInterface)
    throws ServiceException
  {
    if (portName == null) {
      return getPort(serviceEndpointInterface);
    }
    String inputPortName = portName.getLocalPart();
    if ("WSExternalDataExchangeFacade".equals(inputPortName)) {
      return getWSExternalDataExchangeFacade();
    }
    Remote _stub = getPort(serviceEndpointInterface);
    ((Stub)_stub).setPortName(portName);
    return _stub;
  }
  
  public QName getServiceName()
  {
    // The namespace is a fixed literal and does not follow the host given to the constructor.
    return new QName("http://127.0.0.1:6888/web/services/WSExternalDataExchangeFacade", "WSExternalDataExchangeFacadeSrvProxyService");
  }
  
  public Iterator getPorts()
  {
    if (this.ports == null)
    {
      this.ports = new HashSet();
      this.ports.add(new QName("WSExternalDataExchangeFacade"));
    }
    return this.ports.iterator();
  }
}
