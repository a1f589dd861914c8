/*
 * Declares the persistence contract for tax alert items: existence checks, reads, inserts, full
 * and partial updates, deletes and bulk queries. It extends ITaxBaseBill and declares the same
 * operations again with TaxAlertItemInfo and TaxAlertItemCollection, so callers get alert-item
 * types without casting. Records are chosen by primary key, FilterInfo, OQL string or
 * EntityViewInfo, depending on the overload.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ITaxAlertItem extends ITaxBaseBill
{
    /**
     * The three exists overloads take a primary key, a FilterInfo or an OQL string, with the same
     * signatures as in the base interface.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxAlertItemInfo getTaxAlertItemInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Adds a SelectorItemCollection to the key lookup; the next overload takes the whole query as
     * an OQL string instead.
     */
    public TaxAlertItemInfo getTaxAlertItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxAlertItemInfo getTaxAlertItemInfo(String oql) throws BOSException, EASBizException;
    /**
     * This addnew returns the new record's key; the next one takes the key from the caller and
     * returns nothing.
     */
    public IObjectPK addnew(TaxAlertItemInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxAlertItemInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxAlertItemInfo model) throws BOSException, EASBizException;
    /**
     * updatePartial has no key argument, only the model and a selector, so the model itself must
     * carry the identity.
     */
    public void updatePartial(TaxAlertItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject declares only BOSException, not EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TaxAlertItemInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The three collection getters declare only BOSException.
     */
    public TaxAlertItemCollection getTaxAlertItemCollection() throws BOSException;
    public TaxAlertItemCollection getTaxAlertItemCollection(EntityViewInfo view) throws BOSException;
    public TaxAlertItemCollection getTaxAlertItemCollection(String oql) throws BOSException;
    /**
     * Deleting by FilterInfo or by string returns an IObjectPK array, while deleting by a key
     * array returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String param) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
