/*
 * Declares the persistence contract for TaxOtherConfirmBillInfo records, layered on ITaxBaseBill.
 * Callers check existence or fetch one record by key, FilterInfo or OQL string, list primary keys
 * with optional filtering and sorting, or load a TaxOtherConfirmBillCollection. Changes go through
 * addnew, update, updatePartial or updateBigObject, and removal works by single key, key array,
 * filter or where-clause. Only updateBigObject and the collection getters leave EASBizException
 * out of their throws clause.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ITaxOtherConfirmBill extends ITaxBaseBill
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxOtherConfirmBillInfo getTaxOtherConfirmBillInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxOtherConfirmBillInfo getTaxOtherConfirmBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxOtherConfirmBillInfo getTaxOtherConfirmBillInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the key of the created record, while the overload below writes the model under a
     * caller-supplied key.
     */
    public IObjectPK addnew(TaxOtherConfirmBillInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxOtherConfirmBillInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxOtherConfirmBillInfo model) throws BOSException, EASBizException;
    /**
     * Takes the model and a selector but no key, so the target record has to be identifiable from
     * the model.
     */
    public void updatePartial(TaxOtherConfirmBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, TaxOtherConfirmBillInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    public TaxOtherConfirmBillCollection getTaxOtherConfirmBillCollection() throws BOSException;
    public TaxOtherConfirmBillCollection getTaxOtherConfirmBillCollection(EntityViewInfo view) throws BOSException;
    public TaxOtherConfirmBillCollection getTaxOtherConfirmBillCollection(String oql) throws BOSException;
    /**
     * Declares two overloads on one line, delete by FilterInfo and delete by where-clause string,
     * both returning arrays of primary keys.
     */
    public IObjectPK[] delete(FilterInfo filterInfo) throws BOSException, EASBizException;    public IObjectPK[] delete(String strWhere) throws BOSException, EASBizException;
}
