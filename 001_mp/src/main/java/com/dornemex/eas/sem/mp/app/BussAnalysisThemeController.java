/*
 * Contract for the theme controller, extending TreeBaseController with getters typed to
 * BussAnalysisThemeInfo and BussAnalysisThemeCollection. A single theme is fetched by primary key,
 * by key with a SelectorItemCollection, or by an OQL string. Collections are fetched whole,
 * through an EntityViewInfo, or through OQL.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.TreeBaseController;
import com.dornemex.eas.sem.mp.BussAnalysisThemeCollection;
import com.dornemex.eas.sem.mp.BussAnalysisThemeInfo;

import java.rmi.RemoteException;

public abstract interface BussAnalysisThemeController extends TreeBaseController
{
	public abstract BussAnalysisThemeInfo getBussAnalysisThemeInfo(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException, RemoteException;

	public abstract BussAnalysisThemeInfo getBussAnalysisThemeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
			throws BOSException, EASBizException, RemoteException;

	public abstract BussAnalysisThemeInfo getBussAnalysisThemeInfo(Context ctx, String oql)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * The collection getters declare no EASBizException, unlike the single-theme getters above;
	 * they only declare BOSException and RemoteException.
	 */
	public abstract BussAnalysisThemeCollection getBussAnalysisThemeCollection(Context ctx)
			throws BOSException, RemoteException;

	public abstract BussAnalysisThemeCollection getBussAnalysisThemeCollection(Context ctx, EntityViewInfo view)
			throws BOSException, RemoteException;

	public abstract BussAnalysisThemeCollection getBussAnalysisThemeCollection(Context ctx, String oql)
			throws BOSException, RemoteException;
}
