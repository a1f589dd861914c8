// Stand-in for the platform's com.dornemex.eas.base.license.ILicenseSrv.
package com.dornemex.eas.base.license;

public interface ILicenseSrv
{
    LicenseBaseInfo getLicenseBaseInfo() throws LicenseException;
    String getProductNo() throws LicenseException;
}
