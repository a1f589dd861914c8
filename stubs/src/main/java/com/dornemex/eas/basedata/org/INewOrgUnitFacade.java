// Stand-in for the platform's com.dornemex.eas.basedata.org.INewOrgUnitFacade.
package com.dornemex.eas.basedata.org;

public interface INewOrgUnitFacade extends com.dornemex.bos.framework.IBizCtrl
{
    /** The unit of the given type that acts for the organisation. */
    OrgUnitInfo getDelegateUnit(String orgId, OrgType type) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}
