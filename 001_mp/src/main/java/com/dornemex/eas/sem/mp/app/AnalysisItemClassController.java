/*
 * Declares the remote operations on analysis item class records: fetching a collection filtered by
 * an EntityViewInfo, adding a record and getting back its primary key, and deleting by key. Each
 * method may throw RemoteException as well as BOSException.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.AnalysisItemClassCollection;
import com.dornemex.eas.sem.mp.AnalysisItemClassInfo;

import java.rmi.RemoteException;

public interface AnalysisItemClassController extends DataBaseController
{
    public AnalysisItemClassCollection getAnalysisItemClassCollection(Context context, EntityViewInfo entityviewinfo) throws BOSException, RemoteException;

    public IObjectPK addnew(Context context, AnalysisItemClassInfo analysisitemclassinfo) throws BOSException, EASBizException, RemoteException;

    public void delete(Context context, IObjectPK iobjectpk) throws BOSException, EASBizException, RemoteException;
}
