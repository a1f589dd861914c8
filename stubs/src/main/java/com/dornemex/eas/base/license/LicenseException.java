// Stand-in for the platform's com.dornemex.eas.base.license.LicenseException.
package com.dornemex.eas.base.license;

public class LicenseException extends com.dornemex.bos.BOSException
{
    public LicenseException() { super("licence refused"); }
    public LicenseException(String message) { super(message); }
}
