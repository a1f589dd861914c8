// Stand-in for the platform's com.dornemex.bos.metadata.bo.ParameterInfo.
package com.dornemex.bos.metadata.bo;

public class ParameterInfo
{
    private Class parameterClass;
    public ParameterInfo() { }
    public ParameterInfo(Class parameterClass) { this.parameterClass = parameterClass; }
    public Class getParameterClass() { return parameterClass; }
    private String name;
    /** The parameter's name (arg0, arg1… when the metadata was read from a class). */
    public String getName() { return name != null ? name : parameterClass == null ? null : parameterClass.getSimpleName(); }
    public void setName(String name) { this.name = name; }
    /** The parameter's data type (DataType name of its class). */
    public String getDataType() { return com.dornemex.bos.metadata.entity.DataType.getDataType(parameterClass).toString(); }
}
