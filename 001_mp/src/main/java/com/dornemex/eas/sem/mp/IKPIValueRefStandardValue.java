package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IKPIValueRefStandardValue extends ICoreBase
{
    public KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(IObjectPK paramIObjectPK) throws BOSException, EASBizException;
    public KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException;
    public KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(String paramString) throws BOSException, EASBizException;
    public KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection() throws BOSException;
    public KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection(EntityViewInfo paramEntityViewInfo) throws BOSException;
    public KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection(String paramString) throws BOSException;
}
