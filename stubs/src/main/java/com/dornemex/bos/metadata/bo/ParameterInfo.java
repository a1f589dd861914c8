// Stand-in for the platform's com.dornemex.bos.metadata.bo.ParameterInfo.
package com.dornemex.bos.metadata.bo;

public class ParameterInfo
{
    private Class parameterClass;
    public ParameterInfo() { }
    public ParameterInfo(Class parameterClass) { this.parameterClass = parameterClass; }
    public Class getParameterClass() { return parameterClass; }
}
