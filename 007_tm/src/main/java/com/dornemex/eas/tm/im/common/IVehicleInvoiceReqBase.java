/*
 * Typed data-access contract for vehicle invoice request base records, extending IInvoiceReqBase
 * and mirroring the vehicle invoice contract with request types. Records are picked by primary
 * key, FilterInfo or OQL string for existence checks, single loads, PK lists, collections and
 * deletes. Writes cover add with a generated or given PK, full update, partial update by selector,
 * and big-object update.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IVehicleInvoiceReqBase extends IInvoiceReqBase
{
    /**
     * Overloads pick records by PK, filter or OQL text.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public VehicleInvoiceReqBaseInfo getVehicleInvoiceReqBaseInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector limits which properties are loaded.
     */
    public VehicleInvoiceReqBaseInfo getVehicleInvoiceReqBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public VehicleInvoiceReqBaseInfo getVehicleInvoiceReqBaseInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the new PK; the two-argument form stores under a PK the caller supplies and returns
     * nothing.
     */
    public IObjectPK addnew(VehicleInvoiceReqBaseInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, VehicleInvoiceReqBaseInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, VehicleInvoiceReqBaseInfo model) throws BOSException, EASBizException;
    /**
     * Takes no PK, so the record comes from the model; only the properties the selector names are
     * written.
     */
    public void updatePartial(VehicleInvoiceReqBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike update.
     */
    public void updateBigObject(IObjectPK pk, VehicleInvoiceReqBaseInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * Collection getters declare only BOSException; the view form carries filter and selection
     * together.
     */
    public VehicleInvoiceReqBaseCollection getVehicleInvoiceReqBaseCollection() throws BOSException;
    public VehicleInvoiceReqBaseCollection getVehicleInvoiceReqBaseCollection(EntityViewInfo view) throws BOSException;
    public VehicleInvoiceReqBaseCollection getVehicleInvoiceReqBaseCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return a PK array; the single-PK and PK-array forms return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
