/*
 * Declares the server reads on org-to-account records, built on CoreBaseController. Every method
 * takes the caller's Context first and declares RemoteException. The three single-record getters
 * choose a record by key, by key plus selector, or by OQL, and may also throw EASBizException.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.basedata.OrgToAccountCollection;
import com.dornemex.eas.tm.td.basedata.OrgToAccountInfo;
import java.rmi.RemoteException;

public interface OrgToAccountController extends CoreBaseController
{
    public OrgToAccountInfo getOrgToAccountInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public OrgToAccountInfo getOrgToAccountInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public OrgToAccountInfo getOrgToAccountInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection reads either take no filter or narrow the result by an EntityViewInfo or an
     * OQL string, and they never declare EASBizException.
     */
    public OrgToAccountCollection getOrgToAccountCollection(Context ctx) throws BOSException, RemoteException;
    public OrgToAccountCollection getOrgToAccountCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public OrgToAccountCollection getOrgToAccountCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
