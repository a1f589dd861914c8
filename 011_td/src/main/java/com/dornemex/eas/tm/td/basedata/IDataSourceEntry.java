/*
 * Declares the operations callers can run on DataSourceEntryInfo records identified by IObjectPK.
 * It extends ICoreBase rather than IDataBase. Existence checks, single reads, key lists and
 * collections each take a key, a filter or view, or an oql string. Inserts, updates and four
 * delete overloads complete the set. Only updateBigObject and the collection getters leave
 * EASBizException out of their throws clause.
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

/**
 * The parent here is ICoreBase, unlike IDataSource and IAccountType, which extend IDataBase, so
 * the inherited members differ even though the declared methods match.
 */
public abstract interface IDataSourceEntry extends ICoreBase
{
    public abstract boolean exists(IObjectPK pk) throws BOSException, EASBizException;

    public abstract boolean exists(FilterInfo filter) throws BOSException, EASBizException;

    public abstract boolean exists(String oql) throws BOSException, EASBizException;

    public abstract DataSourceEntryInfo getDataSourceEntryInfo(IObjectPK pk) throws BOSException, EASBizException;

    /**
     * Takes a SelectorItemCollection together with the key, so the caller can pass a selector
     * along with it.
     */
    public abstract DataSourceEntryInfo getDataSourceEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;

    public abstract DataSourceEntryInfo getDataSourceEntryInfo(String oql) throws BOSException, EASBizException;

    /**
     * Returns the new record's IObjectPK, while the overload below accepts a caller-chosen key and
     * returns void.
     */
    public abstract IObjectPK addnew(DataSourceEntryInfo model) throws BOSException, EASBizException;

    public abstract void addnew(IObjectPK pk, DataSourceEntryInfo model) throws BOSException, EASBizException;

    public abstract void update(IObjectPK pk, DataSourceEntryInfo model) throws BOSException, EASBizException;

    /**
     * Takes the model and a selector but no IObjectPK, unlike update.
     */
    public abstract void updatePartial(DataSourceEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;

    public abstract void updateBigObject(IObjectPK pk, DataSourceEntryInfo model) throws BOSException;

    public abstract void delete(IObjectPK pk) throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList() throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;

    /**
     * Takes a FilterInfo together with a SorterItemCollection. The other two key-list forms accept
     * nothing or an oql string.
     */
    public abstract IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;

    /**
     * The three collection getters declare only BOSException and take nothing, an EntityViewInfo,
     * or an oql string.
     */
    public abstract DataSourceEntryCollection getDataSourceEntryCollection() throws BOSException;

    public abstract DataSourceEntryCollection getDataSourceEntryCollection(EntityViewInfo view) throws BOSException;

    public abstract DataSourceEntryCollection getDataSourceEntryCollection(String oql) throws BOSException;

    /**
     * Filter and oql deletes return IObjectPK[]; the single-key and key-array deletes return void.
     */
    public abstract IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;

    public abstract IObjectPK[] delete(String oql) throws BOSException, EASBizException;

    public abstract void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
