/*
 * Declares read access to KPIValueRefStandardValue records over ICoreBase. A
 * KPIValueRefStandardValueInfo is fetched by primary key, key with a SelectorItemCollection, or
 * OQL, and a KPIValueRefStandardValueCollection unfiltered, through an EntityViewInfo, or through
 * an OQL string.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IKPIValueRefStandardValue extends ICoreBase
{
    /**
     * Single-record lookups declare EASBizException besides BOSException, while the collection
     * lookups below declare only BOSException.
     */
    public KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(IObjectPK pk) throws BOSException, EASBizException;
    public KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(String oql) throws BOSException, EASBizException;
    public KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection() throws BOSException;
    public KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection(EntityViewInfo view) throws BOSException;
    public KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection(String oql) throws BOSException;
}
