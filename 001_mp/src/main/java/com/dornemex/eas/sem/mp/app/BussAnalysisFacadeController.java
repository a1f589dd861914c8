/*
 * Business contract of the analysis facade, shared by its local and remote EJB views. It covers
 * lookups of names, the portlet URL, configuration-person links, themes and trees, plus topic
 * deletion and a tree sync. Every method takes the caller's Context first and declares
 * BOSException and RemoteException. Only getBIEasEnv, getPermissBussTree and sysBussTreeFromBiTree
 * also declare EASBizException.
 */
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

public abstract interface BussAnalysisFacadeController extends BizController
{
	public abstract HashMap getNames(Context ctx, String id)
			throws BOSException, RemoteException;

	public abstract String getPortletUrl(Context ctx)
			throws BOSException, RemoteException;

	public abstract void deleteTopic(Context ctx, String topicID)
			throws BOSException, RemoteException;

	public abstract boolean isEmptyTree(Context ctx)
			throws BOSException, RemoteException;

	public abstract boolean isTopicExisted(Context ctx,
			String topicName) throws BOSException, RemoteException;

	public abstract HashMap getUserBqys(Context ctx,
			String personID, String localeType) throws BOSException,
			RemoteException;

	/**
	 * Takes a list of topic ids together with one person id and returns its results as a HashMap.
	 */
	public abstract HashMap getBqysByTopicID(Context ctx,
			ArrayList topicIDs, String personID)
			throws BOSException, RemoteException;

	/**
	 * Both this check and isUndelTopic take a single id string and answer with a boolean.
	 */
	public abstract boolean isUndelConfig(Context ctx,
			String configID) throws BOSException, RemoteException;

	public abstract boolean isUndelTopic(Context ctx,
			String topicID) throws BOSException, RemoteException;

	public abstract ArrayList getPersonsIDByConfigID(Context ctx,
			String configID) throws BOSException, RemoteException;

	/**
	 * Returns a plain String array, unlike getPersonsIDByConfigID, which returns an ArrayList.
	 */
	public abstract String[] getConfigIDsDByPersonID(Context ctx,
			String personID) throws BOSException, RemoteException;

	public abstract BIEasEnvInfo getBIEasEnv(Context ctx)
			throws BOSException, EASBizException, RemoteException;

	public abstract BussAnalysisThemeCollection getPermissBussTree(
			Context ctx) throws BOSException, EASBizException,
			RemoteException;

	/**
	 * Returns a Swing TreeModel, so the result can back a JTree directly.
	 */
	public abstract TreeModel getBussReortTreeModel(Context ctx)
			throws BOSException, RemoteException;

	public abstract void sysBussTreeFromBiTree(Context ctx)
			throws BOSException, EASBizException, RemoteException;
}
