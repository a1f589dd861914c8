/*
 * Defines the facade's remote-facing operations: the update check, timestamp and is-new updates,
 * article and request reads, article storage and a web lookup. Each method takes the caller's
 * Context first. Each also declares RemoteException alongside BOSException and EASBizException,
 * which the abstract bean's implementations leave out.
 */
package com.dornemex.eas.tm.common.help.pwt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract interface PlayWithTaxFacadeController extends BizController
{
  public abstract boolean isNeedUpdateArticle(Context ctx)
    throws BOSException, EASBizException, RemoteException;

  public abstract void updateLastUpdateTime(Context ctx)
    throws BOSException, EASBizException, RemoteException;

  public abstract Map getArticleData(Context ctx, String[] titles, String module)
    throws BOSException, EASBizException, RemoteException;

  public abstract void updateIsNew(Context ctx, String articleID)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectCollection getRequestData(Context ctx)
    throws BOSException, EASBizException, RemoteException;

  public abstract void stroreArticleData(Context ctx, List paramList)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Takes titles as an ArrayList, unlike the String array of getArticleData, so callers switching
   * between the two must convert.
   */
  public abstract Map getArticleDataFromWEB(Context ctx, ArrayList titles, String module)
    throws BOSException, EASBizException, RemoteException;
}
