// Stand-in for the platform's com.dornemex.eas.basedata.org.ISaleOrgUnit
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ISaleOrgUnit extends com.dornemex.eas.framework.ITreeBase
{
    SaleOrgUnitInfo getSaleOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException;
    SaleOrgUnitInfo getSaleOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    SaleOrgUnitInfo getSaleOrgUnitInfo(String oql) throws BOSException, EASBizException;
    SaleOrgUnitCollection getSaleOrgUnitCollection() throws BOSException;
    SaleOrgUnitCollection getSaleOrgUnitCollection(EntityViewInfo view) throws BOSException;
    SaleOrgUnitCollection getSaleOrgUnitCollection(String oql) throws BOSException;
}
