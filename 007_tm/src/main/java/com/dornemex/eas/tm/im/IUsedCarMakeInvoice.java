/*
 * Declares the persistence and workflow contract for used-car make-invoice records. It extends
 * IVehicleInvoiceBase with reads, saves, updates and deletes typed to UsedCarMakeInvoiceInfo, plus
 * audit, red, copy, edit and after-action methods. Most queries come in three forms: by primary
 * key, by FilterInfo, or by an OQL string. Every method may throw BOSException. All methods except
 * the collection getters and updateBigObject also declare EASBizException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.common.IVehicleInvoiceBase;

import java.util.Map;

public interface IUsedCarMakeInvoice extends IVehicleInvoiceBase
{
    /**
     * The three exists forms select records by key, by a FilterInfo condition, or by an OQL query
     * string, so callers pick the form that matches what they already hold.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public UsedCarMakeInvoiceInfo getUsedCarMakeInvoiceInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * This form adds a SelectorItemCollection that names which properties to read.
     */
    public UsedCarMakeInvoiceInfo getUsedCarMakeInvoiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public UsedCarMakeInvoiceInfo getUsedCarMakeInvoiceInfo(String oql) throws BOSException, EASBizException;
    /**
     * The one-argument addnew returns an IObjectPK. The two-argument form receives the key from
     * the caller and returns nothing.
     */
    public IObjectPK addnew(UsedCarMakeInvoiceInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, UsedCarMakeInvoiceInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, UsedCarMakeInvoiceInfo model) throws BOSException, EASBizException;
    /**
     * updatePartial takes no key argument, so the record can only be identified through the model
     * passed in; the selector names the properties involved.
     */
    public void updatePartial(UsedCarMakeInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject declares only BOSException, unlike update, which also declares
     * EASBizException.
     */
    public void updateBigObject(IObjectPK pk, UsedCarMakeInvoiceInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection getters take no condition, an EntityViewInfo, or an OQL string, and declare
     * only BOSException.
     */
    public UsedCarMakeInvoiceCollection getUsedCarMakeInvoiceCollection() throws BOSException;
    public UsedCarMakeInvoiceCollection getUsedCarMakeInvoiceCollection(EntityViewInfo view) throws BOSException;
    public UsedCarMakeInvoiceCollection getUsedCarMakeInvoiceCollection(String oql) throws BOSException;
    /**
     * The FilterInfo and OQL delete forms return an IObjectPK array, while deleting by a key array
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
    public void audit(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException;
    /**
     * The parameter here is named mode rather than model as in audit; both take the key and a
     * CoreBaseInfo.
     */
    public void unAudit(IObjectPK pk, CoreBaseInfo mode) throws BOSException, EASBizException;
    /**
     * red takes an invoice id string and returns a plain IObjectValue rather than
     * UsedCarMakeInvoiceInfo, so callers that need the concrete type must cast it.
     */
    public IObjectValue red(String orgInvoiceId) throws BOSException, EASBizException;
    public void checkBeforeRed(String orgInvoiceId) throws BOSException, EASBizException;
    public void checkBeforeCopy(String orgInvoiceId) throws BOSException, EASBizException;
    /**
     * The three after-action methods share one shape: an id string plus a raw Map named
     * relationMap.
     */
    public void afterMakeInvoice(String invoiceStateCollId, Map relationMap) throws BOSException, EASBizException;
    public void afterPrintInvoice(String invoiceStateCollId, Map relationMap) throws EASBizException, BOSException;
    public void afterCancelInvoice(String invoiceStateCollId, Map relationMap) throws EASBizException, BOSException;
    /**
     * saveWithoutBusiness accepts any CoreBaseInfo rather than UsedCarMakeInvoiceInfo and returns
     * an IObjectPK.
     */
    public IObjectPK saveWithoutBusiness(CoreBaseInfo model) throws BOSException, EASBizException;
    public void redInvoice(String invPK, Map param) throws BOSException, EASBizException;
    /**
     * checkBeforeRedInvoice takes the same key string and Map as redInvoice but returns a Map,
     * where redInvoice returns nothing.
     */
    public Map checkBeforeRedInvoice(String invPK, Map param) throws BOSException, EASBizException;
    public void checkBeforeEdit(String invPK) throws BOSException, EASBizException;
}
