/*
 * Declares the remote contract for tax classification codes, extending the tree base controller
 * contract. It provides typed single-record reads by key, selector or OQL, and collection reads by
 * view or OQL, plus a batch delete and an import-completion call. Every method takes the caller's
 * Context and declares RemoteException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.TreeBaseController;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;

public abstract interface TaxClassificationCodeController extends TreeBaseController
{
  public abstract TaxClassificationCodeInfo getTaxClassificationCodeInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract TaxClassificationCodeInfo getTaxClassificationCodeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract TaxClassificationCodeInfo getTaxClassificationCodeInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract TaxClassificationCodeCollection getTaxClassificationCodeCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract TaxClassificationCodeCollection getTaxClassificationCodeCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract TaxClassificationCodeCollection getTaxClassificationCodeCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  /**
   * Both the argument and the result are untyped ArrayLists, so element types are not checked at
   * compile time and callers must match what the implementation expects.
   */
  public abstract ArrayList batchDelete(Context ctx, ArrayList ids)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Receives nothing but the Context and returns nothing, so callers learn of failure only through
   * the declared exceptions.
   */
  public abstract void importComplete(Context ctx)
    throws BOSException, EASBizException, RemoteException;
}
