/*
 * Business interface for analysis topic records, extending the tree-base controller, with the
 * caller's Context first in every method. It covers existence checks, single-record lookups,
 * adding records, full, partial and large-object updates, key listing, collection queries and
 * several forms of delete. Most operations accept a primary key, a FilterInfo, or an OQL string.
 * Every signature declares RemoteException, so the same contract serves both the local and the
 * remote EJB views.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.TreeBaseController;
import com.dornemex.eas.sem.mp.BussAnalysisTopicsCollection;
import com.dornemex.eas.sem.mp.BussAnalysisTopicsInfo;

import java.rmi.RemoteException;

public interface BussAnalysisTopicsController extends TreeBaseController
{
    /**
     * Existence can be checked by key, by filter or by OQL, and each check returns a boolean.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public BussAnalysisTopicsInfo getBussAnalysisTopicsInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public BussAnalysisTopicsInfo getBussAnalysisTopicsInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public BussAnalysisTopicsInfo getBussAnalysisTopicsInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew form returns the key it assigns, while the other takes a key supplied by the
     * caller and returns nothing.
     */
    public IObjectPK addnew(Context ctx, BussAnalysisTopicsInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, BussAnalysisTopicsInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, BussAnalysisTopicsInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector names the fields to write, and the key comes from the model itself.
     */
    public void updatePartial(Context ctx, BussAnalysisTopicsInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other writes, this one declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, BussAnalysisTopicsInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Keys can be listed for all records, for an OQL query, or for a filter with a sorter that
     * sets their order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public BussAnalysisTopicsCollection getBussAnalysisTopicsCollection(Context ctx) throws BOSException, RemoteException;
    public BussAnalysisTopicsCollection getBussAnalysisTopicsCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public BussAnalysisTopicsCollection getBussAnalysisTopicsCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes each return a key array, while the batch delete below takes its
     * keys directly and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo where) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
