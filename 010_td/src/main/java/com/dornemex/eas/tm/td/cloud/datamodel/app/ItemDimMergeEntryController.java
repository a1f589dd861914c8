/*
 * Remote contract for the item dimension merge entry, built on the core bill entry base
 * controller. It offers only generic persistence: existence checks, single-record reads, inserts,
 * updates, deletes, and PK and collection listings. It declares no entry-specific operations, and
 * every method takes the server Context first.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimMergeEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimMergeEntryInfo;

import java.rmi.RemoteException;

public interface ItemDimMergeEntryController extends CoreBillEntryBaseController
{
    /**
     * Existence can be tested by primary key, by FilterInfo or by an OQL string. The same three
     * ways of selecting records recur in the reads, deletes and listings below.
     */
    boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public ItemDimMergeEntryInfo getItemDimMergeEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload lets the caller choose which fields of the entry are loaded.
     */
    public ItemDimMergeEntryInfo getItemDimMergeEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ItemDimMergeEntryInfo getItemDimMergeEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * There are two insert forms: one returns the new IObjectPK, the other takes a pk from the
     * caller and returns nothing.
     */
    public IObjectPK addnew(Context ctx, ItemDimMergeEntryInfo info) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, ItemDimMergeEntryInfo info) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, ItemDimMergeEntryInfo info) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes a selector instead of a pk. updateBigObject, unlike update, does not
     * declare EASBizException, and neither do the collection getters.
     */
    public void updatePartial(Context ctx, ItemDimMergeEntryInfo info, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, ItemDimMergeEntryInfo info) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public ItemDimMergeEntryCollection getItemDimMergeEntryCollection(Context ctx) throws BOSException, RemoteException;
    public ItemDimMergeEntryCollection getItemDimMergeEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ItemDimMergeEntryCollection getItemDimMergeEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return an IObjectPK array, while the delete that takes a PK array
     * returns void.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
