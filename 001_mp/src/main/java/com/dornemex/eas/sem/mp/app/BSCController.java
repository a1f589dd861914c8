/*
 * Declares the server-side operations for BSC records, each taking the caller's Context. It covers
 * importing data from a parent for a given set of ids and an org unit, listing BSC records by
 * default, by entity view or by OQL text, and fetching one record by primary key, key plus
 * selector, or OQL.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.BSCCollection;
import com.dornemex.eas.sem.mp.BSCInfo;

import java.rmi.RemoteException;
import java.util.List;

public interface BSCController extends DataBaseController
{
    public List importDataFromParent(Context ctx, IObjectPK[] saveIds, AdminOrgUnitInfo unit)throws BOSException, EASBizException, RemoteException;
    /**
     * Same operation as the overload above, but the unit is typed as Object instead of
     * AdminOrgUnitInfo.
     */
    public List importDataFromParent(Context ctx, IObjectPK[] saveIds, Object unit)throws BOSException, EASBizException, RemoteException;
    public BSCCollection getBSCCollection(Context ctx) throws BOSException, RemoteException;
    public BSCCollection getBSCCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public BSCCollection getBSCCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public BSCInfo getBSCInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public BSCInfo getBSCInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public BSCInfo getBSCInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
}
