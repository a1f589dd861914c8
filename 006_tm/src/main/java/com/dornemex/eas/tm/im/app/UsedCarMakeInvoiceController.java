/*
 * Declares the remote operations on UsedCarMakeInvoiceInfo bills and extends
 * VehicleInvoiceBaseController. Besides the keyed, filtered and OQL-based reads, inserts, updates,
 * deletes and queries, it declares audit steps that take a CoreBaseInfo, a red and checkBeforeRed
 * pair, a redInvoice and checkBeforeRedInvoice pair, after-callbacks that take a bill id and a
 * parameter Map, and saveWithoutBusiness. Every method takes the Context first and declares
 * RemoteException, and most also declare EASBizException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceCollection;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.app.VehicleInvoiceBaseController;

import java.rmi.RemoteException;
import java.util.Map;

public interface UsedCarMakeInvoiceController extends VehicleInvoiceBaseController
{
    /**
     * exists answers with a boolean, whether the bill is located by key, by FilterInfo or by OQL
     * string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public UsedCarMakeInvoiceInfo getUsedCarMakeInvoiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public UsedCarMakeInvoiceInfo getUsedCarMakeInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public UsedCarMakeInvoiceInfo getUsedCarMakeInvoiceInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The one-argument addnew returns an IObjectPK; the overload that takes an IObjectPK returns
     * void, since the caller supplies the key.
     */
    public IObjectPK addnew(Context ctx, UsedCarMakeInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, UsedCarMakeInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, UsedCarMakeInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial has no IObjectPK parameter, so the model is the only argument able to identify
     * the bill.
     */
    public void updatePartial(Context ctx, UsedCarMakeInvoiceInfo model,SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject and the three collection getters omit EASBizException from their throws
     * clauses.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, UsedCarMakeInvoiceInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter,SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public UsedCarMakeInvoiceCollection getUsedCarMakeInvoiceCollection(Context ctx) throws BOSException, RemoteException;
    public UsedCarMakeInvoiceCollection getUsedCarMakeInvoiceCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public UsedCarMakeInvoiceCollection getUsedCarMakeInvoiceCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The FilterInfo and OQL deletes return an IObjectPK array; the key and key-array deletes
     * return void.
     */
    public IObjectPK[] delete(Context ctx,FilterInfo filter)throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx,String oql)throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pk) throws BOSException, EASBizException, RemoteException;
    public void audit(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public void unAudit(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * red takes a String bill id rather than an IObjectPK and hands back an IObjectValue.
     * checkBeforeRed returns void, so it can report a refusal only by throwing.
     */
    public IObjectValue red(Context ctx, String billId) throws BOSException, EASBizException, RemoteException;
    public void checkBeforeRed(Context ctx, String billId) throws BOSException, EASBizException, RemoteException;
    public void checkBeforeCopy(Context ctx, String billId) throws BOSException, EASBizException, RemoteException;
    /**
     * The three after methods share one shape, a String bill id plus a parameter Map, and return
     * void.
     */
    public void afterMakeInvoice(Context ctx, String billId, Map paramMap) throws BOSException, EASBizException, RemoteException;
    public void afterPrintInvoice(Context ctx, String billId, Map paramMap) throws BOSException, EASBizException, RemoteException;
    public void afterCancelInvoice(Context ctx, String billId, Map paramMap) throws BOSException, EASBizException, RemoteException;
    /**
     * saveWithoutBusiness returns an IObjectPK and, like audit and unAudit, takes a generic
     * CoreBaseInfo rather than a UsedCarMakeInvoiceInfo.
     */
    public IObjectPK saveWithoutBusiness(Context ctx, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public void redInvoice(Context ctx, String billId, Map paramMap) throws BOSException, EASBizException, RemoteException;
    /**
     * checkBeforeRedInvoice returns a Map, whereas redInvoice and checkBeforeEdit return void.
     */
    public Map checkBeforeRedInvoice(Context ctx, String billId, Map paramMap) throws BOSException, EASBizException, RemoteException;
    public void checkBeforeEdit(Context ctx, String oid) throws BOSException, EASBizException, RemoteException;
}
