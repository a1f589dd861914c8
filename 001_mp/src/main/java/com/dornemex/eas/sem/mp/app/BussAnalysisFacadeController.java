package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.BussAnalysisThemeCollection;
import com.dornemex.eas.sem.mp.web.BIEasEnvInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.tree.TreeModel;

/**
 * Shared contract for the local and remote facade views. Every method takes the caller's Context
 * first and declares RemoteException for the remote view.
 */
public abstract interface BussAnalysisFacadeController extends BizController
{
	public abstract HashMap getNames(Context paramContext, String paramString)
			throws BOSException, RemoteException;

	public abstract String getPortletUrl(Context paramContext)
			throws BOSException, RemoteException;

	public abstract void deleteTopic(Context paramContext, String paramString)
			throws BOSException, RemoteException;

	public abstract boolean isEmptyTree(Context paramContext)
			throws BOSException, RemoteException;

	public abstract boolean isTopicExisted(Context paramContext,
			String paramString) throws BOSException, RemoteException;

	public abstract HashMap getUserBqys(Context paramContext,
			String paramString1, String paramString2) throws BOSException,
			RemoteException;

	public abstract HashMap getBqysByTopicID(Context paramContext,
			ArrayList paramArrayList, String paramString)
			throws BOSException, RemoteException;

	public abstract boolean isUndelConfig(Context paramContext,
			String paramString) throws BOSException, RemoteException;

	public abstract boolean isUndelTopic(Context paramContext,
			String paramString) throws BOSException, RemoteException;

	public abstract ArrayList getPersonsIDByConfigID(Context paramContext,
			String paramString) throws BOSException, RemoteException;

	public abstract String[] getConfigIDsDByPersonID(Context paramContext,
			String paramString) throws BOSException, RemoteException;

	/**
	 * Only this method, getPermissBussTree and sysBussTreeFromBiTree also declare EASBizException.
	 */
	public abstract BIEasEnvInfo getBIEasEnv(Context paramContext)
			throws BOSException, EASBizException, RemoteException;

	public abstract BussAnalysisThemeCollection getPermissBussTree(
			Context paramContext) throws BOSException, EASBizException,
			RemoteException;

	/**
	 * The result is a Swing TreeModel, so callers of this method depend on javax.swing.
	 */
	public abstract TreeModel getBussReortTreeModel(Context paramContext)
			throws BOSException, RemoteException;

	public abstract void sysBussTreeFromBiTree(Context paramContext)
			throws BOSException, EASBizException, RemoteException;
}
