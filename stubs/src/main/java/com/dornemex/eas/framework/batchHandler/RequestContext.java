// Stand-in for the platform's com.dornemex.eas.framework.batchHandler.RequestContext.
package com.dornemex.eas.framework.batchHandler;

/** A client request to a UI handler: the handler class, the method and named parameters. */
public class RequestContext extends java.util.HashMap<String, Object>
{
    private String className;
    private String methodName;
    private String id;
    private Object value;

    public RequestContext() { }
    public RequestContext(String className) { this.className = className; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public String getMethodName() { return methodName; }
    public void setMethodName(String methodName) { this.methodName = methodName; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }
    public Object get(String key) { return super.get(key); }
    public com.dornemex.bos.dao.IObjectPK getUserPK() { return com.dornemex.launcher.ServerBoot.getClientContext().getCaller(); }
    public Object getParameter(String key) { return super.get(key); }
    public void setParameter(String key, Object v) { super.put(key, v); }
}
