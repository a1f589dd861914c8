// Stand-in for the platform's com.dornemex.bos.ui.face.UIException.
package com.dornemex.bos.ui.face;

import com.dornemex.util.BaseException;

public class UIException extends BaseException
{
    public UIException() { super(); }
    public UIException(String message) { super(message); }
    public UIException(Throwable cause) { super(cause); }
    public UIException(String message, Throwable cause) { super(message, cause); }
}
