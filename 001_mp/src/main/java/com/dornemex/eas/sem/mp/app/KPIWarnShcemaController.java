/*
 * Declares the service for KPIWarnShcema records. It offers one action, execWarnSchema, applied to
 * the record a primary key picks. It reads one record by key, by key with a selector, or by an OQL
 * string, and reads collections for all records, an entity view or an OQL string.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sem.mp.KPIWarnShcemaCollection;
import com.dornemex.eas.sem.mp.KPIWarnShcemaInfo;

import java.rmi.RemoteException;

public interface KPIWarnShcemaController extends CoreBaseController
{
    public void execWarnSchema(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public KPIWarnShcemaInfo getKPIWarnShcemaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public KPIWarnShcemaInfo getKPIWarnShcemaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public KPIWarnShcemaInfo getKPIWarnShcemaInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public KPIWarnShcemaCollection getKPIWarnShcemaCollection(Context ctx) throws BOSException, RemoteException;
    public KPIWarnShcemaCollection getKPIWarnShcemaCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public KPIWarnShcemaCollection getKPIWarnShcemaCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
