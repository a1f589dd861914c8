/*
 * Read contract for StructDynTblMapEntry records, extending ICoreBase. One entry can be obtained
 * by primary key, by key plus a SelectorItemCollection, or by OQL. Collections of entries can be
 * obtained with no argument, with an EntityViewInfo, or with OQL text. EASBizException appears
 * only on the single-entry methods; the collection methods declare BOSException alone.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IStructDynTblMapEntry extends ICoreBase
{
    public StructDynTblMapEntryInfo getStructDynTblMapEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public StructDynTblMapEntryInfo getStructDynTblMapEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public StructDynTblMapEntryInfo getStructDynTblMapEntryInfo(String oql) throws BOSException, EASBizException;
    public StructDynTblMapEntryCollection getStructDynTblMapEntryCollection() throws BOSException;
    public StructDynTblMapEntryCollection getStructDynTblMapEntryCollection(EntityViewInfo view) throws BOSException;
    public StructDynTblMapEntryCollection getStructDynTblMapEntryCollection(String oql) throws BOSException;
}
