// Stand-in for the platform's com.dornemex.bos.dao.IObjectPK: a business object's primary key.
package com.dornemex.bos.dao;

public interface IObjectPK extends java.io.Serializable
{
    Object getKeyValue();
    /** The value of a named key field; single-field keys answer for their one field. */
    default Object getKeyValue(String keyName) { return getKeyValue(); }
    String toString();
}
