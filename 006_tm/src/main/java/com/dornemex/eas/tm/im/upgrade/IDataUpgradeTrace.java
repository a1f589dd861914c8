/*
 * Declares the client-facing operations on data upgrade trace records: existence checks,
 * single-record reads, inserts, full and partial updates, deletes, key lists and collection
 * queries. Most of these come in overloads keyed by primary key, FilterInfo or an OQL string. Four
 * further methods drive the upgrade itself: running a batch by id, running one record, finding
 * records still to run, and building a default-filter notice. None of these calls takes a Context,
 * unlike the controller interface in the app package.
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

public interface IDataUpgradeTrace extends IObjectBase{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public DataUpgradeTraceInfo getDataUpgradeTraceInfo(IObjectPK pk) throws BOSException, EASBizException;
    public DataUpgradeTraceInfo getDataUpgradeTraceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DataUpgradeTraceInfo getDataUpgradeTraceInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(DataUpgradeTraceInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, DataUpgradeTraceInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, DataUpgradeTraceInfo model) throws BOSException, EASBizException;
    public void updatePartial(DataUpgradeTraceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, DataUpgradeTraceInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    public DataUpgradeTraceCollection getDataUpgradeTraceCollection() throws BOSException;
    public DataUpgradeTraceCollection getDataUpgradeTraceCollection(EntityViewInfo view) throws BOSException;
    public DataUpgradeTraceCollection getDataUpgradeTraceCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] ids) throws BOSException, EASBizException;
    /**
     * idList holds record ids as strings. The controller bean's _executeUpgrade casts each element
     * to String and removes ids whose lock is refused, so the list passed must accept removal.
     */
    public Map executeUpgrade(List idList) throws BOSException, EASBizException;
    public Map doDataUpgrade(DataUpgradeTraceInfo info) throws BOSException, EASBizException;
    /**
     * Takes a subsystem code; in the controller bean, an empty value drops the subsystem condition
     * so every subsystem is searched.
     */
    public DataUpgradeTraceCollection checkNeedDataUpgrade(String subsystem) throws BOSException, EASBizException;
    public Map checkUseDefaultFilter(List idList) throws BOSException, EASBizException;
}
