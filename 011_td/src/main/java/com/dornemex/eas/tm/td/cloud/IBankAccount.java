package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

/**
 * Declares create, read, update and delete operations on BankAccountInfo records over
 * ICoreBillBase. Each lookup family is overloaded by IObjectPK, by FilterInfo or EntityViewInfo,
 * and by an OQL string. There are no batch calls over id sets.
 */
public interface IBankAccount extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public BankAccountInfo getBankAccountInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * A SelectorItemCollection restricts the fields fetched; the other read forms take none.
     */
    public BankAccountInfo getBankAccountInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BankAccountInfo getBankAccountInfo(String oql) throws BOSException, EASBizException;
    /**
     * This insert returns an IObjectPK, while the next one receives the key and returns void.
     */
    public IObjectPK addnew(BankAccountInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, BankAccountInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, BankAccountInfo model) throws BOSException, EASBizException;
    public void updatePartial(BankAccountInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike the other writes around it.
     */
    public void updateBigObject(IObjectPK pk, BankAccountInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortCol) throws BOSException, EASBizException;
    /**
     * The collection queries also declare only BOSException.
     */
    public BankAccountCollection getBankAccountCollection() throws BOSException;
    public BankAccountCollection getBankAccountCollection(EntityViewInfo view) throws BOSException;
    public BankAccountCollection getBankAccountCollection(String oql) throws BOSException;
    /**
     * Returns an IObjectPK array for filter or OQL deletes; the array-argument delete returns
     * void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
