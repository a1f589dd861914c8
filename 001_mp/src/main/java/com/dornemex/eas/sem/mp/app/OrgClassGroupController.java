/*
 * Business contract for org class groups. On top of DataBaseController it declares addnew, delete
 * by pk and a collection query driven by an EntityViewInfo. Each of these takes the caller's
 * Context first.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.OrgClassGroupCollection;
import com.dornemex.eas.sem.mp.OrgClassGroupInfo;

import java.rmi.RemoteException;

public interface OrgClassGroupController extends DataBaseController
{

    public IObjectPK addnew(Context ctx, OrgClassGroupInfo model) throws BOSException, EASBizException, RemoteException;

    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public OrgClassGroupCollection getOrgClassGroupCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;

    /**
     * Batch delete takes all the ids in a single String and returns an array of primary keys.
     */
    IObjectPK[] delete(Context ctx, String ids) throws BOSException, EASBizException, RemoteException;
}
