// Stand-in for the platform's com.dornemex.shr.base.syssetting.exception.ShrWebBizException: a business error reported to the page (its message is shown as is).
package com.dornemex.shr.base.syssetting.exception;

public class ShrWebBizException extends SHRWebException
{
    public ShrWebBizException() { super(); }
    public ShrWebBizException(String message) { super(message); }
    public ShrWebBizException(Throwable cause) { super(cause); }
    public ShrWebBizException(String message, Throwable cause) { super(message, cause); }
}
