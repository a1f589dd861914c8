/*
 * Remote interface with two calls that each take a type code and JSON text and return a String
 * reply, failing with RemoteException or WSInvokeException.
 */
package com.dornemex.eas.tm.im.ws.client;

public interface WSIMWebServiceFacadeSrvProxy extends java.rmi.Remote {
    public java.lang.String importBill(java.lang.String billType, java.lang.String billDataJSON, int billStatus) throws java.rmi.RemoteException, com.dornemex.eas.tm.im.ws.client.WSInvokeException;
    public java.lang.String messageReceived(java.lang.String type, java.lang.String dataJSON) throws java.rmi.RemoteException, com.dornemex.eas.tm.im.ws.client.WSInvokeException;
}
