/*
 * Exposes the message and bill import operations as web service methods by forwarding each call to
 * an IIMWebServiceFacade obtained anew for that call. Any Throwable from the lookup or the call
 * itself is wrapped in WSInvokeException, so SOAP callers see one exception type.
 */
package com.dornemex.eas.tm.im.ws.app.webservice;

import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.orm.core.ORMEngine;
import com.dornemex.bos.webservice.BeanConvertHelper;
import com.dornemex.bos.webservice.WSConfig;
import com.dornemex.bos.webservice.WSInvokeException;
import com.dornemex.eas.tm.im.ws.IIMWebServiceFacade;

import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.message.SOAPHeaderElement;

public class WSIMWebServiceFacadeSrvProxy {
	public WSIMWebServiceFacadeSrvProxy() {
	}

	public String messageReceived(String type, String dataJSON) throws WSInvokeException {
		try {
			return getController().messageReceived(type, dataJSON);
		} catch (Throwable e) {
			throw new WSInvokeException(e);
		}
	}
	
	public String importBill(String billType, String billDataJSON, int billStatus) throws WSInvokeException {
		try {
			return getController().importBill(billType, billDataJSON, billStatus);
		} catch (Throwable e) {
			throw new WSInvokeException(e);
		}
	}

	private IIMWebServiceFacade getController() {
		try {
			// Only when the remote-locate setting is exactly "false" does the facade run in this
			// VM, bound to the caller's session; any other value, including null, goes to the
			// service URL.
			if (WSConfig.getRomoteLocate() != null
					&& WSConfig.getRomoteLocate().equals("false")) {
				// 同VM发布
				Message message = MessageContext.getCurrentContext()
						.getRequestMessage();
				SOAPEnvelope soap = message.getSOAPEnvelope();
				SOAPHeaderElement headerElement = soap.getHeaderByName(
						"http://login.webservice.bos.dornemex.com",
						"SessionId");
				// A request without the SessionId header leaves headerElement null; the resulting
				// exception lands in the catch below, which falls back to a remote object.
				String SessionId = headerElement.getValue();
				return (IIMWebServiceFacade) BOSObjectFactory
						.createBOSObject(SessionId,
								"com.dornemex.eas.tm.im.ws.IMWebServiceFacade");
			} else {
				// 跨VM调用
				return (IIMWebServiceFacade) BOSObjectFactory
						.createRemoteBOSObject(
								WSConfig.getSrvURL(),
								"com.dornemex.eas.tm.im.ws.IMWebServiceFacade",
								IIMWebServiceFacade.class);
			}
		} catch (Throwable e) {
			// 跨VM调用
			return (IIMWebServiceFacade) ORMEngine.createRemoteObject(
					WSConfig.getSrvURL(),
					"com.dornemex.eas.tm.im.ws.IMWebServiceFacade",
					IIMWebServiceFacade.class);
		}
	}

	private BeanConvertHelper getBeanConvertor() {
		return new BeanConvertHelper();
	}
}
