// Stand-in for the platform's com.dornemex.bos.ui.face.UIException.
package com.dornemex.bos.ui.face;

public class UIException extends com.dornemex.bos.BOSException
{
    public UIException() { super(); }
    public UIException(String message) { super(message); }
    public UIException(Throwable cause) { super(cause); }
    public UIException(String message, Throwable cause) { super(message, cause); }
}
