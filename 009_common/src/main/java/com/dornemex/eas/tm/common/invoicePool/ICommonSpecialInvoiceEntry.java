/*
 * Service contract for CommonSpecialInvoiceEntryInfo records. It declares existence tests, reads
 * by key, key plus selector, or OQL, both addnew forms, full, partial and big-object updates,
 * deletes by key, filter, OQL or key array, key listing and collection queries, most of them
 * declaring BOSException and EASBizException.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillEntryBase;

/**
 * Builds on IBillEntryBase, whereas the invoice-level interfaces in this package build on
 * IInvoiceBase.
 */
public interface ICommonSpecialInvoiceEntry extends IBillEntryBase{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public CommonSpecialInvoiceEntryInfo getCommonSpecialInvoiceEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CommonSpecialInvoiceEntryInfo getCommonSpecialInvoiceEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CommonSpecialInvoiceEntryInfo getCommonSpecialInvoiceEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns an IObjectPK; the overload below instead takes the pk from the caller and returns
     * nothing.
     */
    public IObjectPK addnew(CommonSpecialInvoiceEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, CommonSpecialInvoiceEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, CommonSpecialInvoiceEntryInfo model) throws BOSException, EASBizException;
    /**
     * Receives no separate pk, only the model and a SelectorItemCollection.
     */
    public void updatePartial(CommonSpecialInvoiceEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so callers are not required to handle EASBizException here.
     */
    public void updateBigObject(IObjectPK pk, CommonSpecialInvoiceEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    /**
     * The three collection getters also declare only BOSException.
     */
    public CommonSpecialInvoiceEntryCollection getCommonSpecialInvoiceEntryCollection() throws BOSException;
    public CommonSpecialInvoiceEntryCollection getCommonSpecialInvoiceEntryCollection(EntityViewInfo view) throws BOSException;
    public CommonSpecialInvoiceEntryCollection getCommonSpecialInvoiceEntryCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return an IObjectPK array; the key-array delete returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;

}
