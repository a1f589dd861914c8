/*
 * Remote contract for archive URL records, with every call taking a Context. It covers existence
 * checks and reads by key, filter or OQL string, several forms of add and update, key-list and
 * collection lookups, single, filtered and bulk deletes, and set-based cancel, cancelCancel and
 * batchDelete calls that return lists. Every method declares RemoteException, so callers must
 * handle it alongside BOSException. updateBigObject and the getArchiveUrlCollection overloads
 * declare no EASBizException.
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
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public interface ArchiveUrlController extends DataBaseController {
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    /**
     * exists is overloaded so a caller can test by key, by a FilterInfo it has built, or by an OQL
     * string.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public ArchiveUrlInfo getArchiveUrlInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException,
            RemoteException;

    public ArchiveUrlInfo getArchiveUrlInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
            throws BOSException, EASBizException, RemoteException;

    public ArchiveUrlInfo getArchiveUrlInfo(Context ctx, String oql) throws BOSException, EASBizException,
            RemoteException;

    /**
     * There are two addnew forms: one returns the key of the new record, the other takes a key
     * supplied by the caller and returns nothing.
     */
    public IObjectPK addnew(Context ctx, ArchiveUrlInfo model) throws BOSException, EASBizException, RemoteException;

    public void addnew(Context ctx, IObjectPK pk, ArchiveUrlInfo model)
            throws BOSException, EASBizException, RemoteException;

    public void update(Context ctx, IObjectPK pk, ArchiveUrlInfo model)
            throws BOSException, EASBizException, RemoteException;

    public void updatePartial(Context ctx, ArchiveUrlInfo model, SelectorItemCollection selector)
            throws BOSException, EASBizException, RemoteException;

    public void updateBigObject(Context ctx, IObjectPK pk, ArchiveUrlInfo model)
            throws BOSException, RemoteException;

    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
            throws BOSException, EASBizException, RemoteException;

    public ArchiveUrlCollection getArchiveUrlCollection(Context ctx) throws BOSException, RemoteException;

    public ArchiveUrlCollection getArchiveUrlCollection(Context ctx, EntityViewInfo view)
            throws BOSException, RemoteException;

    public ArchiveUrlCollection getArchiveUrlCollection(Context ctx, String oql) throws BOSException, RemoteException;

    /**
     * The filter and OQL deletes return an array of keys, while the key-array delete returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;

    /**
     * The set-based calls take raw ids and return lists. In ArchiveUrlControllerBean the matching
     * hooks add one message for each record they refuse, so an empty list means no record was
     * refused.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;

    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;

    public ArrayList batchDelete(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
}
