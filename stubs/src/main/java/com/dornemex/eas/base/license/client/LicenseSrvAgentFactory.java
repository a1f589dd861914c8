// Stand-in for the platform's com.dornemex.eas.base.license.client.LicenseSrvAgentFactory.
package com.dornemex.eas.base.license.client;

public class LicenseSrvAgentFactory
{
    /** The licence service of this install. It holds no licence: every request is refused as not licensed (4). */
    private static final com.dornemex.eas.base.license.ILicenseSrvAgent REFUSING = new com.dornemex.eas.base.license.ILicenseSrvAgent() {
        public int reqeustLicenseByModuleAndUIName(com.dornemex.eas.base.license.LicenseUserInfo user, String moduleName, String uiName) { return 4; }
        public com.dornemex.eas.base.license.LicenseBaseInfo getLicenseBaseInfo() { return new com.dornemex.eas.base.license.LicenseBaseInfo(); }
        public String getProductNo() { return ""; }
    };
    public static com.dornemex.eas.base.license.ILicenseSrvAgent getRemoteInstance() { return REFUSING; }
    public static com.dornemex.eas.base.license.ILicenseSrvAgent getLocalInstance(com.dornemex.bos.Context ctx) { return REFUSING; }
}
