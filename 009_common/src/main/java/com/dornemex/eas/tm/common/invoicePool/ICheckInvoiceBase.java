/*
 * Service contract for CheckInvoiceBaseInfo records, extending IInvoiceBase. Beside the usual
 * exists, read, add, update, delete, key-listing and collection calls, it declares field-setting
 * and workflow operations that each take a record key and a Map of values. It also declares a
 * batch save across bill relations and two pre-checks keyed by a String invoice id.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseCollection;

import java.util.Map;

public interface ICheckInvoiceBase extends IInvoiceBase{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public CheckInvoiceBaseInfo getCheckInvoiceBaseInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CheckInvoiceBaseInfo getCheckInvoiceBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CheckInvoiceBaseInfo getCheckInvoiceBaseInfo(String oql) throws BOSException, EASBizException;
    /**
     * This addnew returns an IObjectPK; the overload below takes one from the caller and returns
     * nothing.
     */
    public IObjectPK addnew(CheckInvoiceBaseInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, CheckInvoiceBaseInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, CheckInvoiceBaseInfo model) throws BOSException, EASBizException;
    public void updatePartial(CheckInvoiceBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, as do the collection getters, so callers handle EASBizException
     * only for the other calls.
     */
    public void updateBigObject(IObjectPK pk, CheckInvoiceBaseInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    public CheckInvoiceBaseCollection getCheckInvoiceBaseCollection() throws BOSException;
    public CheckInvoiceBaseCollection getCheckInvoiceBaseCollection(EntityViewInfo view) throws BOSException;
    public CheckInvoiceBaseCollection getCheckInvoiceBaseCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return an IObjectPK array; the key-array delete returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * setIncomeType, setDeduct, setSupplier and setProject share one shape, a record key plus a
     * raw Map, so which map keys and value types are read is left to the implementation, not fixed
     * by this contract.
     */
    public void setIncomeType(IObjectPK pk, Map value) throws BOSException, EASBizException;
    public void setDeduct(IObjectPK pk, Map value) throws BOSException, EASBizException;
    public void setSupplier(IObjectPK pk, Map value) throws BOSException, EASBizException;
    public void setProject(IObjectPK pk, Map value) throws BOSException, EASBizException;
    /**
     * claimInvoice and the accept and receive operations, each with a cancel counterpart, also
     * take a pk and a raw Map and return nothing; a rejected operation can only surface as a
     * thrown BOSException or EASBizException.
     */
    public void claimInvoice(IObjectPK pk, Map value) throws BOSException, EASBizException;
    public void acceptInvoice(IObjectPK pk, Map value) throws BOSException, EASBizException;
    public void cancelAcceptInv(IObjectPK pk, Map value) throws BOSException, EASBizException;
    public void receiveInv(IObjectPK pk, Map value) throws BOSException, EASBizException;
    public void cancelReceiveInv(IObjectPK pk, Map value) throws BOSException, EASBizException;
    /**
     * A single call carries the source bill keys, the destination bills, a BOTBillOperStateEnum
     * and the BOTRelationCollection linking them.
     */
    public void batchReverseSave(IObjectPK[] srcBillIds, CoreBillBaseCollection descBillCols, BOTBillOperStateEnum state, BOTRelationCollection botRelationCols) throws BOSException, EASBizException;
    /**
     * Both checks take the invoice id as a String rather than an IObjectPK and return nothing, so
     * a failed check can only reach the caller as a thrown BOSException or EASBizException.
     */
    public void checkBeforeEdit(String invoiceID) throws BOSException, EASBizException;
    public void checkBeforeDelete(String invoiceID) throws BOSException, EASBizException;

}
