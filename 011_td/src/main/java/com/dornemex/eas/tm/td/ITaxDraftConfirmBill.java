/*
 * Declares the persistence contract for tax draft confirmation bills: existence checks, reads,
 * inserts, updates, deletes and queries. It extends ITaxBaseBill and declares those operations
 * again with TaxDraftConfirmBillInfo and TaxDraftConfirmBillCollection, so callers get these types
 * without casting. A voucher delete is added on top, keyed by a source bill. Records are chosen by
 * IObjectPK, FilterInfo, OQL string or EntityViewInfo.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ITaxDraftConfirmBill extends ITaxBaseBill
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * Reads one bill by key, by key with a selector, or by OQL string.
     */
    public TaxDraftConfirmBillInfo getTaxDraftConfirmBillInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxDraftConfirmBillInfo getTaxDraftConfirmBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxDraftConfirmBillInfo getTaxDraftConfirmBillInfo(String oql) throws BOSException, EASBizException;
    /**
     * The first addnew returns the new key; the second takes the key from the caller.
     */
    public IObjectPK addnew(TaxDraftConfirmBillInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxDraftConfirmBillInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxDraftConfirmBillInfo model) throws BOSException, EASBizException;
    /**
     * updatePartial takes no key, only the model and a selector, so the model must carry the
     * identity.
     */
    public void updatePartial(TaxDraftConfirmBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject declares only BOSException.
     */
    public void updateBigObject(IObjectPK pk, TaxDraftConfirmBillInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The three collection getters declare only BOSException.
     */
    public TaxDraftConfirmBillCollection getTaxDraftConfirmBillCollection() throws BOSException;
    public TaxDraftConfirmBillCollection getTaxDraftConfirmBillCollection(EntityViewInfo view) throws BOSException;
    public TaxDraftConfirmBillCollection getTaxDraftConfirmBillCollection(String oql) throws BOSException;
    /**
     * Deleting by filter or by string returns an IObjectPK array, while deleting by a key array
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String param) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
    /**
     * deleteVoucher is the only method here beyond those declared again from the base; it takes
     * the source bill's key and returns a boolean.
     */
    public boolean deleteVoucher(IObjectPK sourceBillPk) throws BOSException, EASBizException;
}
