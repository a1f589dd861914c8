/*
 * Declares the remote operations on analysis item entry records: fetching a collection filtered by
 * an EntityViewInfo, adding an entry and getting back its primary key, and deleting by key. Each
 * method may throw RemoteException as well as BOSException.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.AnalysisItemEntryCollection;
import com.dornemex.eas.sem.mp.AnalysisItemEntryInfo;

import java.rmi.RemoteException;

public interface AnalysisItemEntryController extends DataBaseController
{
    public AnalysisItemEntryCollection getAnalysisItemEntryCollection(Context context, EntityViewInfo entityviewinfo) throws BOSException, RemoteException;

    public IObjectPK addnew(Context context, AnalysisItemEntryInfo analysisitementryinfo) throws BOSException, EASBizException, RemoteException;

    public void delete(Context context, IObjectPK iobjectpk) throws BOSException, EASBizException, RemoteException;
}
