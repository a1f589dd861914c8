/*
 * Declares the business operations of the auto-import task controller, shared by its local and
 * remote EJB views. Callers fetch one task by primary key, optionally with a selector, or by OQL,
 * and collections whole, by view or by OQL. canAddOrUpdate, enableTask and disableTask by id, and
 * updateSchedule manage task state and the schedule text; every method declares RemoteException
 * for the remote view.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tools.datatask.AutoImportCollection;
import com.dornemex.eas.tools.datatask.AutoImportInfo;

import java.rmi.RemoteException;

public interface AutoImportController extends DataBaseController
{
    public AutoImportInfo getAutoImportInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public AutoImportInfo getAutoImportInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public AutoImportInfo getAutoImportInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public AutoImportCollection getAutoImportCollection(Context ctx) throws BOSException, RemoteException;
    public AutoImportCollection getAutoImportCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public AutoImportCollection getAutoImportCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public boolean canAddOrUpdate(Context ctx) throws BOSException, RemoteException;
    public void disableTask(Context ctx, String id) throws BOSException, RemoteException;
    public void enableTask(Context ctx, String id) throws BOSException, RemoteException;
    /**
     * The shown bean returns this limit in milliseconds, the registry's minutes × 60 × 1000.
     */
    public long getMaxIdleTimeInMinutes(Context ctx) throws BOSException, RemoteException;
    public void updateSchedule(Context ctx, String shedule) throws BOSException, RemoteException;
}
