/*
 * Declares the remote operations on analysis class records: fetching a collection filtered by an
 * EntityViewInfo, adding a record and getting back its primary key, and deleting by key. Every
 * method may throw RemoteException, so callers must handle remote failure alongside BOSException.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.AnalysisClassCollection;
import com.dornemex.eas.sem.mp.AnalysisClassInfo;

import java.rmi.RemoteException;

public interface AnalysisClassController extends DataBaseController
{
    public AnalysisClassCollection getAnalysisClassCollection(Context context, EntityViewInfo entityviewinfo) throws BOSException, RemoteException;

    public IObjectPK addnew(Context context, AnalysisClassInfo analysisclassinfo) throws BOSException, EASBizException, RemoteException;

    public void delete(Context context, IObjectPK iobjectpk) throws BOSException, EASBizException, RemoteException;
}
