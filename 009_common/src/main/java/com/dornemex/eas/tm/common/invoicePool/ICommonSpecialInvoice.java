/*
 * Service contract for CommonSpecialInvoiceInfo records, layered on IInvoiceBase. It declares
 * existence checks, reads by key, key plus selector, or OQL, create and update variants, deletes
 * by key, filter, OQL or key array, primary-key listing and collection queries.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ICommonSpecialInvoice extends IInvoiceBase{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public CommonSpecialInvoiceInfo getCommonSpecialInvoiceInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CommonSpecialInvoiceInfo getCommonSpecialInvoiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CommonSpecialInvoiceInfo getCommonSpecialInvoiceInfo(String oql) throws BOSException, EASBizException;
    /**
     * The two addnew overloads differ in key ownership: this one returns an IObjectPK, and the
     * next takes one from the caller.
     */
    public IObjectPK addnew(CommonSpecialInvoiceInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, CommonSpecialInvoiceInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, CommonSpecialInvoiceInfo model) throws BOSException, EASBizException;
    /**
     * updatePartial takes no separate pk, only the model and a SelectorItemCollection.
     */
    public void updatePartial(CommonSpecialInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so EASBizException is not part of this call's contract.
     */
    public void updateBigObject(IObjectPK pk, CommonSpecialInvoiceInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    /**
     * The collection getters declare only BOSException, unlike the single-record reads above them.
     */
    public CommonSpecialInvoiceCollection getCommonSpecialInvoiceCollection() throws BOSException;
    public CommonSpecialInvoiceCollection getCommonSpecialInvoiceCollection(EntityViewInfo view) throws BOSException;
    public CommonSpecialInvoiceCollection getCommonSpecialInvoiceCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return an IObjectPK array; the delete taking an IObjectPK array
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;

}
