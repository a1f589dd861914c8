// Stand-in for the platform's com.dornemex.eas.basedata.org.ICostCenterOrgUnit.
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ICostCenterOrgUnit extends com.dornemex.eas.framework.ITreeBase
{
    CostCenterOrgUnitInfo getCostCenterOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException;
    CostCenterOrgUnitInfo getCostCenterOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    CostCenterOrgUnitInfo getCostCenterOrgUnitInfo(String oql) throws BOSException, EASBizException;
    CostCenterOrgUnitCollection getCostCenterOrgUnitCollection() throws BOSException;
    CostCenterOrgUnitCollection getCostCenterOrgUnitCollection(EntityViewInfo view) throws BOSException;
    CostCenterOrgUnitCollection getCostCenterOrgUnitCollection(String oql) throws BOSException;
}
