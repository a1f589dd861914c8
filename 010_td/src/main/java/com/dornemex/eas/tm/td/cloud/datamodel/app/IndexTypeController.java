/*
 * Declares the remote-callable operations for the IndexType entity, typed on IndexTypeInfo and
 * IndexTypeCollection. Every method takes the caller's Context first and declares RemoteException.
 * It extends DataBaseController and adds checkNumber to the usual set of lookups, writes and
 * deletes.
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
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeInfo;

import java.rmi.RemoteException;

public interface IndexTypeController extends DataBaseController
{
    /**
     * The exists, getPKList and delete overloads accept records named by a primary key, a
     * FilterInfo or an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IndexTypeInfo getIndexTypeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload chooses which field paths are loaded, like the "*" and "entry.*"
     * selectors built in DataFetchFacadeControllerBean.
     */
    public IndexTypeInfo getIndexTypeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public IndexTypeInfo getIndexTypeInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew returns the key for the stored model, while the other takes a key supplied by the
     * caller.
     */
    public IObjectPK addnew(Context ctx, IndexTypeInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, IndexTypeInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, IndexTypeInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, IndexTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject, unlike update and updatePartial, does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, IndexTypeInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters declare only BOSException and RemoteException.
     */
    public IndexTypeCollection getIndexTypeCollection(Context ctx) throws BOSException, RemoteException;
    public IndexTypeCollection getIndexTypeCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public IndexTypeCollection getIndexTypeCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return an IObjectPK array. The key-array delete returns void.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * checkNumber is the only method here typed on the broader IObjectValue rather than
     * IndexTypeInfo, and it returns a boolean.
     */
    public boolean checkNumber(Context ctx, IObjectValue caller) throws BOSException, EASBizException, RemoteException;
}
