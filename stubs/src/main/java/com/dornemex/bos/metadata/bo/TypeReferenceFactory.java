// Stand-in for the platform's com.dornemex.bos.metadata.bo.TypeReferenceFactory.
package com.dornemex.bos.metadata.bo;

public class TypeReferenceFactory
{
    public static TypeReferenceFactory getInstance(com.dornemex.bos.metadata.MDHostType hostType) { return new TypeReferenceFactory(); }
    public TypeReference createTypeReference(Class c) { return new TypeReference(c == null ? null : c.getName()); }
    public TypeReference getParameterType(BusinessObjectInfo bo, ParameterInfo p) { return createTypeReference(p.getParameterClass()); }
}
