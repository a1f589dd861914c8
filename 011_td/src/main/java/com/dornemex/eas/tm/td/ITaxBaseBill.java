/*
 * Declares the base persistence contract for tax bills on top of ICoreBillBase: existence checks,
 * reads, inserts, full, partial and large-object updates, deletes and queries for keys or
 * collections, typed with TaxBaseBillInfo and TaxBaseBillCollection. ITaxAlertItem and
 * ITaxDraftConfirmBill extend it and declare the same operations with their own types. The
 * overloads differ in how records are chosen: an IObjectPK, a FilterInfo with an optional sorter,
 * an OQL string or an EntityViewInfo.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface ITaxBaseBill extends ICoreBillBase
{
    /**
     * Existence can be tested by key, by filter or by OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * Three reads return one TaxBaseBillInfo: by key, by key with a selector, or by OQL string.
     */
    public TaxBaseBillInfo getTaxBaseBillInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxBaseBillInfo getTaxBaseBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxBaseBillInfo getTaxBaseBillInfo(String oql) throws BOSException, EASBizException;
    /**
     * Two insert forms: one returns the new key, the other takes the key as an argument.
     */
    public IObjectPK addnew(TaxBaseBillInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxBaseBillInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxBaseBillInfo model) throws BOSException, EASBizException;
    /**
     * updatePartial has no key argument, so the model must carry the identity; the selector goes
     * with it.
     */
    public void updatePartial(TaxBaseBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject declares only BOSException.
     */
    public void updateBigObject(IObjectPK pk, TaxBaseBillInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * getPKList returns keys only: all of them, those matching an OQL string, or those matching a
     * filter with a sorter.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection getters declare only BOSException, not EASBizException.
     */
    public TaxBaseBillCollection getTaxBaseBillCollection() throws BOSException;
    public TaxBaseBillCollection getTaxBaseBillCollection(EntityViewInfo view) throws BOSException;
    public TaxBaseBillCollection getTaxBaseBillCollection(String oql) throws BOSException;
    /**
     * Deleting by filter or by string returns an IObjectPK array; deleting by key or by a key
     * array returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String param) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
