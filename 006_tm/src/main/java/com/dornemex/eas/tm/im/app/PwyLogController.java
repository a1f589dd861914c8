/*
 * Declares the server-side contract for pwy log records: existence checks, reads, inserts,
 * updates, deletes and listings. It adds retry and action calls, which take a log record and
 * answer with a Map, and reWritePwyLog, which takes a Map. Every method takes the caller's Context
 * first, and the three extra calls can also raise EASBizException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.PwyLogCollection;
import com.dornemex.eas.tm.im.PwyLogInfo;

import java.rmi.RemoteException;
import java.util.Map;

public interface PwyLogController extends BizController
{
    /**
     * Interface members are public whether or not the keyword is written, so this matches the
     * other overloads.
     */
    boolean exists(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, RemoteException;
    public PwyLogInfo getValue(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public PwyLogInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, RemoteException;
    public PwyLogInfo getValue(Context ctx, String oql) throws BOSException, RemoteException;
    public IObjectPK addnew(Context ctx, PwyLogInfo model) throws BOSException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, PwyLogInfo model) throws BOSException, RemoteException;
    public void update(Context ctx, IObjectPK pk, PwyLogInfo model) throws BOSException, RemoteException;
    public void updatePartial(Context ctx, PwyLogInfo model, SelectorItemCollection selector) throws BOSException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, PwyLogInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter chooses which keys are returned and the sorter orders them.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, RemoteException;
    public PwyLogCollection getCollection(Context ctx) throws BOSException, RemoteException;
    public PwyLogCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public PwyLogCollection getCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Returns the keys of the records removed.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, RemoteException;
    /**
     * Receives a whole log record; the Map is raw, so the signature does not type its keys or
     * values.
     */
    public Map retry(Context ctx, PwyLogInfo pwyLog) throws BOSException, EASBizException, RemoteException;
    public Map action(Context ctx, PwyLogInfo pwyLog) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes a raw Map instead of a log record and returns nothing.
     */
    public void reWritePwyLog(Context ctx, Map map) throws BOSException, EASBizException, RemoteException;
}
