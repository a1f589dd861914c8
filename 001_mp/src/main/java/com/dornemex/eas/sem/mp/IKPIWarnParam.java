/*
 * Declares the KPIWarnParam contract over ICoreBase. It offers lookups of one KPIWarnParamInfo by
 * key, key and selector, or OQL, and of a KPIWarnParamCollection by OQL, view, or unfiltered, plus
 * calcCurrentValue, which acts on a record key and returns nothing.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IKPIWarnParam extends ICoreBase
{
    public KPIWarnParamInfo getKPIWarnParamInfo(IObjectPK pk) throws BOSException, EASBizException;
    public KPIWarnParamInfo getKPIWarnParamInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public KPIWarnParamInfo getKPIWarnParamInfo(String oql) throws BOSException, EASBizException;
    public KPIWarnParamCollection getKPIWarnParamCollection(String oql) throws BOSException;
    public KPIWarnParamCollection getKPIWarnParamCollection(EntityViewInfo view) throws BOSException;
    public KPIWarnParamCollection getKPIWarnParamCollection() throws BOSException;
    /**
     * calcCurrentValue returns void, so any computed value reaches callers only through state it
     * stores, not through a return value.
     */
    public void calcCurrentValue(IObjectPK pk) throws BOSException, EASBizException;
}
