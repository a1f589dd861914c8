/*
 * Declares the business-controller contract for KPI comments. It reads one KPICommentInfo by
 * primary key, by key with a selector that limits the loaded fields, or by an OQL string. It also
 * reads a KPICommentCollection whole, through an entity view, or by OQL. Each method takes the
 * caller's Context first and declares RemoteException, so both local and remote components can
 * implement it.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.sem.mp.KPICommentCollection;
import com.dornemex.eas.sem.mp.KPICommentInfo;

import java.rmi.RemoteException;

public interface KPICommentController extends ObjectBaseController
{
    public KPICommentInfo getKPICommentInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public KPICommentInfo getKPICommentInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public KPICommentInfo getKPICommentInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public KPICommentCollection getKPICommentCollection(Context ctx) throws BOSException, RemoteException;
    public KPICommentCollection getKPICommentCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public KPICommentCollection getKPICommentCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
