/*
 * Declares the remote-callable contract for tax inspect entry rows: existence checks, single
 * reads, inserts, full and partial updates, deletes, and key or collection listings. Rows are
 * found by IObjectPK, FilterInfo or OQL string, with one overload per form, and every call takes a
 * Context first. Unlike the detail contract beside it, no createNewData method is declared here.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.TaxInspectEntryCollection;
import com.dornemex.eas.tm.td.cloud.TaxInspectEntryInfo;

import java.rmi.RemoteException;

/**
 * Shares its base with the detail contract, so both entry kinds expose the same operation set
 * under their own typed names.
 */
public interface TaxInspectEntryController extends CoreBillEntryBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector form lets a caller choose which fields to load, and the OQL form returns the
     * row that the query selects.
     */
    public TaxInspectEntryInfo getTaxInspectEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxInspectEntryInfo getTaxInspectEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxInspectEntryInfo getTaxInspectEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first addnew returns the new key; the second stores the row under a key the caller
     * supplies.
     */
    public IObjectPK addnew(Context ctx, TaxInspectEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxInspectEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxInspectEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, TaxInspectEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Declares no EASBizException, unlike update, so only BOSException and RemoteException reach
     * the caller.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxInspectEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Keys can be listed for all rows, for an OQL query, or for a filter with a sort order given
     * by the SorterItemCollection.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
    public TaxInspectEntryCollection getTaxInspectEntryCollection(Context ctx) throws BOSException, RemoteException;
    public TaxInspectEntryCollection getTaxInspectEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxInspectEntryCollection getTaxInspectEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Filter and OQL deletes return the removed keys; the array form returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
