/*
 * Remote service contract for the entry lines of make-invoice bills, offering only the standard
 * entry-level reads, writes and deletes. Every method takes the caller's Context first and
 * declares RemoteException. Lines are addressed by IObjectPK, FilterInfo or OQL string, matching
 * the bill-level contract.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.BillEntryBaseController;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;

import java.rmi.RemoteException;

public interface MakeInvoiceEntryController extends BillEntryBaseController
{
    /**
     * Existence tests come in the same three forms used to address lines elsewhere and return only
     * a boolean.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public MakeInvoiceEntryInfo getMakeInvoiceEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public MakeInvoiceEntryInfo getMakeInvoiceEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public MakeInvoiceEntryInfo getMakeInvoiceEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew form returns the new line's key, while the void form takes a key chosen by the
     * caller.
     */
    public IObjectPK addnew(Context ctx, MakeInvoiceEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, MakeInvoiceEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, MakeInvoiceEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes no pk, so the target line can only be identified through the model.
     * updateBigObject, like the collection reads, declares no EASBizException.
     */
    public void updatePartial(Context ctx, MakeInvoiceEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, MakeInvoiceEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Only the filter form accepts a SorterItemCollection for ordering the returned keys.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public MakeInvoiceEntryCollection getMakeInvoiceEntryCollection(Context ctx) throws BOSException, RemoteException;
    public MakeInvoiceEntryCollection getMakeInvoiceEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public MakeInvoiceEntryCollection getMakeInvoiceEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL delete forms return an IObjectPK array, while the single-key and
     * key-array forms return nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
}
