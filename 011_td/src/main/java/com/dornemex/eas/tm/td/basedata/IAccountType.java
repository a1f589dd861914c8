/*
 * Declares the operations callers can run on AccountTypeInfo records, each identified by an
 * IObjectPK, on top of those inherited from IDataBase. Lookups can be driven by a key, a
 * FilterInfo or EntityViewInfo, or an oql string. Writes cover insert, full update, partial update
 * through a SelectorItemCollection, and deletion by key, key array, filter or oql. Every method
 * may throw BOSException. All but updateBigObject and the three collection getters also declare
 * EASBizException, so callers of those four need not catch it.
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

public abstract interface IAccountType extends IDataBase
{
    public abstract boolean exists(IObjectPK pk) throws BOSException, EASBizException;

    public abstract boolean exists(FilterInfo filter) throws BOSException, EASBizException;

    public abstract boolean exists(String oql) throws BOSException, EASBizException;

    public abstract AccountTypeInfo getAccountTypeInfo(IObjectPK pk) throws BOSException, EASBizException;

    /**
     * This is the only single-record read that also takes a SelectorItemCollection, so the caller
     * can pass a selector along with the key.
     */
    public abstract AccountTypeInfo getAccountTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;

    public abstract AccountTypeInfo getAccountTypeInfo(String oql) throws BOSException, EASBizException;

    /**
     * There are two insert forms. This one hands back the IObjectPK of the new record, and the
     * overload below takes a key from the caller and returns nothing.
     */
    public abstract IObjectPK addnew(AccountTypeInfo model) throws BOSException, EASBizException;

    public abstract void addnew(IObjectPK pk, AccountTypeInfo model) throws BOSException, EASBizException;

    public abstract void update(IObjectPK pk, AccountTypeInfo model) throws BOSException, EASBizException;

    /**
     * Takes no separate key argument, only the model and a selector, unlike update, which takes a
     * key and a model.
     */
    public abstract void updatePartial(AccountTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;

    /**
     * Declares only BOSException, so a caller handling this write has no EASBizException to catch.
     */
    public abstract void updateBigObject(IObjectPK pk, AccountTypeInfo model) throws BOSException;

    public abstract void delete(IObjectPK pk) throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList() throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;

    /**
     * The collection getters declare only BOSException. They accept nothing, an EntityViewInfo, or
     * an oql string.
     */
    public abstract AccountTypeCollection getAccountTypeCollection() throws BOSException;

    public abstract AccountTypeCollection getAccountTypeCollection(EntityViewInfo view) throws BOSException;

    public abstract AccountTypeCollection getAccountTypeCollection(String oql) throws BOSException;

    /**
     * Deletes by FilterInfo or oql return an IObjectPK array, while deletes by a single key or by
     * a key array return void.
     */
    public abstract IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;

    public abstract IObjectPK[] delete(String oql) throws BOSException, EASBizException;

    public abstract void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
