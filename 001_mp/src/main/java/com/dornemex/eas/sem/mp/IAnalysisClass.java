/*
 * Contract for AnalysisClass records on top of IDataBase. Callers can list records through an
 * EntityViewInfo, add one and get an IObjectPK back, or delete one by key.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IAnalysisClass extends IDataBase
{
    public AnalysisClassCollection getAnalysisClassCollection(EntityViewInfo entityviewinfo) throws BOSException;
    public IObjectPK addnew(AnalysisClassInfo analysisclassinfo) throws BOSException, EASBizException;
    public void delete(IObjectPK iobjectpk) throws BOSException, EASBizException;
}
