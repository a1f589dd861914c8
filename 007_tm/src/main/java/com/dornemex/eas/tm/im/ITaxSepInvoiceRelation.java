/*
 * Declares the persistence contract for TaxSepInvoiceRelationInfo records: existence checks,
 * single-record reads, inserts, full and partial updates, deletes, and key and collection queries.
 * Every method declares BOSException, and none declares EASBizException, unlike the other
 * interfaces in this package.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;

/**
 * Single-record reads here are named getValue and collection reads getCollection, not
 * entity-specific names as in the sibling interfaces.
 */
public abstract interface ITaxSepInvoiceRelation extends IBizCtrl
{
    public boolean exists(IObjectPK pk) throws BOSException;
    public boolean exists(FilterInfo filter) throws BOSException;
    public boolean exists(String oql) throws BOSException;
    public TaxSepInvoiceRelationInfo getValue(IObjectPK pk) throws BOSException;
    public TaxSepInvoiceRelationInfo getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException;
    public TaxSepInvoiceRelationInfo getValue(String oql) throws BOSException;
    /**
     * This insert form hands back the key of the new record; the overload below takes the key from
     * the caller and returns nothing.
     */
    public IObjectPK addnew(TaxSepInvoiceRelationInfo model) throws BOSException;
    public void addnew(IObjectPK pk, TaxSepInvoiceRelationInfo model) throws BOSException;
    public void update(IObjectPK pk, TaxSepInvoiceRelationInfo model) throws BOSException;
    /**
     * No key argument is passed, so the record to change can only be identified through model;
     * selector names the properties that are written.
     */
    public void updatePartial(TaxSepInvoiceRelationInfo model, SelectorItemCollection selector) throws BOSException;
    public void updateBigObject(IObjectPK pk, TaxSepInvoiceRelationInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException;
    public IObjectPK[] getPKList() throws BOSException;
    public IObjectPK[] getPKList(String oql) throws BOSException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException;
    public TaxSepInvoiceRelationCollection getCollection() throws BOSException;
    public TaxSepInvoiceRelationCollection getCollection(EntityViewInfo view) throws BOSException;
    public TaxSepInvoiceRelationCollection getCollection(String oql) throws BOSException;
    /**
     * The filter and oql deletes return an array of keys, while the key-array overload returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException;
    public IObjectPK[] delete(String oql) throws BOSException;
    public void delete(IObjectPK[] arrayPK) throws BOSException;    
}
