// Stand-in for the platform's com.dornemex.eas.basedata.org.IPurchaseOrgUnit
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IPurchaseOrgUnit extends com.dornemex.eas.framework.ITreeBase
{
    PurchaseOrgUnitInfo getPurchaseOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException;
    PurchaseOrgUnitInfo getPurchaseOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    PurchaseOrgUnitInfo getPurchaseOrgUnitInfo(String oql) throws BOSException, EASBizException;
    PurchaseOrgUnitCollection getPurchaseOrgUnitCollection() throws BOSException;
    PurchaseOrgUnitCollection getPurchaseOrgUnitCollection(EntityViewInfo view) throws BOSException;
    PurchaseOrgUnitCollection getPurchaseOrgUnitCollection(String oql) throws BOSException;
}
