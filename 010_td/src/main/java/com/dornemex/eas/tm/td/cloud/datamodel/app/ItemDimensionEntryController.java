/*
 * Declares the server-side operations for the entry lines of item dimensions. It has the same set
 * as the parent record's controller, without number checking or the cancel operations. Every
 * method takes a Context first. Overloads choose their target by primary key, by FilterInfo, or by
 * a query string, and loading by key can also take a SelectorItemCollection. Every method declares
 * RemoteException.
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
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionEntryInfo;

import java.rmi.RemoteException;

/**
 * ItemDimensionControllerBean reads these lines through the parent record's getEntry and does not
 * go through this interface.
 */
public interface ItemDimensionEntryController extends CoreBillEntryBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public ItemDimensionEntryInfo getItemDimensionEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public ItemDimensionEntryInfo getItemDimensionEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ItemDimensionEntryInfo getItemDimensionEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, ItemDimensionEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, ItemDimensionEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, ItemDimensionEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, ItemDimensionEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Like the three collection getters, updateBigObject declares only BOSException and
     * RemoteException; every other method here also declares EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ItemDimensionEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public ItemDimensionEntryCollection getItemDimensionEntryCollection(Context ctx) throws BOSException, RemoteException;
    public ItemDimensionEntryCollection getItemDimensionEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ItemDimensionEntryCollection getItemDimensionEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and query-string delete overloads return an array of keys, whereas the key-array
     * overload returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
