// Stand-in for the platform's com.dornemex.bos.ui.face.ForceExitException.
package com.dornemex.bos.ui.face;


public class ForceExitException extends RuntimeException
{
    public ForceExitException() { super(); }
    public ForceExitException(String message) { super(message); }
}
