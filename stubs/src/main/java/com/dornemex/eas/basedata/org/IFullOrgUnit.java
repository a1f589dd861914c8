// Stand-in for the platform's com.dornemex.eas.basedata.org.IFullOrgUnit
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IFullOrgUnit extends com.dornemex.eas.framework.ITreeBase
{
    FullOrgUnitInfo getFullOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException;
    FullOrgUnitInfo getFullOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    FullOrgUnitInfo getFullOrgUnitInfo(String oql) throws BOSException, EASBizException;
    FullOrgUnitCollection getFullOrgUnitCollection() throws BOSException;
    FullOrgUnitCollection getFullOrgUnitCollection(EntityViewInfo view) throws BOSException;
    FullOrgUnitCollection getFullOrgUnitCollection(String oql) throws BOSException;
}
