/*
 * Declares read access to layout records. One BussLayoutInfo can be fetched by primary key, by key
 * with a property selector, or by OQL. A BussLayoutCollection can be fetched for all records, for
 * an EntityViewInfo, or for an OQL string. Single reads declare EASBizException and collection
 * reads do not. Any further operations come from CoreBaseController.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sem.mp.BussLayoutCollection;
import com.dornemex.eas.sem.mp.BussLayoutInfo;

import java.rmi.RemoteException;

public interface BussLayoutController extends CoreBaseController
{
    public BussLayoutInfo getBussLayoutInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;

    public BussLayoutInfo getBussLayoutInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException, RemoteException;

    public BussLayoutInfo getBussLayoutInfo(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;

    public BussLayoutCollection getBussLayoutCollection(Context ctx)
        throws BOSException, RemoteException;

    public BussLayoutCollection getBussLayoutCollection(Context ctx, EntityViewInfo view)
        throws BOSException, RemoteException;

    public BussLayoutCollection getBussLayoutCollection(Context ctx, String oql)
        throws BOSException, RemoteException;

}
