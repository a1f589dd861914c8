// Stand-in for the platform's com.dornemex.bos.service.ServiceContext: one call of a controller method — its metadata key,
// arguments and return value; a before-hook may break the call.
package com.dornemex.bos.service;

import com.dornemex.bos.metadata.IMetaDataPK;

public class ServiceContext implements IServiceContext
{
    private final IMetaDataPK methodPK;
    private final Object[] arguments;
    private Object returnValue;
    private boolean invokeBreak;

    public ServiceContext(IMetaDataPK methodPK, Object[] arguments) { this.methodPK = methodPK; this.arguments = arguments; }
    public IMetaDataPK getMethodPK() { return methodPK; }
    public Object[] getArguments() { return arguments; }
    public Object getMethodReturnValue() { return returnValue; }
    public void setMethodReturnValue(Object value) { this.returnValue = value; }
    public boolean invokeBreak() { return invokeBreak; }
    public void setInvokeBreak(boolean invokeBreak) { this.invokeBreak = invokeBreak; }
}
