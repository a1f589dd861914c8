// Stand-in for the platform's com.dornemex.eas.basedata.org.ITransportOrgUnit
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ITransportOrgUnit extends com.dornemex.eas.framework.ITreeBase
{
    TransportOrgUnitInfo getTransportOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException;
    TransportOrgUnitInfo getTransportOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    TransportOrgUnitInfo getTransportOrgUnitInfo(String oql) throws BOSException, EASBizException;
    TransportOrgUnitCollection getTransportOrgUnitCollection() throws BOSException;
    TransportOrgUnitCollection getTransportOrgUnitCollection(EntityViewInfo view) throws BOSException;
    TransportOrgUnitCollection getTransportOrgUnitCollection(String oql) throws BOSException;
}
