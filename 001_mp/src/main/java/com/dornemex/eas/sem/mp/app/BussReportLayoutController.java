/*
 * Declares read access to report layout records. A BussReportLayoutCollection can be fetched for
 * all records, for an EntityViewInfo, or for an OQL string. One BussReportLayoutInfo can be
 * fetched by primary key, by key with a property selector, or by OQL. Collection reads omit
 * EASBizException and single reads declare it. Other operations come from CoreBaseController.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sem.mp.BussReportLayoutCollection;
import com.dornemex.eas.sem.mp.BussReportLayoutInfo;

import java.rmi.RemoteException;

public interface BussReportLayoutController extends CoreBaseController
{
    public BussReportLayoutCollection getBussReportLayoutCollection(Context ctx)
        throws BOSException, RemoteException;

    public BussReportLayoutCollection getBussReportLayoutCollection(Context ctx, EntityViewInfo view)
        throws BOSException, RemoteException;

    public BussReportLayoutCollection getBussReportLayoutCollection(Context ctx, String oql)
        throws BOSException, RemoteException;

    public BussReportLayoutInfo getBussReportLayoutInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;

    public BussReportLayoutInfo getBussReportLayoutInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException, RemoteException;

    public BussReportLayoutInfo getBussReportLayoutInfo(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;

}
