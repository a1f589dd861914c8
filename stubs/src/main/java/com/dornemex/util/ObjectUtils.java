// Stand-in for the platform's com.dornemex.util.ObjectUtils.
package com.dornemex.util;

public class ObjectUtils
{
    /** A deep copy through serialization (the object must be Serializable). */
    public static Object createCopy(Object o) throws CloneNotSupportedException {
        if (o == null) return null;
        try {
            java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
            java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bo);
            out.writeObject(o);
            out.close();
            return new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bo.toByteArray())).readObject();
        } catch (Exception e) {
            CloneNotSupportedException c = new CloneNotSupportedException(e.getMessage());
            c.initCause(e);
            throw c;
        }
    }
}
