/*
 * Typed data-access contract for vehicle invoice base records, extending IInvoiceBase. Records can
 * be picked by primary key, FilterInfo or OQL string; they can be checked for existence, loaded
 * singly or as a collection, listed by PK, added, updated in full, in part or as a big object, and
 * deleted.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IVehicleInvoiceBase extends IInvoiceBase
{
    /**
     * The three overloads pick records by PK, filter or OQL text.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public VehicleInvoiceBaseInfo getVehicleInvoiceBaseInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector limits which properties are loaded.
     */
    public VehicleInvoiceBaseInfo getVehicleInvoiceBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public VehicleInvoiceBaseInfo getVehicleInvoiceBaseInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the new PK; the two-argument form below takes a caller-chosen PK and returns
     * nothing.
     */
    public IObjectPK addnew(VehicleInvoiceBaseInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, VehicleInvoiceBaseInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, VehicleInvoiceBaseInfo model) throws BOSException, EASBizException;
    /**
     * Has no PK parameter, so the record is identified from the model; only the properties named
     * by the selector are written.
     */
    public void updatePartial(VehicleInvoiceBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike update.
     */
    public void updateBigObject(IObjectPK pk, VehicleInvoiceBaseInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * Collection getters declare only BOSException; the view form carries filter and selection
     * together.
     */
    public VehicleInvoiceBaseCollection getVehicleInvoiceBaseCollection() throws BOSException;
    public VehicleInvoiceBaseCollection getVehicleInvoiceBaseCollection(EntityViewInfo view) throws BOSException;
    public VehicleInvoiceBaseCollection getVehicleInvoiceBaseCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return a PK array, while the single-PK and PK-array forms return
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
