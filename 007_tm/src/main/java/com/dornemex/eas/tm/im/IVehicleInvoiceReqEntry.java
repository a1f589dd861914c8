/*
 * Declares the persistence contract for single vehicle invoice request entries. It extends
 * IVehicleInvoiceReqEntryBase with existence checks, reads, inserts, updates, key lists,
 * collections and deletes, all typed to VehicleInvoiceReqEntryInfo. Unlike IVehicleInvoiceReq, it
 * declares no audit, copy or edit methods. Lookups accept a primary key, a FilterInfo or an OQL
 * string.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.IVehicleInvoiceReqEntryBase;

public interface IVehicleInvoiceReqEntry extends IVehicleInvoiceReqEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public VehicleInvoiceReqEntryInfo getVehicleInvoiceReqEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * This form adds a SelectorItemCollection that names which properties to read.
     */
    public VehicleInvoiceReqEntryInfo getVehicleInvoiceReqEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public VehicleInvoiceReqEntryInfo getVehicleInvoiceReqEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * The one-argument addnew returns an IObjectPK, while the two-argument form receives the key
     * from the caller and returns nothing.
     */
    public IObjectPK addnew(VehicleInvoiceReqEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, VehicleInvoiceReqEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, VehicleInvoiceReqEntryInfo model) throws BOSException, EASBizException;
    /**
     * updatePartial has no key argument, so the entry can only be identified through the model;
     * the selector names the properties involved.
     */
    public void updatePartial(VehicleInvoiceReqEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject declares only BOSException, unlike update.
     */
    public void updateBigObject(IObjectPK pk, VehicleInvoiceReqEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection getters take no condition, an EntityViewInfo, or an OQL string, and declare
     * only BOSException.
     */
    public VehicleInvoiceReqEntryCollection getVehicleInvoiceReqEntryCollection() throws BOSException;
    public VehicleInvoiceReqEntryCollection getVehicleInvoiceReqEntryCollection(EntityViewInfo view) throws BOSException;
    public VehicleInvoiceReqEntryCollection getVehicleInvoiceReqEntryCollection(String oql) throws BOSException;
    /**
     * The FilterInfo and OQL delete forms return an IObjectPK array, while deleting by a key array
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
