/*
 * Business contract for org class data that adds two methods to DataBaseController: addnew takes
 * an OrgClassInfo and returns the new pk, and delete removes by pk. Both may throw
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.OrgClassInfo;

import java.rmi.RemoteException;

public interface OrgClassController extends DataBaseController
{

    public IObjectPK addnew(Context ctx, OrgClassInfo model) throws BOSException, EASBizException, RemoteException;

    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
}
