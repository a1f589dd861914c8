/*
 * Business interface for the theme tree, extending the generic tree-base controller, with the
 * caller's Context first in every method. One node can be fetched by primary key, by key plus a
 * selector limiting the loaded fields, or by an OQL string. Existence can be checked by key, by
 * filter or by OQL, each returning a boolean. Collections can be fetched whole, through an
 * EntityViewInfo view, or through OQL. Every signature declares RemoteException for remote
 * callers.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.TreeBaseController;
import com.dornemex.eas.sem.mp.BussAnalysisThemeTreeCollection;
import com.dornemex.eas.sem.mp.BussAnalysisThemeTreeInfo;

import java.rmi.RemoteException;

public interface BussAnalysisThemeTreeController extends TreeBaseController
{
    public BussAnalysisThemeTreeInfo getBussAnalysisThemeTreeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public BussAnalysisThemeTreeInfo getBussAnalysisThemeTreeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public BussAnalysisThemeTreeInfo getBussAnalysisThemeTreeInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * These three checks match the three lookup forms, so a caller can test for a node before
     * fetching it.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public BussAnalysisThemeTreeCollection getBussAnalysisThemeTreeCollection(Context ctx) throws BOSException, RemoteException;
    public BussAnalysisThemeTreeCollection getBussAnalysisThemeTreeCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public BussAnalysisThemeTreeCollection getBussAnalysisThemeTreeCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
