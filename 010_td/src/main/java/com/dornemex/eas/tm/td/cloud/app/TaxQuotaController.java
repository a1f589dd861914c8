/*
 * Declares the server-side operations on tax quota data: existence checks, single-record reads,
 * inserts, updates, deletes and collection queries. Each operation takes the caller's Context
 * first and declares RemoteException, so it can be invoked across a remote boundary. Most lookups
 * come in three forms, addressed by primary key, by FilterInfo or by an OQL string.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.cloud.TaxQuotaCollection;
import com.dornemex.eas.tm.td.cloud.TaxQuotaInfo;

import java.rmi.RemoteException;

public interface TaxQuotaController extends DataBaseController
{
    boolean exists(Context ctx, com.dornemex.bos.dao.IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    TaxQuotaInfo getTaxQuotaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes a SelectorItemCollection in addition to the key, so the caller chooses the set of
     * fields to load.
     */
    com.dornemex.eas.tm.td.cloud.TaxQuotaInfo getTaxQuotaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    TaxQuotaInfo getTaxQuotaInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Two insert forms exist: this one returns the IObjectPK of the new record, and the next takes
     * a key supplied by the caller and returns nothing.
     */
    IObjectPK addnew(Context ctx, TaxQuotaInfo model) throws BOSException, EASBizException, RemoteException;
    void addnew(Context ctx, IObjectPK pk, TaxQuotaInfo model) throws BOSException, EASBizException, RemoteException;
    void update(Context ctx, IObjectPK pk, TaxQuotaInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * There is no separate key parameter, so the model must carry its own identity, and only the
     * fields listed in the selector are written.
     */
    void updatePartial(Context ctx, TaxQuotaInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other writes, declares no EASBizException, only BOSException and RemoteException.
     */
    void updateBigObject(Context ctx, IObjectPK pk, TaxQuotaInfo model) throws BOSException, RemoteException;
    void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection queries also declare only BOSException and RemoteException; the no-argument
     * form applies no filter or view.
     */
    TaxQuotaCollection getTaxQuotaCollection(Context ctx) throws BOSException, RemoteException;
    TaxQuotaCollection getTaxQuotaCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    TaxQuotaCollection getTaxQuotaCollection(Context ctx, String oql) throws BOSException, RemoteException;
	/**
	 * Bulk deletes by FilterInfo or OQL return an IObjectPK array, while the form taking an array
	 * of keys returns nothing.
	 */
	public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
	public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
	public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
}
