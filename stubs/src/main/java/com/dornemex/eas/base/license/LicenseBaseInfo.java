// Stand-in for the platform's com.dornemex.eas.base.license.LicenseBaseInfo.
package com.dornemex.eas.base.license;

public class LicenseBaseInfo
{
    /** Licence data of this install: the stand-in holds no licence, so every field is empty. */
    public String getSerialNum() { return ""; }
    public String getProductInstanceID() { return ""; }
}
