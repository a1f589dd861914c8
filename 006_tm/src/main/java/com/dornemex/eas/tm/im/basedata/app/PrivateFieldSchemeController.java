/*
 * Declares the remote-callable data-access contract for private field scheme records: existence
 * checks, single-record reads, inserts, full, partial and large-object updates, deletes,
 * primary-key listings and collection queries. Every method takes the caller's Context first and
 * declares RemoteException, and most lookups come in three forms, keyed by a primary key, a
 * FilterInfo or an OQL string.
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
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.im.basedata.PrivateFieldSchemeCollection;
import com.dornemex.eas.tm.im.basedata.PrivateFieldSchemeInfo;

import java.rmi.RemoteException;

/**
 * Extends CoreBaseController, so the parent interface's operations are part of this contract
 * alongside the typed methods below.
 */
public interface PrivateFieldSchemeController extends CoreBaseController
{
    /**
     * The three existence overloads express the match as a key, a filter or an OQL string and
     * answer with a boolean.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public PrivateFieldSchemeInfo getPrivateFieldSchemeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public PrivateFieldSchemeInfo getPrivateFieldSchemeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public PrivateFieldSchemeInfo getPrivateFieldSchemeInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Two insert forms: one returns the new record's key, the other takes the key from the caller
     * and returns nothing.
     */
    public IObjectPK addnew(Context ctx, PrivateFieldSchemeInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, PrivateFieldSchemeInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, PrivateFieldSchemeInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, PrivateFieldSchemeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject and the collection getters do not declare EASBizException, so callers get
     * only BOSException or RemoteException from them.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, PrivateFieldSchemeInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection getters return all records, those selected by an EntityViewInfo, or those matched
     * by an OQL string.
     */
    public PrivateFieldSchemeCollection getPrivateFieldSchemeCollection(Context ctx) throws BOSException, RemoteException;
    public PrivateFieldSchemeCollection getPrivateFieldSchemeCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public PrivateFieldSchemeCollection getPrivateFieldSchemeCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return an array of primary keys, while the key-array delete
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
