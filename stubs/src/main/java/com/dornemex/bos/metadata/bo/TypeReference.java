// Stand-in for the platform's com.dornemex.bos.metadata.bo.TypeReference.
package com.dornemex.bos.metadata.bo;

public class TypeReference
{
    private final String typeName;
    public TypeReference(String typeName) { this.typeName = typeName; }
    public String getTypeName() { return typeName; }
    public boolean equals(Object o) { return o instanceof TypeReference && String.valueOf(typeName).equals(((TypeReference) o).typeName); }
    public int hashCode() { return String.valueOf(typeName).hashCode(); }
    public String toString() { return typeName; }
}
