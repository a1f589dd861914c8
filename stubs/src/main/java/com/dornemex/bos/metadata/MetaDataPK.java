// Stand-in for the platform's com.dornemex.bos.metadata.MetaDataPK: names a metadata element (a method, query or entity) by id or full name.
package com.dornemex.bos.metadata;

public class MetaDataPK implements IMetaDataPK
{
    private final String fullName;
    public MetaDataPK(String fullName) { this.fullName = fullName; }
    public MetaDataPK(String packageName, String name) { this(packageName == null || packageName.length() == 0 ? name : packageName + "." + name); }
    public static MetaDataPK create(String fullName) { return new MetaDataPK(fullName); }
    public static MetaDataPK create(String packageName, String name) { return new MetaDataPK(packageName, name); }
    public String getFullName() { return fullName; }
    /** The package (before the last dot) and the simple name. */
    public String getPackage() { int i = fullName == null ? -1 : fullName.lastIndexOf('.'); return i < 0 ? "" : fullName.substring(0, i); }
    public String getName() { int i = fullName == null ? -1 : fullName.lastIndexOf('.'); return i < 0 ? fullName : fullName.substring(i + 1); }
    public String toString() { return fullName; }
    public boolean equals(Object o) { return o instanceof MetaDataPK && String.valueOf(fullName).equals(String.valueOf(((MetaDataPK) o).fullName)); }
    public int hashCode() { return fullName == null ? 0 : fullName.hashCode(); }
}
