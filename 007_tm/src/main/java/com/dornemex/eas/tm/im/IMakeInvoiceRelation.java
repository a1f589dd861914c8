/*
 * Contract for MakeInvoice relation records on ICoreBase. It mirrors the typed create, read,
 * update and delete set of the bill and entry contracts, and adds one lookup that takes a list of
 * relation keys.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

import java.util.List;

public interface IMakeInvoiceRelation extends ICoreBase
{
    /**
     * Existence can be tested by key, by filter or by query string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public MakeInvoiceRelationInfo getMakeInvoiceRelationInfo(IObjectPK pk) throws BOSException, EASBizException;
    public MakeInvoiceRelationInfo getMakeInvoiceRelationInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public MakeInvoiceRelationInfo getMakeInvoiceRelationInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the new key; the overload with a key stores under the caller's key and returns
     * nothing.
     */
    public IObjectPK addnew(MakeInvoiceRelationInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, MakeInvoiceRelationInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, MakeInvoiceRelationInfo model) throws BOSException, EASBizException;
    public void updatePartial(MakeInvoiceRelationInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike update above.
     */
    public void updateBigObject(IObjectPK pk, MakeInvoiceRelationInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection getters declare only BOSException.
     */
    public MakeInvoiceRelationCollection getMakeInvoiceRelationCollection() throws BOSException;
    public MakeInvoiceRelationCollection getMakeInvoiceRelationCollection(EntityViewInfo view) throws BOSException;
    public MakeInvoiceRelationCollection getMakeInvoiceRelationCollection(String oql) throws BOSException;
    /**
     * The filter and query-string deletes return key arrays, while the array overload returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK pk[]) throws BOSException, EASBizException;
    /**
     * Takes a raw List, so the element type isn't enforced by the signature, and returns a typed
     * relation collection.
     */
    public MakeInvoiceRelationCollection getRelationInfoByBillID(List relationPK) throws BOSException, EASBizException;
}
