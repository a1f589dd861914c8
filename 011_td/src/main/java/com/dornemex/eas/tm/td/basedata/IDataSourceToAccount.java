/*
 * Declares the operations callers can run on DataSourceToAccountInfo records, identified by
 * IObjectPK and built on ICoreBase. Alongside the usual checks, reads, key lists, inserts, updates
 * and deletes, it adds a lookup and an add method keyed by account id, org id and data type. The
 * lookup returns a raw java.util.Set. The add method takes the same three strings plus a data
 * source id and returns nothing. Every method may throw BOSException.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

import java.util.Set;

public abstract interface IDataSourceToAccount extends ICoreBase
{
    public abstract boolean exists(IObjectPK pk) throws BOSException, EASBizException;

    public abstract boolean exists(FilterInfo filter) throws BOSException, EASBizException;

    public abstract boolean exists(String oql) throws BOSException, EASBizException;

    public abstract DataSourceToAccountInfo getDataSourceToAccountInfo(IObjectPK pk) throws BOSException, EASBizException;

    /**
     * Takes a SelectorItemCollection with the key, so the caller can pass a selector along with
     * it.
     */
    public abstract DataSourceToAccountInfo getDataSourceToAccountInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;

    public abstract DataSourceToAccountInfo getDataSourceToAccountInfo(String oql) throws BOSException, EASBizException;

    /**
     * Returns the new record's key; the overload below takes the key from the caller instead.
     */
    public abstract IObjectPK addnew(DataSourceToAccountInfo model) throws BOSException, EASBizException;

    public abstract void addnew(IObjectPK pk, DataSourceToAccountInfo model) throws BOSException, EASBizException;

    public abstract void update(IObjectPK pk, DataSourceToAccountInfo model) throws BOSException, EASBizException;

    public abstract void updatePartial(DataSourceToAccountInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;

    /**
     * Declares only BOSException, like the collection getters below.
     */
    public abstract void updateBigObject(IObjectPK pk, DataSourceToAccountInfo model) throws BOSException;

    public abstract void delete(IObjectPK pk) throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList() throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;

    public abstract DataSourceToAccountCollection getDataSourceToAccountCollection() throws BOSException;

    public abstract DataSourceToAccountCollection getDataSourceToAccountCollection(EntityViewInfo view) throws BOSException;

    public abstract DataSourceToAccountCollection getDataSourceToAccountCollection(String oql) throws BOSException;

    /**
     * Filter and oql deletes return an IObjectPK array; the key and key-array forms return void.
     */
    public abstract IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;

    public abstract IObjectPK[] delete(String oql) throws BOSException, EASBizException;

    public abstract void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;

    /**
     * Takes three plain strings instead of a key, filter or oql, and returns a raw Set. The
     * signature gives no element type, so callers must cast what they take out.
     */
    public abstract Set getDataSourceByAccount(String accountId, String orgId, String dataType) throws BOSException, EASBizException;

    /**
     * Takes the same three strings as getDataSourceByAccount plus dataSourceId. Its void return
     * means the signature reports no outcome other than exceptions.
     */
    public abstract void addAccountDataSource(String accountId, String orgId, String dataType, String dataSourceId) throws BOSException, EASBizException;
}
