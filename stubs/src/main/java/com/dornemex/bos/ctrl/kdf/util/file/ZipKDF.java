// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.util.file.ZipKDF.
package com.dornemex.bos.ctrl.kdf.util.file;

/** Stores a KDF document as zipped bytes and reads it back. */
public class ZipKDF
{
    public static byte[] pack(KDF kdf) throws java.io.IOException
    {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(bos)) {
            for (String n : kdf.getPartNames()) { z.putNextEntry(new java.util.zip.ZipEntry(n)); z.write(kdf.getPart(n)); z.closeEntry(); }
        }
        return bos.toByteArray();
    }
    public static KDF unpack(byte[] data) throws java.io.IOException, KDFException
    {
        KDF kdf = new KDF();
        try (java.util.zip.ZipInputStream z = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(data))) {
            for (java.util.zip.ZipEntry e = z.getNextEntry(); e != null; e = z.getNextEntry()) kdf.putPart(e.getName(), z.readAllBytes());
        }
        return kdf;
    }
}
