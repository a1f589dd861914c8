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
  public abstract TaxClassificationCodeInfo getTaxClassificationCodeInfo(Context paramContext, IObjectPK paramIObjectPK)
    throws BOSException, EASBizException, RemoteException;

  public abstract TaxClassificationCodeInfo getTaxClassificationCodeInfo(Context paramContext, IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection)
    throws BOSException, EASBizException, RemoteException;

  public abstract TaxClassificationCodeInfo getTaxClassificationCodeInfo(Context paramContext, String paramString)
    throws BOSException, EASBizException, RemoteException;

  public abstract TaxClassificationCodeCollection getTaxClassificationCodeCollection(Context paramContext)
    throws BOSException, RemoteException;

  public abstract TaxClassificationCodeCollection getTaxClassificationCodeCollection(Context paramContext, EntityViewInfo paramEntityViewInfo)
    throws BOSException, RemoteException;

  public abstract TaxClassificationCodeCollection getTaxClassificationCodeCollection(Context paramContext, String paramString)
    throws BOSException, RemoteException;

  public abstract ArrayList batchDelete(Context paramContext, ArrayList paramArrayList)
    throws BOSException, EASBizException, RemoteException;

  public abstract void importComplete(Context paramContext)
    throws BOSException, EASBizException, RemoteException;
}
