/*
 * Contract for storing and reading train invoice records, built on the shared
 * InvoiceBaseController. It offers existence checks, loading by pk, pk with selector, or OQL,
 * adding with or without a given pk, full, partial and big-object updates, and deletes by pk,
 * filter, OQL or pk array. It also lists pks and fetches collections. Every method takes the
 * caller's Context and declares RemoteException, so it can be called remotely.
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
import com.dornemex.eas.tm.common.invoicePool.TrainInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.TrainInvoiceInfo;

import java.rmi.RemoteException;

public interface TrainInvoiceController extends InvoiceBaseController
{
    /**
     * An invoice can be identified by pk, by FilterInfo or by an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TrainInvoiceInfo getTrainInvoiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector controls which properties of the invoice are loaded.
     */
    public TrainInvoiceInfo getTrainInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TrainInvoiceInfo getTrainInvoiceInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, TrainInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * This overload stores the invoice under a pk that the caller supplies.
     */
    public void addnew(Context ctx, IObjectPK pk, TrainInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TrainInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, TrainInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike update, this method declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TrainInvoiceInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The sorter collection sets the order of the returned pks.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters declare no EASBizException.
     */
    public TrainInvoiceCollection getTrainInvoiceCollection(Context ctx) throws BOSException, RemoteException;
    public TrainInvoiceCollection getTrainInvoiceCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TrainInvoiceCollection getTrainInvoiceCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Filter and OQL deletes return a pk array, while the pk-array delete returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
