/*
 * Declares the remote-callable contract for reading, creating, changing, deleting and listing tax
 * inspect detail entries. Each call takes a Context first and can fail with BOSException or
 * RemoteException. Entries are addressed three ways, by IObjectPK, by FilterInfo or by an OQL
 * string, and most operations come in one overload for each form. createNewData supplies a fresh
 * value object that callers can fill and then pass to addnew.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.TaxInspectDetailCollection;
import com.dornemex.eas.tm.td.cloud.TaxInspectDetailInfo;

import java.rmi.RemoteException;

/**
 * Extends the entry-level base controller, so these methods sit alongside the operations that base
 * declares, and every one lists RemoteException, so callers must handle remote failure.
 */
public interface TaxInspectDetailController extends CoreBillEntryBaseController
{
    /**
     * The three exists overloads let a caller test for a row by key, by filter or by OQL without
     * loading it.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TaxInspectDetailInfo getTaxInspectDetailInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxInspectDetailInfo getTaxInspectDetailInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxInspectDetailInfo getTaxInspectDetailInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew form returns the key of the new row; the other takes a key the caller already has
     * and returns nothing.
     */
    public IObjectPK addnew(Context ctx, TaxInspectDetailInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxInspectDetailInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxInspectDetailInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes a selector to name the fields involved but no key, so the row to change is identified
     * through the model itself.
     */
    public void updatePartial(Context ctx, TaxInspectDetailInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike update, this declares no EASBizException, so callers only need to catch BOSException
     * and RemoteException here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxInspectDetailInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
    public TaxInspectDetailCollection getTaxInspectDetailCollection(Context ctx) throws BOSException, RemoteException;
    public TaxInspectDetailCollection getTaxInspectDetailCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxInspectDetailCollection getTaxInspectDetailCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deleting by filter or by OQL returns the affected keys as an array, while deleting by a key
     * array returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * Returns IObjectValue rather than TaxInspectDetailInfo, so callers cast before setting typed
     * fields.
     */
    public IObjectValue createNewData(Context ctx) throws BOSException, EASBizException, RemoteException;
}
