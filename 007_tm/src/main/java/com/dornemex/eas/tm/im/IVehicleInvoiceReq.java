/*
 * Declares the persistence and workflow contract for vehicle invoice requests. It extends
 * IVehicleInvoiceReqBase with reads, saves, updates and deletes typed to VehicleInvoiceReqInfo,
 * plus audit, unaudit, copy, edit and entry-adjustment methods. Queries accept a primary key, a
 * FilterInfo or an OQL string. The collection getters and updateBigObject declare only
 * BOSException; all other methods also declare EASBizException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.common.IVehicleInvoiceReqBase;

public interface IVehicleInvoiceReq extends IVehicleInvoiceReqBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public VehicleInvoiceReqInfo getVehicleInvoiceReqInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * This form adds a SelectorItemCollection that names which properties to read.
     */
    public VehicleInvoiceReqInfo getVehicleInvoiceReqInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public VehicleInvoiceReqInfo getVehicleInvoiceReqInfo(String oql) throws BOSException, EASBizException;
    /**
     * The one-argument addnew returns an IObjectPK. The two-argument form receives the key from
     * the caller and returns nothing.
     */
    public IObjectPK addnew(VehicleInvoiceReqInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, VehicleInvoiceReqInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, VehicleInvoiceReqInfo model) throws BOSException, EASBizException;
    /**
     * updatePartial has no key argument, so the target can only come from the model; the selector
     * names the properties involved.
     */
    public void updatePartial(VehicleInvoiceReqInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, VehicleInvoiceReqInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The no-argument getPKList takes no condition. The OQL form and the FilterInfo form narrow
     * the result, and the FilterInfo form also takes a SorterItemCollection for ordering.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public VehicleInvoiceReqCollection getVehicleInvoiceReqCollection() throws BOSException;
    public VehicleInvoiceReqCollection getVehicleInvoiceReqCollection(EntityViewInfo view) throws BOSException;
    public VehicleInvoiceReqCollection getVehicleInvoiceReqCollection(String oql) throws BOSException;
    /**
     * The FilterInfo and OQL delete forms return an IObjectPK array, while deleting by a key array
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
    public void audit(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException;
    public void unAudit(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException;
    /**
     * checkBeforeCopy and checkBeforeEdit each take one id string and return nothing, so a refusal
     * can only surface as an exception.
     */
    public void checkBeforeCopy(String fnoid) throws BOSException, com.dornemex.eas.common.EASBizException;
    /**
     * adjustEntries takes the same key and CoreBaseInfo pair as audit and unAudit.
     */
    public void adjustEntries(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException;
    public void checkBeforeEdit(String invReqPK) throws BOSException, EASBizException;
}
