// Stand-in for the JDK's former sun.misc.BASE64Encoder (removed in Java 9): MIME-style base64 over java.util.Base64.
package sun.misc;

public class BASE64Encoder
{
    public String encode(byte[] data)
    {
        return java.util.Base64.getMimeEncoder(76, System.lineSeparator().getBytes()).encodeToString(data);
    }
}
