// Stand-in for the platform's com.dornemex.bos.metadata.IMetaDataPK: the key of a metadata element.
package com.dornemex.bos.metadata;

public interface IMetaDataPK extends java.io.Serializable
{
    String getFullName();
}
