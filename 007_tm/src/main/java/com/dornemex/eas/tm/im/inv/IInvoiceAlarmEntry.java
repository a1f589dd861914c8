/*
 * Declares the contract for alarm entry rows. It has the same existence, read, insert, update and
 * delete operations as the alarm header interface, but typed to InvoiceAlarmEntryInfo and
 * InvoiceAlarmEntryCollection and based on ICoreBillEntryBase. It adds no domain operations of its
 * own.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IInvoiceAlarmEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public InvoiceAlarmEntryInfo getInvoiceAlarmEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public InvoiceAlarmEntryInfo getInvoiceAlarmEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public InvoiceAlarmEntryInfo getInvoiceAlarmEntryInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(InvoiceAlarmEntryInfo model) throws BOSException, EASBizException;
    /**
     * Inserts under a caller-chosen key, whereas the single-argument addnew returns a key.
     */
    public void addnew(IObjectPK pk, InvoiceAlarmEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, InvoiceAlarmEntryInfo model) throws BOSException, EASBizException;
    /**
     * Takes a SelectorItemCollection along with the model, unlike update, which takes a key and
     * the model.
     */
    public void updatePartial(InvoiceAlarmEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Like the collection getters, this declares only BOSException, so business exceptions are not
     * part of its contract.
     */
    public void updateBigObject(IObjectPK pk,InvoiceAlarmEntryInfo model)throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter,SorterItemCollection sort) throws BOSException, EASBizException;
    public InvoiceAlarmEntryCollection getInvoiceAlarmEntryCollection() throws BOSException;
    public InvoiceAlarmEntryCollection getInvoiceAlarmEntryCollection(EntityViewInfo view) throws BOSException;
    public InvoiceAlarmEntryCollection getInvoiceAlarmEntryCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an array of keys, while deleting by a key array returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
