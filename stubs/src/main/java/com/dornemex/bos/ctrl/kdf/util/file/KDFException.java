// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.util.file.KDFException.
package com.dornemex.bos.ctrl.kdf.util.file;

public class KDFException extends Exception
{
    public KDFException(String message) { super(message); }
    public KDFException(Throwable cause) { super(cause); }
}
