/*
 * Remote web-service interface that imports an invoice from JSON text and returns a string reply.
 */
package com.dornemex.eas.tm.common.ws.client;

public interface WSTMWebServiceFacadeSrvProxy extends java.rmi.Remote {
    public java.lang.String importInvoice(java.lang.String jsonText) throws java.rmi.RemoteException, com.dornemex.eas.tm.common.ws.client.WSInvokeException;
}
