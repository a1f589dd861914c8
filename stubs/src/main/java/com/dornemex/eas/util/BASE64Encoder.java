// Stand-in for the platform's com.dornemex.eas.util.BASE64Encoder.
package com.dornemex.eas.util;

public class BASE64Encoder
{
    public String encodeBuffer(byte[] b) { return java.util.Base64.getMimeEncoder().encodeToString(b) + "\n"; }
    public String encode(byte[] b) { return java.util.Base64.getEncoder().encodeToString(b); }
}
