// Stand-in for the platform's com.dornemex.eas.basedata.org.ICtrlUnit
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ICtrlUnit extends com.dornemex.eas.framework.ITreeBase
{
    CtrlUnitInfo getCtrlUnitInfo(IObjectPK pk) throws BOSException, EASBizException;
    CtrlUnitInfo getCtrlUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    CtrlUnitInfo getCtrlUnitInfo(String oql) throws BOSException, EASBizException;
    CtrlUnitCollection getCtrlUnitCollection() throws BOSException;
    CtrlUnitCollection getCtrlUnitCollection(EntityViewInfo view) throws BOSException;
    CtrlUnitCollection getCtrlUnitCollection(String oql) throws BOSException;
}
