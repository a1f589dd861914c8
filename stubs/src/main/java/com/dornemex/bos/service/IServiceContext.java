// Stand-in for the platform's com.dornemex.bos.service.IServiceContext: the state of one service call seen by its hooks.
package com.dornemex.bos.service;

public interface IServiceContext
{
    Object getMethodReturnValue();
    void setMethodReturnValue(Object value);
    boolean invokeBreak();
    Object[] getArguments();
}
