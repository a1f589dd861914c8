/*
 * Declares the remote operations for CheckInvoiceBaseInfo invoices: the usual lookups, inserts,
 * updates, PK lists, collection queries and deletes. It also declares workflow actions that each
 * act on one invoice by primary key. Those actions take an untyped Map of values, so the keys they
 * expect are set by the implementation, not by the signature. It further adds a batch reverse-save
 * for bill conversion and two pre-checks that take the invoice ID as a String.
 * ExtendInvoiceController extends this interface and so inherits all of these actions.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.framework.CoreBillBaseCollection;

import com.dornemex.eas.tm.common.invoicePool.app.InvoiceBaseController;
import com.dornemex.eas.tm.common.invoicePool.*;

/**
 * Builds on InvoiceBaseController. CommonSpecialInvoiceController extends the same base, but only
 * this interface adds the action methods at the end.
 */
public interface CheckInvoiceBaseController extends InvoiceBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public CheckInvoiceBaseInfo getCheckInvoiceBaseInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public CheckInvoiceBaseInfo getCheckInvoiceBaseInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public CheckInvoiceBaseInfo getCheckInvoiceBaseInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, CheckInvoiceBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, CheckInvoiceBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, CheckInvoiceBaseInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * No pk is passed, unlike update, so the model itself carries the record to change, and the
     * selector travels with it.
     */
    public void updatePartial(Context ctx, CheckInvoiceBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Declares no EASBizException, unlike update.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, CheckInvoiceBaseInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads declare only BOSException and RemoteException.
     */
    public CheckInvoiceBaseCollection getCheckInvoiceBaseCollection(Context ctx) throws BOSException, RemoteException;
    public CheckInvoiceBaseCollection getCheckInvoiceBaseCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public CheckInvoiceBaseCollection getCheckInvoiceBaseCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * The set* methods and the invoice actions below share one shape: one invoice's IObjectPK plus
     * a raw Map, with no return value. Any result reaches the caller only through the stored
     * record or a thrown exception.
     */
    public void setIncomeType(Context ctx, IObjectPK pk, Map value) throws BOSException, EASBizException, RemoteException;
    public void setDeduct(Context ctx, IObjectPK pk, Map value) throws BOSException, EASBizException, RemoteException;
    public void setSupplier(Context ctx, IObjectPK pk, Map value) throws BOSException, EASBizException, RemoteException;
    public void setProject(Context ctx, IObjectPK pk, Map value) throws BOSException, EASBizException, RemoteException;
    /**
     * acceptInvoice pairs with cancelAcceptInv and receiveInv with cancelReceiveInv; claimInvoice
     * has no cancel counterpart in this interface.
     */
    public void claimInvoice(Context ctx, IObjectPK pk, Map value) throws BOSException, EASBizException, RemoteException;
    public void acceptInvoice(Context ctx, IObjectPK pk, Map value) throws BOSException, EASBizException, RemoteException;
    public void cancelAcceptInv(Context ctx, IObjectPK pk, Map value) throws BOSException, EASBizException, RemoteException;
    public void receiveInv(Context ctx, IObjectPK pk, Map value) throws BOSException, EASBizException, RemoteException;
    public void cancelReceiveInv(Context ctx, IObjectPK pk, Map value) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes the source bill keys, the target bills as a CoreBillBaseCollection, a
     * BOTBillOperStateEnum state and the BOTRelationCollection linking them. A whole batch is
     * therefore saved in one remote call.
     */
    public void batchReverseSave(Context ctx, IObjectPK[] srcBillIds, CoreBillBaseCollection descBillCols, BOTBillOperStateEnum state, BOTRelationCollection botRelationCols) throws BOSException, EASBizException, RemoteException;
    /**
     * Both checks name the invoice by a String ID rather than an IObjectPK and return nothing, so
     * a failed check can only surface as a thrown exception.
     */
    public void checkBeforeEdit(Context ctx, String invoiceID) throws BOSException, EASBizException, RemoteException;
    public void checkBeforeDelete(Context ctx, String invoiceID) throws BOSException, EASBizException, RemoteException;
}
