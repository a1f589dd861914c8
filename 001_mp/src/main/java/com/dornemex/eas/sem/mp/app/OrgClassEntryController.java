/*
 * Business contract for org class entries. On top of DataBaseController it declares addnew with an
 * OrgClassEntryInfo, delete by pk, and a collection query. In that query the filter, selector and
 * sorter of the EntityViewInfo decide what is loaded. Every method takes the caller's Context
 * first.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.OrgClassEntryCollection;
import com.dornemex.eas.sem.mp.OrgClassEntryInfo;

import java.rmi.RemoteException;

public interface OrgClassEntryController extends DataBaseController
{

    public IObjectPK addnew(Context ctx, OrgClassEntryInfo model) throws BOSException, EASBizException, RemoteException;

    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public OrgClassEntryCollection getOrgClassEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
}
