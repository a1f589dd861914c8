// Stand-in for the platform's com.dornemex.eas.basedata.org.IAdminOrgUnit
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IAdminOrgUnit extends com.dornemex.eas.framework.ITreeBase
{
    AdminOrgUnitInfo getAdminOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException;
    AdminOrgUnitInfo getAdminOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    AdminOrgUnitInfo getAdminOrgUnitInfo(String oql) throws BOSException, EASBizException;
    AdminOrgUnitCollection getAdminOrgUnitCollection() throws BOSException;
    AdminOrgUnitCollection getAdminOrgUnitCollection(EntityViewInfo view) throws BOSException;
    AdminOrgUnitCollection getAdminOrgUnitCollection(String oql) throws BOSException;
    AdminOrgUnitInfo getValue(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}
