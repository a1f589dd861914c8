/*
 * Server-side contract for reverse-log records, extending ObjectBaseController rather than a bill
 * controller. It offers key, filter and OQL variants of existence checks, loading, key listing,
 * collection retrieval and deletion, plus add and update. Every method takes the caller's Context
 * as its first argument and declares RemoteException, while the collection getters and
 * updateBigObject leave out EASBizException.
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
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.sscbusiness.contract.ReverseLogCollection;
import com.dornemex.eas.sscbusiness.contract.ReverseLogInfo;

import java.rmi.RemoteException;

/**
 * Server-side contract for the reverse-log records of write-backs. Every method takes the
 * caller's Context first and declares RemoteException.
 */
public interface ReverseLogController extends ObjectBaseController
{

    /**
     * Existence by key. The overloads below take a FilterInfo or a String.
     */
    public boolean exists(Context context, IObjectPK objectpk)
        throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context context, FilterInfo filterinfo)
        throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context context, String id)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Loads the whole log by key, without a selector.
     */
    public ReverseLogInfo getReverseLogInfo(Context context, IObjectPK objectpk)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Fetches the log with only the fields listed in the selector collection.
     */
    public ReverseLogInfo getReverseLogInfo(Context context, IObjectPK objectpk, SelectorItemCollection selectoritemcollection)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Loads the log named by a String instead of a key.
     */
    public ReverseLogInfo getReverseLogInfo(Context context, String id)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Returns the key of the new log.
     */
    public IObjectPK addnew(Context context, ReverseLogInfo reverseloginfo)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Adds a log under a key the caller supplies. The one-argument overload returns the key
     * instead.
     */
    public void addnew(Context context, IObjectPK objectpk, ReverseLogInfo reverseloginfo)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Replaces the log stored under the given key with the supplied model.
     */
    public void update(Context context, IObjectPK objectpk, ReverseLogInfo reverseloginfo)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Writes only the fields named in the selector collection.
     */
    public void updatePartial(Context context, ReverseLogInfo reverseloginfo, SelectorItemCollection selectoritemcollection)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Unlike update, this declares no EASBizException.
     */
    public void updateBigObject(Context context, IObjectPK objectpk, ReverseLogInfo reverseloginfo)
        throws BOSException, RemoteException;

    /**
     * Removes the single log with this key and returns nothing.
     */
    public void delete(Context context, IObjectPK objectpk)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Lists every key. The overloads narrow the list by OQL, or by a FilterInfo together with a
     * SorterItemCollection.
     */
    public IObjectPK[] getPKList(Context context)
        throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context context, String oql)
        throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context context, FilterInfo filterinfo, SorterItemCollection sortercollection)
        throws BOSException, EASBizException, RemoteException;

    /**
     * The collection getters declare no EASBizException, unlike the key-list getters.
     */
    public ReverseLogCollection getReverseLogCollection(Context context)
        throws BOSException, RemoteException;

    /**
     * Retrieves logs through an EntityViewInfo; the next overload takes an OQL string.
     */
    public ReverseLogCollection getReverseLogCollection(Context context, EntityViewInfo entityviewinfo)
        throws BOSException, RemoteException;

    public ReverseLogCollection getReverseLogCollection(Context context, String oql)
        throws BOSException, RemoteException;

    /**
     * Deletes by filter and returns an array of keys. The overloads below take an OQL string or an
     * explicit key array.
     */
    public IObjectPK[] delete(Context context, FilterInfo filterinfo)
        throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] delete(Context context, String oql)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Deletes the given keys and, unlike the filter and OQL forms, returns nothing.
     */
    public void delete(Context context, IObjectPK[] arrayPK)
        throws BOSException, EASBizException, RemoteException;
}
