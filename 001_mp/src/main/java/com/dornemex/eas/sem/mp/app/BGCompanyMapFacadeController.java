/*
 * Remote facade contract for mapping companies to BG units. It lists virtual company
 * organisations, saves mapping changes from a list, and returns a number for a BG unit and
 * company. It also reads organisation trees for a user and union data for a tree. Every call takes
 * the server Context and can fail with business, framework or remote exceptions.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public abstract interface BGCompanyMapFacadeController extends BizController
{
  public abstract List getVirtureCompanyOrg(Context ctx)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean updateCompanyMap(Context ctx, List paramList)
    throws BOSException, EASBizException, RemoteException;

  public abstract String getNumber(Context ctx, String bgUnit, String companyId)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Takes the user's primary key and returns a generic object collection.
   */
  public abstract IObjectCollection getOrgTreeInfo(Context ctx, IObjectPK userId)
    throws BOSException, EASBizException, RemoteException;

  public abstract List getUnionCollection(Context ctx, BOSUuid orgTreeId)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The list and map are untyped, so what their elements hold is fixed by the implementation and
   * its callers.
   */
  public abstract Map getUnionInfo(Context ctx, List paramList)
    throws BOSException, EASBizException, RemoteException;
}
