/*
 * Declares the ship invoice data operations, extending InvoiceBaseController with typed overloads
 * that address records by primary key, FilterInfo, OQL text or EntityViewInfo. Every method takes
 * the caller's Context first and declares BOSException and RemoteException. Most also declare
 * EASBizException. Single reads return ShipInvoiceInfo, collection reads return
 * ShipInvoiceCollection, and writes take a ShipInvoiceInfo.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.ShipInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.ShipInvoiceInfo;

import java.rmi.RemoteException;

public interface ShipInvoiceController extends InvoiceBaseController
{
    /**
     * exists answers true or false for a key, a FilterInfo or an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Records can be fetched by key, by key with a SelectorItemCollection, or by OQL.
     */
    public ShipInvoiceInfo getShipInvoiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public ShipInvoiceInfo getShipInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ShipInvoiceInfo getShipInvoiceInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * addnew either returns the new key or is given one and returns void.
     */
    public IObjectPK addnew(Context ctx, ShipInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, ShipInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * update needs the key and the whole model; updatePartial takes the model and a selector
     * without a key.
     */
    public void update(Context ctx, IObjectPK pk, ShipInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, ShipInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject omits EASBizException from its throws clause.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ShipInvoiceInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The getPKList overloads return keys only: all of them, by OQL, or filtered and sorted.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters declare just BOSException and RemoteException.
     */
    public ShipInvoiceCollection getShipInvoiceCollection(Context ctx) throws BOSException, RemoteException;
    public ShipInvoiceCollection getShipInvoiceCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ShipInvoiceCollection getShipInvoiceCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Filter and OQL deletes return IObjectPK arrays; key and key-array deletes return nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
