/*
 * Axis client stub for one rpc/encoded operation. The constructors bind it to a Service and
 * optionally to an endpoint. importInvoice builds a fresh Call on every invocation from the
 * settings cached on the Stub base class, sends the JSON text as a single xsd:string parameter and
 * returns the string reply, unwrapping faults that carry a WSInvokeException.
 */
package com.dornemex.eas.tm.common.ws.client;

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

/**
 * SOAP (rpc/encoded) client of the WSTMWebServiceFacade port: importInvoice(jsonText).
 */
public class WSTMWebServiceFacadeSoapBindingStub extends Stub implements WSTMWebServiceFacadeSrvProxy
{
    /**
     * The operation's qualified name is built in this namespace.
     */
    private static final String NS = "http://webservice.app.ws.common.tm.eas.dornemex.com";

    public WSTMWebServiceFacadeSoapBindingStub() throws AxisFault
    {
        this(null);
    }
    public WSTMWebServiceFacadeSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault
    {
        this(service);
        // Stored on the base class; importInvoice copies it into every Call it creates.
        super.cachedEndpoint = endpointURL;
    }
    public WSTMWebServiceFacadeSoapBindingStub(javax.xml.rpc.Service service) throws AxisFault
    {
        // Without a service a new Axis client Service is created; the type mapping version is set
        // on either one, and the cast throws for a service of any other class.
        if (service == null)
            super.service = new org.apache.axis.client.Service();
        else
            super.service = service;
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
    }

    public String importInvoice(String jsonText) throws RemoteException, WSInvokeException
    {
        Call call;
        try {
            call = (Call) super.service.createCall();
            // Each cached setting is copied only when it is set, so otherwise the Call keeps its
            // own defaults.
            if (super.maintainSessionSet)
                call.setMaintainSession(super.maintainSession);
            if (super.cachedUsername != null)
                call.setUsername(super.cachedUsername);
            if (super.cachedPassword != null)
                call.setPassword(super.cachedPassword);
            if (super.cachedEndpoint != null)
                call.setTargetEndpointAddress(super.cachedEndpoint);
            if (super.cachedTimeout != null)
                call.setTimeout(super.cachedTimeout);
            if (super.cachedPortName != null)
                call.setPortName(super.cachedPortName);
            call.setOperationStyle(Style.RPC);
            call.setOperationUse(Use.ENCODED);
            call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
            call.setSOAPActionURI("");
            call.setOperationName(new QName(NS, "importInvoice"));
            call.setReturnType(XMLType.XSD_STRING);
            call.addParameter("jsonText", XMLType.XSD_STRING, ParameterMode.IN);
        } catch (Throwable t) {
            // Any failure while the Call is built, runtime errors included, is wrapped in an
            // AxisFault before anything is sent.
            throw new AxisFault("Failure trying to get the Call object", t);
        }
        setRequestHeaders(call);
        setAttachments(call);
        try {
            Object resp = call.invoke(new Object[] {jsonText});
            // A RemoteException returned as the response is thrown rather than cast to String.
            if (resp instanceof RemoteException)
                throw (RemoteException) resp;
            extractAttachments(call);
            return (String) resp;
        } catch (AxisFault fault) {
            // A fault whose detail is a WSInvokeException is thrown as that type so callers can
            // catch it apart; every other fault propagates unchanged.
            if (fault.detail instanceof WSInvokeException)
                throw (WSInvokeException) fault.detail;
            throw fault;
        }
    }
}
