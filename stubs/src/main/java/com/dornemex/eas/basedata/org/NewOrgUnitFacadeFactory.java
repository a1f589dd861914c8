// Stand-in for the platform's com.dornemex.eas.basedata.org.NewOrgUnitFacadeFactory.
package com.dornemex.eas.basedata.org;

public class NewOrgUnitFacadeFactory
{
    /** The stand-in has no delegation between organisations: each one acts for itself. */
    public static INewOrgUnitFacade getLocalInstance(com.dornemex.bos.Context ctx)
    {
        return new INewOrgUnitFacade() {
            public OrgUnitInfo getDelegateUnit(String orgId, OrgType type)
            {
                OrgUnitInfo ou = new OrgUnitInfo();
                ou.setId(com.dornemex.bos.util.BOSUuid.read(orgId));
                return ou;
            }
        };
    }
    public static INewOrgUnitFacade getRemoteInstance() { return getLocalInstance(null); }
}
