/*
 * Contract for reading schema–KPI relation entities on the server: single records by key, by key
 * with a field selector, or by OQL text, and collections of all records, by an entity view, or by
 * OQL. Each call takes the caller's Context, and each method may throw RemoteException as well as
 * BOSException.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.sem.mp.UpdateSchemaKPIRelaCollection;
import com.dornemex.eas.sem.mp.UpdateSchemaKPIRelaInfo;

import java.rmi.RemoteException;

public interface UpdateSchemaKPIRelaController extends ObjectBaseController
{
    /**
     * The three single-record lookups also declare EASBizException; the collection lookups do not.
     */
    public UpdateSchemaKPIRelaInfo getUpdateSchemaKPIRelaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public UpdateSchemaKPIRelaInfo getUpdateSchemaKPIRelaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public UpdateSchemaKPIRelaInfo getUpdateSchemaKPIRelaInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public UpdateSchemaKPIRelaCollection getUpdateSchemaKPIRelaCollection(Context ctx) throws BOSException, RemoteException;
    public UpdateSchemaKPIRelaCollection getUpdateSchemaKPIRelaCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public UpdateSchemaKPIRelaCollection getUpdateSchemaKPIRelaCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
