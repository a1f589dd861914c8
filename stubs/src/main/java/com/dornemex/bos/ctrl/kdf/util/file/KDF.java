// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.util.file.KDF.
package com.dornemex.bos.ctrl.kdf.util.file;

/** A table-format document: named parts of bytes. */
public class KDF implements java.io.Serializable
{
    private final java.util.Map<String, byte[]> parts = new java.util.LinkedHashMap<String, byte[]>();
    public byte[] getPart(String name) { return parts.get(name); }
    public void putPart(String name, byte[] data) { parts.put(name, data); }
    public java.util.Set<String> getPartNames() { return parts.keySet(); }
}
