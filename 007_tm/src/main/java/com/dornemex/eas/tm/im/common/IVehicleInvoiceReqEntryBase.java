/*
 * Declares the persistence contract for VehicleInvoiceReqEntryBaseInfo records on top of
 * IInvoiceReqEntryBase: existence checks, single reads, inserts, full and partial updates,
 * deletes, and key or collection queries. Records can be addressed by an IObjectPK, by a
 * FilterInfo, or by an OQL string, and many operations are overloaded across these forms. Every
 * method declares BOSException. All but updateBigObject and the three collection reads also
 * declare EASBizException.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;

/**
 * Extends the generic entry contract with overloads typed to VehicleInvoiceReqEntryBaseInfo and
 * VehicleInvoiceReqEntryBaseCollection.
 */
public interface IVehicleInvoiceReqEntryBase extends IInvoiceReqEntryBase
{
    /**
     * The three existence checks differ only in how the record is identified: a key, a FilterInfo,
     * or an OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * Reads one entry by key, by key plus a SelectorItemCollection, or by an OQL string.
     */
    public VehicleInvoiceReqEntryBaseInfo getVehicleInvoiceReqEntryBaseInfo(IObjectPK pk) throws BOSException, EASBizException;
    public VehicleInvoiceReqEntryBaseInfo getVehicleInvoiceReqEntryBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public VehicleInvoiceReqEntryBaseInfo getVehicleInvoiceReqEntryBaseInfo(String oql) throws BOSException, EASBizException;
    /**
     * There are two insert forms: this one returns the IObjectPK of the new record, and the next
     * one is handed the key by the caller and returns nothing.
     */
    public IObjectPK addnew(VehicleInvoiceReqEntryBaseInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, VehicleInvoiceReqEntryBaseInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, VehicleInvoiceReqEntryBaseInfo model) throws BOSException, EASBizException;
    /**
     * updatePartial has no key parameter, so which record it changes can come only from the model
     * or the selector passed in.
     */
    public void updatePartial(VehicleInvoiceReqEntryBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike the other write methods, this one declares only BOSException, so callers need not
     * catch EASBizException here.
     */
    public void updateBigObject(IObjectPK pk, VehicleInvoiceReqEntryBaseInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Returns keys in three ways: all of them, those matching an OQL string, or those matching a
     * FilterInfo together with a SorterItemCollection.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection reads take nothing, an EntityViewInfo, or an OQL string, and declare only
     * BOSException.
     */
    public VehicleInvoiceReqEntryBaseCollection getVehicleInvoiceReqEntryBaseCollection() throws BOSException;
    public VehicleInvoiceReqEntryBaseCollection getVehicleInvoiceReqEntryBaseCollection(EntityViewInfo view) throws BOSException;
    public VehicleInvoiceReqEntryBaseCollection getVehicleInvoiceReqEntryBaseCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an IObjectPK array, while the key-array delete below
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
