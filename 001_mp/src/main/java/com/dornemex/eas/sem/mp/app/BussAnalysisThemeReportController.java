/*
 * Business interface for report records tied to analysis themes, extending the generic object-base
 * controller, with the caller's Context first in every method. A single record can be fetched by
 * primary key, by key plus a selector limiting the loaded fields, or by an OQL string. Collections
 * can be fetched whole, through an EntityViewInfo filter, or through OQL. Every signature declares
 * RemoteException so that remote callers can use it.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.sem.mp.BussAnalysisThemeReportCollection;
import com.dornemex.eas.sem.mp.BussAnalysisThemeReportInfo;

import java.rmi.RemoteException;

public interface BussAnalysisThemeReportController extends ObjectBaseController
{
    public BussAnalysisThemeReportInfo getBussAnalysisThemeReportInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public BussAnalysisThemeReportInfo getBussAnalysisThemeReportInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public BussAnalysisThemeReportInfo getBussAnalysisThemeReportInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public BussAnalysisThemeReportCollection getBussAnalysisThemeReportCollection(Context ctx) throws BOSException, RemoteException;
    public BussAnalysisThemeReportCollection getBussAnalysisThemeReportCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public BussAnalysisThemeReportCollection getBussAnalysisThemeReportCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
