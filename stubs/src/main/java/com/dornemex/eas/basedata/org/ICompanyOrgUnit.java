// Stand-in for the platform's com.dornemex.eas.basedata.org.ICompanyOrgUnit
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ICompanyOrgUnit extends com.dornemex.eas.framework.ITreeBase
{
    CompanyOrgUnitInfo getCompanyOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException;
    CompanyOrgUnitInfo getCompanyOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    CompanyOrgUnitInfo getCompanyOrgUnitInfo(String oql) throws BOSException, EASBizException;
    CompanyOrgUnitCollection getCompanyOrgUnitCollection() throws BOSException;
    CompanyOrgUnitCollection getCompanyOrgUnitCollection(EntityViewInfo view) throws BOSException;
    CompanyOrgUnitCollection getCompanyOrgUnitCollection(String oql) throws BOSException;
    /** The companies of the query, as organisation units. */
    OrgUnitCollection getOrgUnitCollection(String oql) throws BOSException;
}
