/*
 * Client stub that sends the login operation as SOAP rpc/encoded through Axis and maps the reply
 * onto WSContext. Both login overloads pack their arguments into an array and share call. That
 * method creates a fresh Call per request and copies the endpoint, timeout and port name cached on
 * the stub. It then registers the WSContext bean mapping and declares one parameter per argument.
 */
package com.dornemex.eas.tools.datatask.client.webservice.EASLogin;

import com.dornemex.eas.tools.datatask.client.webservice.WSContext;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP (rpc/encoded) client of the EASLogin port.
 */
public class EASLoginSoapBindingStub extends Stub implements EASLoginProxy
{
    private static final String NS = "http://login.webservice.bos.dornemex.com";
    /**
     * XML type used both to register the bean mapping and as the declared return type.
     */
    private static final QName CTX = new QName("urn:client.datatask.webservice", "WSContext");

    public EASLoginSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault
    {
        // The cast requires an Axis Service; any other javax.xml.rpc.Service implementation would
        // throw ClassCastException here.
        super.service = service == null ? new org.apache.axis.client.Service() : service;
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
        super.cachedEndpoint = endpointURL;
    }

    public WSContext login(String userName, String password, String slnName, String dcName, String language, int dbType, String authPattern) throws RemoteException
    {
        // dbType is boxed because invoke takes an object array; the order must match the names
        // array in call.
        return call(new Object[] {userName, password, slnName, dcName, language, Integer.valueOf(dbType), authPattern});
    }

    /**
     * With six arguments, only six parameters are declared, so the request carries no authPattern
     * element.
     */
    public WSContext login(String userName, String password, String slnName, String dcName, String language, int dbType) throws RemoteException
    {
        return call(new Object[] {userName, password, slnName, dcName, language, Integer.valueOf(dbType)});
    }

    private WSContext call(Object[] args) throws RemoteException
    {
        Call call;
        try {
            call = (Call) super.service.createCall();
        } catch (Throwable t) {
            throw new AxisFault("Failure trying to get the Call object", t);
        }
        if (super.cachedEndpoint != null)
            call.setTargetEndpointAddress(super.cachedEndpoint);
        if (super.cachedTimeout != null)
            call.setTimeout(super.cachedTimeout);
        if (super.cachedPortName != null)
            call.setPortName(super.cachedPortName);
        call.registerTypeMapping(WSContext.class, CTX, new BeanSerializerFactory(WSContext.class, CTX), new BeanDeserializerFactory(WSContext.class, CTX));
        call.setOperationStyle(Style.RPC);
        call.setOperationUse(Use.ENCODED);
        call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
        call.setSOAPActionURI("");
        call.setOperationName(new QName(NS, "login"));
        String[] names = {"userName", "password", "slnName", "dcName", "language", "dbType", "authPattern"};
        // Names and types are taken by position: index 5, dbType, is an int and all others are
        // strings, and the loop stops at args.length.
        for (int i = 0; i < args.length; i++)
            call.addParameter(names[i], i == 5 ? XMLType.XSD_INT : XMLType.XSD_STRING, ParameterMode.IN);
        call.setReturnType(CTX);
        setRequestHeaders(call);
        Object resp = call.invoke(args);
        // A RemoteException returned rather than thrown is rethrown; any other reply is cast, so a
        // reply of another type ends in ClassCastException.
        if (resp instanceof RemoteException)
            throw (RemoteException) resp;
        return (WSContext) resp;
    }
}
