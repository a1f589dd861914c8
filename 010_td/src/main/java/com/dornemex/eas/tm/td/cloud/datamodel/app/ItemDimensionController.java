/*
 * Declares the server-side operations for item-dimension records: existence checks, loading,
 * adding, updating, deleting, listing keys and collections, number checking, and set-based enable
 * and disable. Every method takes a Context first. Most overloads differ only in how the target is
 * chosen: by primary key, by FilterInfo, or by a query string. Loading by key can also take a
 * SelectorItemCollection. Every method declares RemoteException, so callers must handle remote
 * failure.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public interface ItemDimensionController extends CoreBillBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public ItemDimensionInfo getItemDimensionInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public ItemDimensionInfo getItemDimensionInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ItemDimensionInfo getItemDimensionInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, ItemDimensionInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, ItemDimensionInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, ItemDimensionInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, ItemDimensionInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, ItemDimensionInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The three collection getters declare only BOSException and RemoteException, as
     * updateBigObject does, so callers need not catch EASBizException for them.
     */
    public ItemDimensionCollection getItemDimensionCollection(Context ctx) throws BOSException, RemoteException;
    public ItemDimensionCollection getItemDimensionCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ItemDimensionCollection getItemDimensionCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * In ItemDimensionControllerBean the matching _checkNumber returns false when another record
     * with a different id already has the same number, so a caller should treat false as a
     * duplicate number.
     */
    public boolean checkNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException, RemoteException;
    /**
     * The bean's matching _cancel and _cancelCancel add one message to the returned list for each
     * record whose state blocks the change, and update the rest with one statement. An empty list
     * therefore means every record found was changed.
     */
    public ArrayList cancel(Context ctx, Set idSet) throws BOSException, EASBizException, RemoteException;
    public ArrayList cancelCancel(Context ctx, Set idSet) throws BOSException, EASBizException, RemoteException;
}
