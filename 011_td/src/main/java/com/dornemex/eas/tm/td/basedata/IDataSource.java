/*
 * Declares the operations callers can run on DataSourceInfo records identified by IObjectPK,
 * extending IDataBase. Reads come as a single record, a key list or a DataSourceCollection. Writes
 * cover insert, update, partial update and several forms of delete. The method set matches
 * IAccountType, with DataSourceInfo and DataSourceCollection in place of the account-type types,
 * so code written against one carries over to the other.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public abstract interface IDataSource extends IDataBase
{
    public abstract boolean exists(IObjectPK pk) throws BOSException, EASBizException;

    public abstract boolean exists(FilterInfo filter) throws BOSException, EASBizException;

    public abstract boolean exists(String oql) throws BOSException, EASBizException;

    public abstract DataSourceInfo getDataSourceInfo(IObjectPK pk) throws BOSException, EASBizException;

    /**
     * Pairs the key with a SelectorItemCollection, so the caller can pass a selector along with
     * the key; the other two reads take a key alone or an oql string.
     */
    public abstract DataSourceInfo getDataSourceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;

    public abstract DataSourceInfo getDataSourceInfo(String oql) throws BOSException, EASBizException;

    /**
     * Returns the IObjectPK of the inserted record. The overload below instead takes the key as
     * input and returns void.
     */
    public abstract IObjectPK addnew(DataSourceInfo model) throws BOSException, EASBizException;

    public abstract void addnew(IObjectPK pk, DataSourceInfo model) throws BOSException, EASBizException;

    public abstract void update(IObjectPK pk, DataSourceInfo model) throws BOSException, EASBizException;

    public abstract void updatePartial(DataSourceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;

    /**
     * Declares only BOSException, unlike update and updatePartial, which also declare
     * EASBizException.
     */
    public abstract void updateBigObject(IObjectPK pk, DataSourceInfo model) throws BOSException;

    public abstract void delete(IObjectPK pk) throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList() throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;

    /**
     * Combines a FilterInfo with a SorterItemCollection. The overloads above take no argument or
     * an oql string and cannot pass a sorter.
     */
    public abstract IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;

    public abstract DataSourceCollection getDataSourceCollection() throws BOSException;

    public abstract DataSourceCollection getDataSourceCollection(EntityViewInfo view) throws BOSException;

    public abstract DataSourceCollection getDataSourceCollection(String oql) throws BOSException;

    /**
     * Only the filter and oql forms of delete return an IObjectPK array; deleting by one key or a
     * key array returns void.
     */
    public abstract IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;

    public abstract IObjectPK[] delete(String oql) throws BOSException, EASBizException;

    public abstract void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
