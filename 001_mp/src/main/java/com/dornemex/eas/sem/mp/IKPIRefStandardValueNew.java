/*
 * Declares read access to KPIRefStandardValueNew records over ICoreBase. A
 * KPIRefStandardValueNewInfo is fetched by an oid string, by key with a SelectorItemCollection, or
 * by key alone, and a KPIRefStandardValueNewCollection by a strWhere string, by EntityViewInfo, or
 * without a filter.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IKPIRefStandardValueNew extends ICoreBase
{
    /**
     * All three single-record lookups declare EASBizException; the collection lookups declare only
     * BOSException.
     */
    public KPIRefStandardValueNewInfo getKPIRefStandardValueNewInfo(String oid) throws BOSException, EASBizException;
    public KPIRefStandardValueNewInfo getKPIRefStandardValueNewInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public KPIRefStandardValueNewInfo getKPIRefStandardValueNewInfo(IObjectPK pk) throws BOSException, EASBizException;
    public KPIRefStandardValueNewCollection getKPIRefStandardValueNewCollection(String strWhere) throws BOSException;
    public KPIRefStandardValueNewCollection getKPIRefStandardValueNewCollection(EntityViewInfo listView) throws BOSException;
    public KPIRefStandardValueNewCollection getKPIRefStandardValueNewCollection() throws BOSException;
}
