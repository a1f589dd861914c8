// Stand-in for the platform's com.dornemex.bos.metadata.MetaDataPK: names a metadata element (a method, query or entity) by id or full name.
package com.dornemex.bos.metadata;

public class MetaDataPK implements IMetaDataPK
{
    private final String fullName;
    public MetaDataPK(String fullName) { this.fullName = fullName; }
    public MetaDataPK(String packageName, String name) { this(packageName == null || packageName.length() == 0 ? name : packageName + "." + name); }
    public static MetaDataPK create(String fullName) { return new MetaDataPK(fullName); }
    public String getFullName() { return fullName; }
    public String toString() { return fullName; }
    public boolean equals(Object o) { return o instanceof MetaDataPK && String.valueOf(fullName).equals(String.valueOf(((MetaDataPK) o).fullName)); }
    public int hashCode() { return fullName == null ? 0 : fullName.hashCode(); }
}
