/*
 * Interface for the settlement bill entry controller, covering existence checks, reads, inserts,
 * updates, key listing and deletes. Every method takes the caller's Context first and declares
 * RemoteException, so callers must handle remote failure as well as BOSException. Most operations
 * come in overloads that pick records by primary key, by FilterInfo or by an OQL string.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.sscbusiness.contract.SettlementBillEntryCollection;
import com.dornemex.eas.sscbusiness.contract.SettlementBillEntryInfo;

import java.rmi.RemoteException;

public interface SettlementBillEntryController extends CoreBillEntryBaseController
{
    /**
     * The three exists overloads differ only in how the record is selected: by key, by filter or
     * by OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public SettlementBillEntryInfo getSettlementBillEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector variant limits which fields the returned entry carries; the other two take the
     * whole entry by key or by OQL.
     */
    public SettlementBillEntryInfo getSettlementBillEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public SettlementBillEntryInfo getSettlementBillEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * This addnew returns the key of the new entry, while the overload below takes the key from
     * the caller and returns nothing.
     */
    public IObjectPK addnew(Context ctx, SettlementBillEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, SettlementBillEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, SettlementBillEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Writes only the fields named in the selector, taking the key from the model itself rather
     * than a separate argument.
     */
    public void updatePartial(Context ctx, SettlementBillEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike update, this method does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, SettlementBillEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key listing comes in three forms: every key, keys matching OQL, or keys matching a filter in
     * the given sort order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters declare only BOSException and RemoteException, not EASBizException.
     */
    public SettlementBillEntryCollection getSettlementBillEntryCollection(Context ctx) throws BOSException, RemoteException;
    public SettlementBillEntryCollection getSettlementBillEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public SettlementBillEntryCollection getSettlementBillEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return an array of keys, while the key-based deletes return
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
