/*
 * Remote contract for the tree-based item entity. It offers the usual lookup, create, update,
 * delete and listing calls by primary key, filter or OQL string. It also adds item-specific calls
 * for number uniqueness, turning a sum-item formula into its items, and batch enabling or
 * disabling. Every method takes the server Context first. Most declare BOSException,
 * EASBizException and RemoteException, but the collection getters and updateBigObject leave out
 * EASBizException.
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
import com.dornemex.eas.framework.app.TreeBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public interface ItemController extends TreeBaseController
{
    boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public ItemInfo getItemInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public ItemInfo getItemInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ItemInfo getItemInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, ItemInfo info) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, ItemInfo info) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, ItemInfo info) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, ItemInfo info, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, ItemInfo info) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public ItemCollection getItemCollection(Context ctx) throws BOSException, RemoteException;
    public ItemCollection getItemCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ItemCollection getItemCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * In ItemControllerBean, the matching _checkNumber returns false when another item with a
     * different id already uses the model's number.
     */
    public boolean checkNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException, RemoteException;
    /**
     * ItemControllerBean's implementation parses item numbers out of the formula and returns the
     * items found. It returns null for a null or empty formula and throws TDException when none of
     * the numbers exist.
     */
    public ItemCollection getItemListBySumItemFormula(Context ctx, String sumItemFormula) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes a set of ids rather than one pk. ItemControllerBean's _cancel returns a list of error
     * strings for the items it skipped, empty when every item it found was ENABLE.
     */
    public ArrayList cancel(Context ctx, Set idSet) throws BOSException, EASBizException, RemoteException;
    /**
     * Counterpart of cancel with the same set-in, message-list-out shape, acting on items that are
     * currently DISABLE.
     */
    public ArrayList cancelCancel(Context ctx, Set idSet) throws BOSException, EASBizException, RemoteException;
}
