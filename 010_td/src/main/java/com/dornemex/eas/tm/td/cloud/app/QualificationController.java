/*
 * Declares the qualification-specific reads on top of the bill base controller. Collections can be
 * fetched unfiltered, shaped by an entity view, or selected by OQL. Single records can be fetched
 * by primary key, by key plus a selector, or by OQL. Any write operations come only from the
 * parent contract, and every method carries the caller's Context.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.QualificationCollection;
import com.dornemex.eas.tm.td.cloud.QualificationInfo;

import java.rmi.RemoteException;

public interface QualificationController extends CoreBillBaseController
{
    public QualificationCollection getQualificationCollection(Context ctx) throws BOSException, RemoteException;
    public QualificationCollection getQualificationCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public QualificationCollection getQualificationCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public QualificationInfo getQualificationInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public QualificationInfo getQualificationInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public QualificationInfo getQualificationInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
}
