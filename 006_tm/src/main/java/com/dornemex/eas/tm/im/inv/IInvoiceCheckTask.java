/*
 * Declares typed operations on InvoiceCheckTaskInfo records and InvoiceCheckTaskCollection lists
 * on top of ICoreBillBase, plus five operations on a single record. Existence checks, lookups, key
 * lists and deletes are overloaded on a primary key, a FilterInfo or an OQL string. Every member
 * declares BOSException. All but updateBigObject and the three collection getters also declare
 * EASBizException.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface IInvoiceCheckTask extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public InvoiceCheckTaskInfo getInvoiceCheckTaskInfo(IObjectPK pk) throws BOSException, EASBizException;
    public InvoiceCheckTaskInfo getInvoiceCheckTaskInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public InvoiceCheckTaskInfo getInvoiceCheckTaskInfo(String oql) throws BOSException, EASBizException;
    /**
     * One addnew overload returns an IObjectPK, while the other takes the IObjectPK from the
     * caller and returns nothing.
     */
    public IObjectPK addnew(InvoiceCheckTaskInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, InvoiceCheckTaskInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, InvoiceCheckTaskInfo model) throws BOSException, EASBizException;
    /**
     * Unlike update, updatePartial receives no IObjectPK, only the model and a
     * SelectorItemCollection.
     */
    public void updatePartial(InvoiceCheckTaskInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk,InvoiceCheckTaskInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo query, SorterItemCollection sorter) throws BOSException, EASBizException;
    public InvoiceCheckTaskCollection getInvoiceCheckTaskCollection() throws BOSException;
    public InvoiceCheckTaskCollection getInvoiceCheckTaskCollection(EntityViewInfo view) throws BOSException;
    public InvoiceCheckTaskCollection getInvoiceCheckTaskCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an IObjectPK array, while the single-key and key-array
     * deletes return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * audit, unAudit, genForm, delForm and updateStatus each take only the record's key and return
     * nothing, so any further input is not passed by the caller.
     */
    public void audit(IObjectPK pk) throws BOSException, EASBizException;
    public void unAudit(IObjectPK pk) throws BOSException, EASBizException;
    public void genForm(IObjectPK pk) throws BOSException, EASBizException;
    public void delForm(IObjectPK pk) throws BOSException, EASBizException;
    public void updateStatus(IObjectPK pk) throws BOSException, EASBizException;
}
