/*
 * Read contract for StructDynTblMap records over ICoreBase. A single record can be fetched by key,
 * by key with a selector, or by OQL string. Collections can be fetched unfiltered, by
 * EntityViewInfo, or by OQL. Single-record reads may throw EASBizException, whereas collection
 * reads declare only BOSException.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IStructDynTblMap extends ICoreBase
{
    public StructDynTblMapInfo getStructDynTblMapInfo(IObjectPK pk) throws BOSException, EASBizException;
    public StructDynTblMapInfo getStructDynTblMapInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public StructDynTblMapInfo getStructDynTblMapInfo(String oql) throws BOSException, EASBizException;
    public StructDynTblMapCollection getStructDynTblMapCollection() throws BOSException;
    public StructDynTblMapCollection getStructDynTblMapCollection(EntityViewInfo view) throws BOSException;
    public StructDynTblMapCollection getStructDynTblMapCollection(String oql) throws BOSException;
}
