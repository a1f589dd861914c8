package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IAutoCreateKPISolution extends IDataBase
{
    public AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(IObjectPK paramIObjectPK) throws BOSException, EASBizException;
    public AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(String paramString) throws BOSException, EASBizException;
    public AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException;
    public AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection() throws BOSException;
    public AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(EntityViewInfo paramEntityViewInfo) throws BOSException;
    public AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(String paramString) throws BOSException;
}
