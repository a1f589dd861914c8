/*
 * Declares the server operations on fact KPI records. Callers add a record and get its primary
 * key, delete one record by key, fetch a collection through an entity view, or delete by OQL
 * string.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.DWFactKpiCollection;
import com.dornemex.eas.sem.mp.DWFactKpiInfo;

import java.rmi.RemoteException;

public interface DWFactKpiController extends DataBaseController
{
    public IObjectPK addnew(Context ctx, DWFactKpiInfo model) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DWFactKpiCollection getDWFactKpiCollection(Context ctx,EntityViewInfo viewInfo) throws BOSException, RemoteException;
    /**
     * The OQL form can remove many records in one call and returns the keys of those it deleted.
     */
    public IObjectPK[] delete(Context ctx,String oql) throws BOSException, EASBizException, RemoteException;
}
