/*
 * Read contract for detail item data on top of IDataBase. One record can be fetched by key, by key
 * plus a field selector, or by OQL; collections can be fetched unfiltered, by view, or by OQL.
 * Only the single-record lookups may raise EASBizException; the collection lookups declare
 * BOSException alone.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IDetailItemData extends IDataBase
{
    public DetailItemDataInfo getDetailItemDataInfo(IObjectPK pk) throws BOSException, EASBizException;
    public DetailItemDataInfo getDetailItemDataInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DetailItemDataInfo getDetailItemDataInfo(String oql) throws BOSException, EASBizException;
    public DetailItemDataCollection getDetailItemDataCollection() throws BOSException;
    public DetailItemDataCollection getDetailItemDataCollection(EntityViewInfo view) throws BOSException;
    public DetailItemDataCollection getDetailItemDataCollection(String oql) throws BOSException;
}
