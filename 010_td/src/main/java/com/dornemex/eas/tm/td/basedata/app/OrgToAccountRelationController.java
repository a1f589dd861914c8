/*
 * Declares the server reads on org-to-account relation records, built on CoreBaseController like
 * OrgToAccountController. Each method takes the caller's Context first and declares BOSException
 * and RemoteException. Only the getters that return a single OrgToAccountRelationInfo also declare
 * EASBizException.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationCollection;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationInfo;
import java.rmi.RemoteException;

public interface OrgToAccountRelationController extends CoreBaseController
{
    /**
     * The single-record getters are overloaded on how the record is found: a bare primary key, a
     * key with a SelectorItemCollection, or an OQL string.
     */
    public OrgToAccountRelationInfo getOrgToAccountRelationInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public OrgToAccountRelationInfo getOrgToAccountRelationInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public OrgToAccountRelationInfo getOrgToAccountRelationInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads return OrgToAccountRelationCollection, either unfiltered or filtered
     * through an EntityViewInfo or OQL.
     */
    public OrgToAccountRelationCollection getOrgToAccountRelationCollection(Context ctx) throws BOSException, RemoteException;
    public OrgToAccountRelationCollection getOrgToAccountRelationCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public OrgToAccountRelationCollection getOrgToAccountRelationCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
