/*
 * Client stub for the data-exchange facade. Each public method gets a fresh Axis Call from
 * createCall, declares its parameters in order and passes the argument array to invoke. createCall
 * copies the session, credential, endpoint, timeout and port settings cached on the stub,
 * registers the string-array mappings and sets rpc/encoded style with the given return type.
 * invoke attaches headers and attachments, runs the request and collects the reply's attachments.
 * A fault whose detail is a WSInvokeException surfaces as that exception; other faults and
 * RemoteExceptions pass through.
 */
package com.dornemex.eas.tools.datatask.client.webservice.WSExternalDataExchangeFacade;

import com.dornemex.eas.tools.datatask.client.webservice.WSInvokeException;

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
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;

/**
 * SOAP (rpc/encoded) client of the WSExternalDataExchangeFacade port.
 */
public class WSExternalDataExchangeFacadeSoapBindingStub extends Stub implements WSExternalDataExchangeFacadeSrvProxy
{
    private static final String NS = "http://webservice.app.datatask.tools.eas.dornemex.com";
    /**
     * Schema types of a string array and of an array of string arrays; they serve both as
     * parameter types and as return types.
     */
    private static final QName ARR = new QName(NS, "ArrayOf_xsd_string");
    private static final QName ARR2 = new QName(NS, "ArrayOfArrayOf_xsd_string");

    /**
     * Passes null to the service constructor, so a new Axis Service is made and no endpoint is
     * cached.
     */
    public WSExternalDataExchangeFacadeSoapBindingStub() throws AxisFault
    {
        this(null);
    }
    /**
     * this() must come first, so the endpoint is cached only after the service is set; every later
     * Call targets it.
     */
    public WSExternalDataExchangeFacadeSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault
    {
        this(service);
        super.cachedEndpoint = endpointURL;
    }
    /**
     * The cast requires an Axis Service; another javax.xml.rpc.Service implementation throws
     * ClassCastException.
     */
    public WSExternalDataExchangeFacadeSoapBindingStub(javax.xml.rpc.Service service) throws AxisFault
    {
        if (service == null)
            super.service = new org.apache.axis.client.Service();
        else
            super.service = service;
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
    }

    /**
     * Any failure while building the Call, including a bad cast, is wrapped in AxisFault, which is
     * a RemoteException. The session flag is copied only when it was explicitly set.
     */
    private Call createCall(String op, QName ret) throws RemoteException
    {
        try {
            Call call = (Call) super.service.createCall();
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
            // Both array mappings are registered on every Call, whatever the operation.
            call.registerTypeMapping(String[].class, ARR, new ArraySerializerFactory(), new ArrayDeserializerFactory());
            call.registerTypeMapping(String[][].class, ARR2, new ArraySerializerFactory(), new ArrayDeserializerFactory());
            call.setOperationStyle(Style.RPC);
            call.setOperationUse(Use.ENCODED);
            call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
            call.setSOAPActionURI("");
            call.setOperationName(new QName(NS, op));
            call.setReturnType(ret);
            return call;
        } catch (Throwable t) {
            throw new AxisFault("Failure trying to get the Call object", t);
        }
    }

    /**
     * Reply attachments are extracted only after a successful response; a fault skips that step.
     */
    private Object invoke(Call call, Object[] args) throws RemoteException, WSInvokeException
    {
        setRequestHeaders(call);
        setAttachments(call);
        try {
            Object resp = call.invoke(args);
            if (resp instanceof RemoteException)
                throw (RemoteException) resp;
            extractAttachments(call);
            return resp;
        } catch (AxisFault fault) {
            // Unwraps a WSInvokeException carried as fault detail so callers can catch it
            // directly; any other fault is rethrown as it is.
            if (fault.detail instanceof WSInvokeException)
                throw (WSInvokeException) fault.detail;
            throw fault;
        }
    }

    public String test(String input) throws RemoteException, WSInvokeException
    {
        // Sends one string and casts the reply to String.
        Call call = createCall("test", XMLType.XSD_STRING);
        call.addParameter("input", XMLType.XSD_STRING, ParameterMode.IN);
        return (String) invoke(call, new Object[] {input});
    }

    /**
     * keys and values travel as two separate string arrays in that order, and flag is boxed. The
     * reply is cast to a table of strings.
     */
    public String[][] importData(String name, String[] keys, String[] values, boolean flag) throws RemoteException, WSInvokeException
    {
        Call call = createCall("importData", ARR2);
        call.addParameter("name", XMLType.XSD_STRING, ParameterMode.IN);
        call.addParameter("keys", ARR, ParameterMode.IN);
        call.addParameter("values", ARR, ParameterMode.IN);
        call.addParameter("flag", XMLType.XSD_BOOLEAN, ParameterMode.IN);
        return (String[][]) invoke(call, new Object[] {name, keys, values, Boolean.valueOf(flag)});
    }

    /**
     * Three string parameters in order; the reply is cast to String.
     */
    public String exportData(String name, String condition, String option) throws RemoteException, WSInvokeException
    {
        Call call = createCall("exportData", XMLType.XSD_STRING);
        call.addParameter("name", XMLType.XSD_STRING, ParameterMode.IN);
        call.addParameter("condition", XMLType.XSD_STRING, ParameterMode.IN);
        call.addParameter("option", XMLType.XSD_STRING, ParameterMode.IN);
        return (String) invoke(call, new Object[] {name, condition, option});
    }

    /**
     * Sends the data as one string instead of key and value arrays; the reply is cast to a table
     * of strings, as in importData.
     */
    public String[][] importBizData(String name, String data, boolean flag) throws RemoteException, WSInvokeException
    {
        Call call = createCall("importBizData", ARR2);
        call.addParameter("name", XMLType.XSD_STRING, ParameterMode.IN);
        call.addParameter("data", XMLType.XSD_STRING, ParameterMode.IN);
        call.addParameter("flag", XMLType.XSD_BOOLEAN, ParameterMode.IN);
        return (String[][]) invoke(call, new Object[] {name, data, Boolean.valueOf(flag)});
    }
}
