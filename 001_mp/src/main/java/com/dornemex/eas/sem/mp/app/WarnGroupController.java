/*
 * Contract for warning group data on the server: one group by key, by key with a selector, or by
 * OQL, collections of all groups, by view, or by OQL, and a query returning a single group chosen
 * by priority. Each method may throw RemoteException and BOSException.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.WarnGroupCollection;
import com.dornemex.eas.sem.mp.WarnGroupInfo;

import java.rmi.RemoteException;

/**
 * Builds on DataBaseController; among the methods declared here, only the three single-record
 * lookups also declare EASBizException.
 */
public interface WarnGroupController extends DataBaseController
{
    public WarnGroupInfo getWarnGroupInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public WarnGroupInfo getWarnGroupInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public WarnGroupInfo getWarnGroupInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public WarnGroupCollection getWarnGroupCollection(Context ctx) throws BOSException, RemoteException;
    public WarnGroupCollection getWarnGroupCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public WarnGroupCollection getWarnGroupCollection(Context ctx, String oql) throws BOSException, RemoteException;
    
    /**
     * 获取优先最低的组
     */
    public WarnGroupInfo getLowestValue(Context ctx) throws BOSException, RemoteException;
}
