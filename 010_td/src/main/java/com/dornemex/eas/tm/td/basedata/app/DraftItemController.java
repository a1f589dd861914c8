/*
 * Declares the server-side operations on draft item records, extending TreeBaseController. It
 * covers existence checks, single and collection reads, adding, updating and deleting by key,
 * filter or query string, plus switching records active or inactive and copying data source and
 * data condition settings. Every method takes a Context first and declares BOSException and
 * RemoteException.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.TreeBaseController;
import com.dornemex.eas.tm.td.basedata.DraftItemCollection;
import com.dornemex.eas.tm.td.basedata.DraftItemInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;

public interface DraftItemController extends TreeBaseController
{
    /**
     * The three exists forms identify records by primary key, by FilterInfo, or by a query string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public DraftItemInfo getDraftItemInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector limits which properties of the record are loaded.
     */
    public DraftItemInfo getDraftItemInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DraftItemInfo getDraftItemInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * This form returns the key of the stored record. The next form takes the key from the caller
     * instead.
     */
    public IObjectPK addnew(Context ctx, DraftItemInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, DraftItemInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, DraftItemInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * No key argument is passed, so the record to change is identified through the model, and the
     * selector chooses the properties written.
     */
    public void updatePartial(Context ctx, DraftItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike most methods here, this one and the collection reads do not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, DraftItemInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Keys can be listed unfiltered, by query string, or by filter with a sort order.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
    public DraftItemCollection getDraftItemCollection(Context ctx) throws BOSException, RemoteException;
    public DraftItemCollection getDraftItemCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DraftItemCollection getDraftItemCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and query-string delete forms return an array of keys. The array-of-keys form
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the plain deletes, this one reports its outcome as a boolean and takes a main ID and
     * an org ID alongside the query.
     */
    public boolean deleteOtherData(Context ctx, String oql, String mainID, String orgID) throws BOSException, EASBizException, RemoteException;
    /**
     * active and inActive share one signature, taking a query string and a main ID.
     */
    public void active(Context ctx, String oql, String mainID) throws BOSException, EASBizException, RemoteException;
    public void inActive(Context ctx, String oql, String mainID) throws BOSException, EASBizException, RemoteException;
    /**
     * The map form of remove returns an ArrayList, while the query-string form returns nothing.
     */
    public ArrayList remove(Context ctx, Map querySet) throws BOSException, EASBizException, RemoteException;
    public void remove(Context ctx, String oql, String mainID) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes four ID strings, named as they stand: curossId, targerId, targetDimensionid and fid.
     */
    public void copyDataSourceAndTakeDataCondition(Context ctx, String curossId, String targerId, String targetDimensionid, String fid) throws BOSException, EASBizException, RemoteException;
}
