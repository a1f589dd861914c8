/*
 * Declares the remote contract for compensation-item mappings between EAS HR and s-HR. It covers
 * the standard reads by view, OQL or key, a rebuild from the EAS HR item table, automatic
 * matching, backup to history and bulk delete and add synchronisation. It also provides lookup
 * maps keyed by number and name for the outer items, the s-HR items, the existing pairings and the
 * HR org units. Every method takes the caller's Context and declares RemoteException.
 */
package com.dornemex.shr.easupgrade.compensation.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import java.util.List;
import java.util.Map;
import com.dornemex.shr.easupgrade.compensation.*;
import java.rmi.RemoteException;

public interface CmpItemMappingController extends com.dornemex.eas.framework.app.DataBaseController
{
    public CmpItemMappingCollection getCmpItemMappingCollection(Context ctx) throws BOSException, RemoteException;
    public CmpItemMappingCollection getCmpItemMappingCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public CmpItemMappingCollection getCmpItemMappingCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public CmpItemMappingInfo getCmpItemMappingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public CmpItemMappingInfo getCmpItemMappingInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void backUp(Context ctx) throws BOSException, EASBizException, RemoteException;
    /**
     * The implementation ignores param.
     */
    public void getOutCmpItem(Context ctx, java.util.Map param) throws BOSException, EASBizException, RemoteException;
    /**
     * Works only on rows already in the table, so it is meant to follow a rebuild.
     */
    public void autoMatch(Context ctx) throws BOSException, EASBizException, RemoteException;
    public java.util.Map getMappingMap(Context ctx) throws BOSException, EASBizException, RemoteException;
    public java.util.Map getCmpItemMap(Context ctx) throws BOSException, EASBizException, RemoteException;
    public java.util.Map getOutCmpItemMap(Context ctx) throws BOSException, EASBizException, RemoteException;
    public java.util.Map getAdminMap(Context ctx) throws BOSException, EASBizException, RemoteException;
    /**
     * Rows added through this call are stored as manual matches.
     */
    public void synchMappingData(Context ctx, java.util.Map param) throws BOSException, EASBizException, RemoteException;
}
