// Stand-in for the platform's com.dornemex.eas.base.license.ILicenseSrvAgent.
package com.dornemex.eas.base.license;

public interface ILicenseSrvAgent extends ILicenseSrv
{
    /** Asks for a licence of the module for the screen: 1 granted, 2 no licence left, 4 not licensed. */
    int reqeustLicenseByModuleAndUIName(LicenseUserInfo user, String moduleName, String uiName) throws LicenseException;
}
