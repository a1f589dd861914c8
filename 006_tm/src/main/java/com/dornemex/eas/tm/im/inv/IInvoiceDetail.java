/*
 * Declares the operations on invoice detail records as an extension of ICoreBillBase: existence
 * checks, loading, creating, full and partial updating, and single or bulk deleting, plus five
 * further operations that take a key or a MakeInvoiceInfo. A single record travels as
 * InvoiceDetailInfo, several as InvoiceDetailCollection, and records are addressed by IObjectPK,
 * by FilterInfo or by an OQL string. Most methods declare both BOSException and EASBizException.
 * updateBigObject and the three collection getters declare only BOSException, so no checked
 * business exception comes from them. The signatures themselves fix no order of calls.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;

import java.util.Map;

public interface IInvoiceDetail extends ICoreBillBase
{
    /**
     * The three exists overloads differ only in how the record is identified: by key, by a
     * FilterInfo built in code, or by a raw OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public InvoiceDetailInfo getInvoiceDetailInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector overload lets the caller choose which fields are loaded; the key-only form
     * offers no such choice.
     */
    public InvoiceDetailInfo getInvoiceDetailInfo(IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException;
    public InvoiceDetailInfo getInvoiceDetailInfo(String oql) throws BOSException, EASBizException;
    /**
     * addnew(model) hands back the new key, while the two-argument form takes the key from the
     * caller and returns nothing.
     */
    public IObjectPK addnew(InvoiceDetailInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, InvoiceDetailInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, InvoiceDetailInfo model) throws BOSException, EASBizException;
    /**
     * updatePartial takes no separate key, so the record is identified only through the model,
     * with the selector naming the fields involved.
     */
    public void updatePartial(InvoiceDetailInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, InvoiceDetailInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sorter) throws BOSException, EASBizException;
    public InvoiceDetailCollection getInvoiceDetailCollection() throws BOSException;
    public InvoiceDetailCollection getInvoiceDetailCollection(EntityViewInfo view) throws BOSException;
    public InvoiceDetailCollection getInvoiceDetailCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an IObjectPK array, while delete(IObjectPK[]) returns
     * nothing, so only the first two hand keys back to the caller.
     */
    public IObjectPK[] delete(com.dornemex.bos.metadata.entity.FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * makeReverse is the only method here that takes a MakeInvoiceInfo instead of a key or a
     * detail model.
     */
    public void makeReverse(MakeInvoiceInfo makeInvoiceInfo) throws BOSException, EASBizException;
    public void invoiceSync(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * invoiceCompare and blankDelete take an untyped Map, so the compiler checks neither its keys
     * nor its value types; callers and the implementation must agree on them.
     */
    public void invoiceCompare(IObjectPK pk, Map params) throws BOSException, EASBizException;
    public void blankDelete(IObjectPK pk, Map params) throws BOSException, EASBizException;
    public void cancelDelete(IObjectPK pk) throws BOSException, EASBizException;
}
