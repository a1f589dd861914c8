// Stand-in for the platform's com.dornemex.bos.metadata.bo.MethodInfo.
package com.dornemex.bos.metadata.bo;

public class MethodInfo
{
    private String name;
    private ParameterCollection parameters = new ParameterCollection();
    public MethodInfo() { }
    public MethodInfo(String name, Class[] parameterTypes)
    {
        this.name = name;
        for (Class c : parameterTypes) parameters.add(new ParameterInfo(c));
    }
    public String getName() { return name; }
    public ParameterCollection getParameters() { return parameters; }
    /** The method's key: its name and parameter types. */
    public String getInnerID()
    {
        StringBuilder b = new StringBuilder(name).append('(');
        for (int i = 0; i < parameters.size(); i++) b.append(i == 0 ? "" : ",").append(parameters.get(i).getParameterClass().getName());
        return b.append(')').toString();
    }
}
