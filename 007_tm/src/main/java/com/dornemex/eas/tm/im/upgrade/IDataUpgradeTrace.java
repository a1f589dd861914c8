/*
 * Declares the service operations on DataUpgradeTraceInfo records: existence checks, single reads,
 * inserts, updates and deletes by primary key, filter or OQL text, collection queries, plus four
 * upgrade operations. DataUpgradeTraceFactory returns objects of this type, and the collection
 * queries return DataUpgradeTraceCollection.
 */
package com.dornemex.eas.tm.im.upgrade;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IObjectBase;

import java.util.List;
import java.util.Map;

public interface IDataUpgradeTrace extends IObjectBase
{
    /**
     * The three exists overloads differ only in how the record is identified: by primary key, by
     * FilterInfo, or by an OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo getDataUpgradeTraceInfo(IObjectPK pk) throws BOSException, EASBizException;
    public com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo getDataUpgradeTraceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo getDataUpgradeTraceInfo(String oql) throws BOSException, EASBizException;
    /**
     * One addnew form returns the key it produces; the other takes a caller-supplied key and
     * returns nothing.
     */
    public IObjectPK addnew(com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo model) throws BOSException, EASBizException;
    public void updatePartial(com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection collection) throws BOSException, EASBizException;
    public com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceCollection getDataUpgradeTraceCollection() throws BOSException;
    public com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceCollection getDataUpgradeTraceCollection(EntityViewInfo view) throws BOSException;
    public com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceCollection getDataUpgradeTraceCollection(String oql) throws BOSException;
    /**
     * The filter and OQL delete forms return an array of keys, while delete(IObjectPK[]) returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter)throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql)throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks)throws BOSException, EASBizException;
    /**
     * The four upgrade operations exchange raw List and Map types, so callers and the
     * implementation must agree on element and key types. doDataUpgrade works on one trace record,
     * and checkNeedDataUpgrade returns a collection of them for the given String.
     */
    public Map executeUpgrade(List forWorkflow) throws BOSException, EASBizException;
    public Map doDataUpgrade(DataUpgradeTraceInfo info) throws BOSException, EASBizException;
    public DataUpgradeTraceCollection checkNeedDataUpgrade(String arch) throws BOSException, EASBizException;
    public Map checkUseDefaultFilter(List forSmall) throws BOSException, EASBizException;
}
