/*
 * Declares read access to KPIWarnParamNew records over ICoreBase. A KPIWarnParamNewInfo comes from
 * a key with a SelectorItemCollection, an OQL string, or a key alone, and a
 * KPIWarnParamNewCollection from OQL, an EntityViewInfo, or no filter.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IKPIWarnParamNew extends ICoreBase
{
    /**
     * Single-record lookups declare EASBizException; the collection lookups declare only
     * BOSException.
     */
    public KPIWarnParamNewInfo getKPIWarnParamNewInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public KPIWarnParamNewInfo getKPIWarnParamNewInfo(String oql) throws BOSException, EASBizException;
    public KPIWarnParamNewInfo getKPIWarnParamNewInfo(IObjectPK pk) throws BOSException, EASBizException;
    public KPIWarnParamNewCollection getKPIWarnParamNewCollection(String oql) throws BOSException;
    public KPIWarnParamNewCollection getKPIWarnParamNewCollection(EntityViewInfo view) throws BOSException;
    public KPIWarnParamNewCollection getKPIWarnParamNewCollection() throws BOSException;
}
