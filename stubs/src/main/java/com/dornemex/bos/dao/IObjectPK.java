// Stand-in for the platform's com.dornemex.bos.dao.IObjectPK: a business object's primary key.
package com.dornemex.bos.dao;

public interface IObjectPK extends java.io.Serializable
{
    Object getKeyValue();
    String toString();
}
