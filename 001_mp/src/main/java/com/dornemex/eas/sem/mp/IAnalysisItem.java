/*
 * Extends IDataBase for AnalysisItem data with just three calls: fetch a collection filtered by an
 * EntityViewInfo, addnew that yields an IObjectPK, and delete by IObjectPK.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IAnalysisItem extends IDataBase
{
    public AnalysisItemCollection getAnalysisItemCollection(EntityViewInfo entityviewinfo) throws BOSException;
    public IObjectPK addnew(AnalysisItemInfo analysisiteminfo) throws BOSException, EASBizException;
    public void delete(IObjectPK iobjectpk) throws BOSException, EASBizException;
}
