// Stand-in for the platform's com.dornemex.eas.scm.common.verify.VerifyItem.
package com.dornemex.eas.scm.common.verify;

public class VerifyItem
{
    private final int type;
    private final String message;
    public VerifyItem(int type, String message) { this.type = type; this.message = message; }
    public int getType() { return type; }
    public String getMessage() { return message; }
}
