/*
 * Declares the second-hand car invoice data operations, extending InvoiceBaseController with typed
 * overloads. Records are selected by primary key, FilterInfo, OQL string or EntityViewInfo. Every
 * method receives the caller's Context first and declares BOSException and RemoteException; most
 * add EASBizException. Single reads return SecondHandCarInvoiceInfo, list reads return
 * SecondHandCarInvoiceCollection, and writes take a SecondHandCarInvoiceInfo.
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
import com.dornemex.eas.tm.common.invoicePool.SecondHandCarInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.SecondHandCarInvoiceInfo;

import java.rmi.RemoteException;

public interface SecondHandCarInvoiceController extends InvoiceBaseController
{
    /**
     * Existence can be tested by key, by FilterInfo or by OQL text; each form yields a boolean.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The record getters accept a key, a key with a selector naming the fields to load, or an OQL
     * string.
     */
    public SecondHandCarInvoiceInfo getSecondHandCarInvoiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public SecondHandCarInvoiceInfo getSecondHandCarInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public SecondHandCarInvoiceInfo getSecondHandCarInvoiceInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew form returns the generated key; the other is given the key and returns void.
     */
    public IObjectPK addnew(Context ctx, SecondHandCarInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, SecondHandCarInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * update works on a key plus model, while updatePartial has no key argument and takes a
     * SelectorItemCollection instead.
     */
    public void update(Context ctx, IObjectPK pk, SecondHandCarInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, SecondHandCarInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject declares no EASBizException, unlike the other writes.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, SecondHandCarInvoiceInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The getPKList forms return only keys: all of them, by OQL, or by filter with a sorter.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters throw only BOSException and RemoteException.
     */
    public SecondHandCarInvoiceCollection getSecondHandCarInvoiceCollection(Context ctx) throws BOSException, RemoteException;
    public SecondHandCarInvoiceCollection getSecondHandCarInvoiceCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public SecondHandCarInvoiceCollection getSecondHandCarInvoiceCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deleting by filter or OQL returns an IObjectPK array; deleting by one key or a key array
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
