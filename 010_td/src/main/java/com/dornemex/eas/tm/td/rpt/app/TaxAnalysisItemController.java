/*
 * Remote tree-based business interface that declares create, read, update, delete and query
 * operations for TaxAnalysisItemInfo records. Records are addressed by primary key, by a
 * FilterInfo, or by an OQL string, and several operations come as overloads for those forms. Every
 * method takes the caller's Context first and may raise RemoteException.
 */
package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.TreeBaseController;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisItemCollection;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisItemInfo;

import java.rmi.RemoteException;

public interface TaxAnalysisItemController extends TreeBaseController
{
    /**
     * Three existence checks, one by key, one by filter and one by OQL string.
     */
    public abstract boolean exists(Context context, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public abstract boolean exists(Context context, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public abstract boolean exists(Context context, String oql) throws BOSException, EASBizException, RemoteException;

    public abstract TaxAnalysisItemInfo getTaxAnalysisItemInfo(Context context, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    /**
     * Same lookup as the key-only overload, but it also takes a SelectorItemCollection for the
     * read.
     */
    public abstract TaxAnalysisItemInfo getTaxAnalysisItemInfo(Context context, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

    public abstract TaxAnalysisItemInfo getTaxAnalysisItemInfo(Context context, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * One addnew returns the key it assigns; the overload below takes a caller-supplied key and
     * returns nothing.
     */
    public abstract IObjectPK addnew(Context context, TaxAnalysisItemInfo model) throws BOSException, EASBizException, RemoteException;

    public abstract void addnew(Context context, IObjectPK pk, TaxAnalysisItemInfo model) throws BOSException, EASBizException, RemoteException;

    public abstract void update(Context context, IObjectPK pk, TaxAnalysisItemInfo model) throws BOSException, EASBizException, RemoteException;

    /**
     * Partial update that takes a selector alongside the model instead of a key.
     */
    public abstract void updatePartial(Context context, TaxAnalysisItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

    /**
     * Unlike the other write methods, updateBigObject does not declare EASBizException.
     */
    public abstract void updateBigObject(Context context, IObjectPK pk, TaxAnalysisItemInfo model) throws BOSException, RemoteException;

    public abstract void delete(Context context, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    /**
     * Key lists for all records, for an OQL match, or for a filtered match ordered by a sorter.
     */
    public abstract IObjectPK[] getPKList(Context context) throws BOSException, EASBizException, RemoteException;

    public abstract IObjectPK[] getPKList(Context context, String oql) throws BOSException, EASBizException, RemoteException;

    public abstract IObjectPK[] getPKList(Context context, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;

    /**
     * The collection getters declare only BOSException and RemoteException, not EASBizException.
     */
    public abstract TaxAnalysisItemCollection getTaxAnalysisItemCollection(Context context) throws BOSException, RemoteException;

    public abstract TaxAnalysisItemCollection getTaxAnalysisItemCollection(Context context, EntityViewInfo view) throws BOSException, RemoteException;

    public abstract TaxAnalysisItemCollection getTaxAnalysisItemCollection(Context context, String oql) throws BOSException, RemoteException;

    /**
     * Deleting by filter or by OQL returns a key array, while deleting one key or an array of keys
     * returns nothing.
     */
    public abstract IObjectPK[] delete(Context context, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public abstract IObjectPK[] delete(Context context, String oql) throws BOSException, EASBizException, RemoteException;

    public abstract void delete(Context context, IObjectPK pks[]) throws BOSException, EASBizException, RemoteException;
}
