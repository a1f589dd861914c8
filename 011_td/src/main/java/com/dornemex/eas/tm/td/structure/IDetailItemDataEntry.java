/*
 * Read contract for detail item data entries, extending ICoreBase. One entry can be fetched by
 * primary key, by key with a SelectorItemCollection, or by OQL text. Entry collections can be
 * fetched with no filter, by an EntityViewInfo, or by OQL. Only the single-entry lookups declare
 * EASBizException in addition to BOSException.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IDetailItemDataEntry extends ICoreBase
{
    public DetailItemDataEntryInfo getDetailItemDataEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public DetailItemDataEntryInfo getDetailItemDataEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DetailItemDataEntryInfo getDetailItemDataEntryInfo(String oql) throws BOSException, EASBizException;
    public DetailItemDataEntryCollection getDetailItemDataEntryCollection() throws BOSException;
    public DetailItemDataEntryCollection getDetailItemDataEntryCollection(EntityViewInfo view) throws BOSException;
    public DetailItemDataEntryCollection getDetailItemDataEntryCollection(String oql) throws BOSException;
}
