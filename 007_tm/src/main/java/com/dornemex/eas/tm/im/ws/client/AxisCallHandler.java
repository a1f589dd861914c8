/*
 * Dynamic-proxy handler that turns calls on a port interface into Axis Call invocations: port
 * builds a proxy that implements both the interface and Stub, and invoke routes each call. The
 * Stub property methods read and write a per-proxy map seeded with the endpoint address. Every
 * remote call reads that address again, so setting it through _setProperty redirects later calls.
 * Methods of Object run on the handler itself.
 */
package com.dornemex.eas.tm.im.ws.client;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.Stub;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Client port of an EAS web service: each method of the port interface is sent as the SOAP
 * operation of the same name to the endpoint address (the Stub property
 * javax.xml.rpc.service.endpoint.address).
 */
class AxisCallHandler implements InvocationHandler {

	private final Service service;
	private final String namespace;
	/**
	 * Per-proxy Stub properties; the constructor puts the endpoint address here.
	 */
	private final Map<String, Object> properties = new HashMap<String, Object>();

	AxisCallHandler(Service service, String namespace, String address) {
		this.service = service;
		this.namespace = namespace;
		properties.put(Stub.ENDPOINT_ADDRESS_PROPERTY, address);
	}

	static Object port(Class portType, Service service, String namespace, String address) {
		return Proxy.newProxyInstance(portType.getClassLoader(), new Class[] { portType, Stub.class },
				new AxisCallHandler(service, namespace, address));
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		String name = method.getName();
		if ("_setProperty".equals(name)) {
			properties.put((String) args[0], args[1]);
			return null;
		}
		if ("_getProperty".equals(name)) {
			return properties.get(args[0]);
		}
		if ("_getPropertyNames".equals(name)) {
			return properties.keySet().iterator();
		}
		// equals, hashCode and toString are answered by this handler, not sent to the service.
		if (method.getDeclaringClass() == Object.class) {
			return method.invoke(this, args);
		}
		// A new Call is made for each invocation, so the operation name and type mappings never
		// carry over from one method to the next.
		Call call = (Call) service.createCall();
		call.setTargetEndpointAddress(new java.net.URL((String) properties.get(Stub.ENDPOINT_ADDRESS_PROPERTY)));
		call.setOperationName(new QName(namespace, name));
		Class rt = method.getReturnType();
		// Only a WSContext return gets a bean mapping, under the QName WSContext in the service
		// namespace, so the reply is built into that bean through its setters.
		if (rt == WSContext.class) {
			QName q = new QName(namespace, "WSContext");
			call.registerTypeMapping(WSContext.class, q, BeanSerializerFactory.class, BeanDeserializerFactory.class);
			call.setReturnType(q, WSContext.class);
		}
		// A method with no parameters gets null args, which is sent as an empty array.
		Object ret = call.invoke(args == null ? new Object[0] : args);
		// A boolean result is rebuilt from the returned value's text: "true" in any letter case
		// gives true, any other text gives false, and null gives false.
		if (rt == boolean.class) {
			return ret == null ? Boolean.FALSE : Boolean.valueOf(ret.toString());
		}
		return ret;
	}
}
