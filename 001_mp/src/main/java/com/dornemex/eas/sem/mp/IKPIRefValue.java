/*
 * Declares read access to KPIRefValue records over ICoreBase. A KPIRefValueInfo is fetched by key,
 * by key and selector, or by an oid string, and a KPIRefValueCollection by a strWhere string, by
 * EntityViewInfo, or unfiltered.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IKPIRefValue extends ICoreBase
{
    public KPIRefValueInfo getKPIRefValueInfo(IObjectPK pk) throws BOSException, EASBizException;
    public KPIRefValueInfo getKPIRefValueInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public KPIRefValueInfo getKPIRefValueInfo(String oid) throws BOSException, EASBizException;
    /**
     * The collection overloads declare only BOSException, unlike the single-record lookups.
     */
    public KPIRefValueCollection getKPIRefValueCollection(String strWhere) throws BOSException;
    public KPIRefValueCollection getKPIRefValueCollection(EntityViewInfo listView) throws BOSException;
    public KPIRefValueCollection getKPIRefValueCollection() throws BOSException;
}
