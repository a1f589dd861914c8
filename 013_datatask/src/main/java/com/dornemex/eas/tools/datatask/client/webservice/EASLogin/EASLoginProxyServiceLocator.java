/*
 * Axis service locator that hands out EASLogin stubs for one server. The constructor fixes the
 * endpoint address from the given host and the configured port. getEASLogin turns that address
 * into a URL and creates an EASLoginSoapBindingStub bound to this locator, with the WSDD service
 * name as its port name. The generic getPort methods route to the same stub, and malformed
 * addresses or stub failures come back as ServiceException.
 */
package com.dornemex.eas.tools.datatask.client.webservice.EASLogin;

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
 * Locator of the EASLogin port on the server the client is connected to. The host comes from the
 * caller; the port is the setting "eas.ws.port" (system property, default 6888).
 */
public class EASLoginProxyServiceLocator extends Service implements EASLoginProxyService
{
    /**
     * Set as the port name of every stub created; a change affects only stubs created afterwards.
     */
    private String EASLoginWSDDServiceName = "EASLogin";
    private HashSet ports = null;
    private String EASLogin_address;

    public EASLoginProxyServiceLocator(String serverHostName)
    {
        // The port property is read once here, so changing it later does not move an existing
        // locator; the host is inserted as given.
        this.EASLogin_address = "http://" + serverHostName + ":" + System.getProperty("eas.ws.port", "6888") + "/ormrpc/services/EASLogin";
    }

    public String getEASLoginAddress()
    {
        return this.EASLogin_address;
    }

    public String getEASLoginWSDDServiceName()
    {
        return this.EASLoginWSDDServiceName;
    }

    public void setEASLoginWSDDServiceName(String name)
    {
        this.EASLoginWSDDServiceName = name;
    }

    public EASLoginProxy getEASLogin() throws ServiceException
    {
        URL endpoint;
        try {
            endpoint = new URL(this.EASLogin_address);
        } catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getEASLogin(endpoint);
    }

    public EASLoginProxy getEASLogin(URL portAddress) throws ServiceException
    {
        try {
            EASLoginSoapBindingStub _stub = new EASLoginSoapBindingStub(portAddress, this);
            _stub.setPortName(getEASLoginWSDDServiceName());
            return _stub;
        } catch (AxisFault e) {
            throw new ServiceException(e);
        }
    }

    public Remote getPort(Class serviceEndpointInterface) throws ServiceException
    {
        // Accepts EASLoginProxy or any interface extending it; null or any other type ends in a
        // ServiceException naming the type.
        if (serviceEndpointInterface != null && EASLoginProxy.class.isAssignableFrom(serviceEndpointInterface))
            return getEASLogin();
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException
    {
        // A null port name or local part EASLogin gives the default stub. Any other name goes
        // through the interface lookup, and that stub is relabelled with the given port name.
        if (portName == null || "EASLogin".equals(portName.getLocalPart()))
            return getEASLogin();
        Remote _stub = getPort(serviceEndpointInterface);
        ((Stub) _stub).setPortName(portName);
        return _stub;
    }

    public QName getServiceName()
    {
        return new QName(this.EASLogin_address, "EASLoginProxyService");
    }

    public Iterator getPorts()
    {
        // Built on the first call and reused, always holding the single EASLogin port name.
        if (this.ports == null) {
            this.ports = new HashSet();
            this.ports.add(new QName("EASLogin"));
        }
        return this.ports.iterator();
    }
}
