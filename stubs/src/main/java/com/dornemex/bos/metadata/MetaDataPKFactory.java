// Stand-in for the platform's com.dornemex.bos.metadata.MetaDataPKFactory.
package com.dornemex.bos.metadata;

public class MetaDataPKFactory
{
    /** The key of a metadata object by its full name (package and name). */
    public static com.dornemex.bos.metadata.IMetaDataPK getMetaDataPK(String fullName) { return fullName == null ? null : new MetaDataPK(fullName); }
}
