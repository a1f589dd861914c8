// Stand-in for the platform's com.dornemex.bos.ctrl.common.variant.SyntaxErrorException.
package com.dornemex.bos.ctrl.common.variant;

public class SyntaxErrorException extends Exception
{
    private Object extData;

    public SyntaxErrorException(String message)
    {
        super(message);
    }
    /** Extra data of the error, e.g. the business exception a formula function raised. */
    public Object getExtData()
    {
        return extData;
    }
    public void setExtData(Object extData)
    {
        this.extData = extData;
    }
}
