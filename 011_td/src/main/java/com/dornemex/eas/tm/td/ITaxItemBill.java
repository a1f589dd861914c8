/*
 * Declares the persistence contract for TaxItemBillInfo records as an extension of ITaxBaseBill.
 * Lookups accept a primary key, a FilterInfo or an OQL string. Reads return one TaxItemBillInfo or
 * a TaxItemBillCollection. Writes cover adding, full and partial updating, and deleting by key, by
 * key array, by filter or by where-clause.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ITaxItemBill extends ITaxBaseBill
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxItemBillInfo getTaxItemBillInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxItemBillInfo getTaxItemBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxItemBillInfo getTaxItemBillInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the new record's key, whereas the next overload uses the key the caller passes in.
     */
    public IObjectPK addnew(TaxItemBillInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxItemBillInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxItemBillInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxItemBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so unlike update above its callers are not made to handle
     * EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TaxItemBillInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    /**
     * Like the other two collection getters, declares only BOSException.
     */
    public TaxItemBillCollection getTaxItemBillCollection() throws BOSException;
    public TaxItemBillCollection getTaxItemBillCollection(EntityViewInfo view) throws BOSException;
    public TaxItemBillCollection getTaxItemBillCollection(String oql) throws BOSException;
    /**
     * Two overloads share this line: delete by FilterInfo and delete by where-clause string, each
     * returning an array of primary keys.
     */
    public IObjectPK[] delete(FilterInfo filterInfo) throws BOSException, EASBizException;    public IObjectPK[] delete(String strWhere) throws BOSException, EASBizException;
}
