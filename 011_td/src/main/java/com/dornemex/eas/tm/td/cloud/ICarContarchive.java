/*
 * Declares read access to CarContarchiveInfo records over ICoreBillBase: collections fetched in
 * full, by EntityViewInfo or by OQL string, and single records fetched by key, by key with a
 * SelectorItemCollection, or by OQL.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface ICarContarchive extends ICoreBillBase
{
    public CarContarchiveCollection getCarContarchiveCollection() throws BOSException;
    public CarContarchiveCollection getCarContarchiveCollection(EntityViewInfo view) throws BOSException;
    public CarContarchiveCollection getCarContarchiveCollection(String oql) throws BOSException;
    /**
     * Single-record reads declare EASBizException in addition to the BOSException the collection
     * reads declare.
     */
    public CarContarchiveInfo getCarContarchiveInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CarContarchiveInfo getCarContarchiveInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CarContarchiveInfo getCarContarchiveInfo(String oql) throws BOSException, EASBizException;
}
