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
    /** The return type (a Java class), set by who builds the method's metadata; null when not known. */
    private Class returnType;
    public void setReturnValueType(Class returnType) { this.returnType = returnType; }
    public Object getReturnValueType() { return returnType == null ? "void" : returnType.getName(); }
    /** The data type of the returned value (DataType name: OBJECTVALUE / OBJECTCOLLECTION for business objects). */
    public String getDataType()
    {
        if (returnType == null) return null;
        if (com.dornemex.bos.dao.IObjectCollection.class.isAssignableFrom(returnType)) return com.dornemex.bos.metadata.entity.DataType.OBJECTCOLLECTION.toString();
        if (com.dornemex.bos.dao.IObjectValue.class.isAssignableFrom(returnType)) return com.dornemex.bos.metadata.entity.DataType.OBJECTVALUE.toString();
        return com.dornemex.bos.metadata.entity.DataType.getDataType(returnType).toString();
    }
    /** The full name of the entity a business-object result is (null for other results). */
    public String getMetaDataRef()
    {
        if (returnType == null) return null;
        Class c = returnType;
        if (com.dornemex.bos.dao.IObjectCollection.class.isAssignableFrom(c)) {
            try { c = Class.forName(c.getName().replaceAll("Collection$", "Info")); } catch (ClassNotFoundException e) { return null; }
        }
        com.dornemex.bos.metadata.entity.EntityObjectInfo e = com.dornemex.bos.metadata.entity.EntityObjectInfo.forValueClass(c);
        return e == null ? null : e.getFullName();
    }
    public ParameterCollection getParameters() { return parameters; }
    /** The method's key: its name and parameter types. */
    public String getInnerID()
    {
        StringBuilder b = new StringBuilder(name).append('(');
        for (int i = 0; i < parameters.size(); i++) b.append(i == 0 ? "" : ",").append(parameters.get(i).getParameterClass().getName());
        return b.append(')').toString();
    }
    /** The method's display name (the stand-in's metadata has none apart from the name). */
    public String getAlias() { return name; }
}
