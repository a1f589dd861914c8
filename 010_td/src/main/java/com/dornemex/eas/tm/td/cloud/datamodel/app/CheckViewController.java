/*
 * Remote contract for the check view entity on the server. Every method takes the caller's Context
 * first and declares BOSException and RemoteException. The three collection getters and
 * updateBigObject leave out EASBizException, while the other methods include it. Most methods are
 * entity operations: existence checks, single reads, inserts, updates, deletes and primary-key and
 * collection queries. Each comes in overloads that accept a primary key, a FilterInfo, an OQL
 * string or an EntityViewInfo. Two extra methods take a CheckTypeEnum to work on checks: one
 * returns a list of check ids, and the other assigns checks using two object collections.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckViewCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckViewInfo;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Set;

/**
 * Extends CoreBaseController, not the ObjectBaseController that the check result contract extends.
 */
public interface CheckViewController extends CoreBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public CheckViewInfo getCheckViewInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public CheckViewInfo getCheckViewInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public CheckViewInfo getCheckViewInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, CheckViewInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, CheckViewInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, CheckViewInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, CheckViewInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, CheckViewInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public CheckViewCollection getCheckViewCollection(Context ctx) throws BOSException, RemoteException;
    public CheckViewCollection getCheckViewCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public CheckViewCollection getCheckViewCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes a set of parent ids and a CheckTypeEnum and returns an untyped List, as the method
     * name says, of check ids.
     */
    public List getCheckIDList(Context ctx, Set parentIds, CheckTypeEnum checkType) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes two object collections, a CheckTypeEnum and an isExec flag, and returns an untyped
     * List.
     */
    public List assignCheck(Context ctx, IObjectCollection collection, IObjectCollection userCol, CheckTypeEnum type, boolean isExec) throws BOSException, EASBizException, RemoteException;
}
