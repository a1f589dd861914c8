// Stand-in for the platform's com.dornemex.eas.base.common.client.CommonUtil.
package com.dornemex.eas.base.common.client;

public class CommonUtil
{
    /** The object serialized in the bytes (a saved query parameter); only the platform's and Java's own classes are read. */
    public static Object getObject(byte[] data) throws java.io.IOException, ClassNotFoundException
    {
        if (data == null) return null;
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(data))) {
            in.setObjectInputFilter(info -> info.serialClass() == null || info.serialClass().isPrimitive() || info.serialClass().isArray()
                || info.serialClass().getName().startsWith("java.") || info.serialClass().getName().startsWith("com.dornemex.")
                ? java.io.ObjectInputFilter.Status.ALLOWED : java.io.ObjectInputFilter.Status.REJECTED);
            return in.readObject();
        }
    }
    /** The bytes of a serializable object (for saving it as a query parameter). */
    public static byte[] getBytes(Object o) throws java.io.IOException
    {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(b)) { out.writeObject(o); }
        return b.toByteArray();
    }
}
