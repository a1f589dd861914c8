/*
 * Remote facade interface with one call that takes a parameter map for a data import and returns a
 * result map.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;

/**
 *描述：数据引入门面
 */
public interface DataImportFacadeController extends BizController
{
  /**
   * Both the input and the result are untyped maps, so the keys are a contract with the
   * implementation.
   */
  public Map dataImport(Context ctx, Map params)
    throws BOSException, EASBizException, RemoteException;
}
