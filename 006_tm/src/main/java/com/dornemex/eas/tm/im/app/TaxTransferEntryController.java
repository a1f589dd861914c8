/*
 * Declares the remote operations a caller can invoke on TaxTransferEntryInfo records, on top of
 * those inherited from BillEntryBaseController. Every method takes the caller's Context first and
 * declares RemoteException, so any call may fail on the remote path as well as with BOSException.
 * Most methods also declare EASBizException. Across the overloads a record is addressed by
 * IObjectPK, by FilterInfo or by an OQL string. Bulk results come back as IObjectPK arrays or as a
 * TaxTransferEntryCollection.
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
import com.dornemex.eas.tm.im.TaxTransferEntryCollection;
import com.dornemex.eas.tm.im.TaxTransferEntryInfo;

import java.rmi.RemoteException;

public interface TaxTransferEntryController extends BillEntryBaseController
{
    /**
     * The three exists overloads differ only in how the record is located: by a single key, by a
     * FilterInfo or by an OQL string, and each answers with a boolean.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TaxTransferEntryInfo getTaxTransferEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxTransferEntryInfo getTaxTransferEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxTransferEntryInfo getTaxTransferEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The one-argument addnew returns an IObjectPK, while the overload that takes an IObjectPK
     * returns void, so there the caller supplies the key.
     */
    public IObjectPK addnew(Context ctx, TaxTransferEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxTransferEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxTransferEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike update, updatePartial takes no IObjectPK, only the model and a
     * SelectorItemCollection, so the model is the only argument that can carry the record's
     * identity.
     */
    public void updatePartial(Context ctx, TaxTransferEntryInfo model,SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject and the three collection getters below leave EASBizException out of their
     * throws clauses, so their callers handle only BOSException and RemoteException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxTransferEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter,SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public TaxTransferEntryCollection getTaxTransferEntryCollection(Context ctx) throws BOSException, RemoteException;
    public TaxTransferEntryCollection getTaxTransferEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxTransferEntryCollection getTaxTransferEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deleting by FilterInfo or OQL hands back an IObjectPK array, while the single-key and
     * key-array forms return void.
     */
    public IObjectPK[] delete(Context ctx,FilterInfo filter)throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx,String oql)throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pk) throws BOSException, EASBizException, RemoteException;
}
