/*
 * Declares the server-side operations on single income type entries, each taking the caller's
 * Context first. They cover existence checks, reads by primary key or OQL text with an optional
 * field selector, inserts, full, partial and big-object updates, primary-key listing, collection
 * reads, and deletes by key, filter, OQL or key array. Every method declares BOSException and
 * RemoteException, and most also declare EASBizException.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.im.basedata.IncomeTypeEntryCollection;
import com.dornemex.eas.tm.im.basedata.IncomeTypeEntryInfo;

import java.rmi.RemoteException;

public interface IncomeTypeEntryController extends CoreBillEntryBaseController
{
    /**
     * The three exists overloads test by primary key, by filter and by OQL text.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IncomeTypeEntryInfo getIncomeTypeEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector limits which fields of the entry are loaded.
     */
    public IncomeTypeEntryInfo getIncomeTypeEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public IncomeTypeEntryInfo getIncomeTypeEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * This overload returns the new key, while the next one inserts under a key the caller
     * supplies.
     */
    public IObjectPK addnew(Context ctx, IncomeTypeEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, IncomeTypeEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, IncomeTypeEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Only the fields named in the selector are written.
     */
    public void updatePartial(Context ctx, IncomeTypeEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other update methods, this one declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, IncomeTypeEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Lists the keys that match the filter, ordered by the sorter items.
     */
    public IObjectPK[] getPKList(Context ctx,FilterInfo fiter,SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
    public IncomeTypeEntryCollection getIncomeTypeEntryCollection(Context ctx) throws BOSException, RemoteException;
    public IncomeTypeEntryCollection getIncomeTypeEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public IncomeTypeEntryCollection getIncomeTypeEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return key arrays, while the key-array overload below returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
