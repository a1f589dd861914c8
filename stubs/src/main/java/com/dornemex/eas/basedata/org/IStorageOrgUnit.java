// Stand-in for the platform's com.dornemex.eas.basedata.org.IStorageOrgUnit
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IStorageOrgUnit extends com.dornemex.eas.framework.ITreeBase
{
    StorageOrgUnitInfo getStorageOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException;
    StorageOrgUnitInfo getStorageOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    StorageOrgUnitInfo getStorageOrgUnitInfo(String oql) throws BOSException, EASBizException;
    StorageOrgUnitCollection getStorageOrgUnitCollection() throws BOSException;
    StorageOrgUnitCollection getStorageOrgUnitCollection(EntityViewInfo view) throws BOSException;
    StorageOrgUnitCollection getStorageOrgUnitCollection(String oql) throws BOSException;
}
