/*
 * Offers business-analysis services beyond single-record access: name and topic lookups, topic
 * deletion, links between configurations and persons, environment info, a theme collection, a
 * report tree model, and one call that takes and returns nothing. Each method fetches
 * BussAnalysisFacadeController from the framework, calls its same-named method with the current
 * Context ahead of the caller's arguments, and returns the result untouched. RemoteException is
 * rethrown wrapped in EJBRemoteException; BOSException and EASBizException propagate as they are.
 * Instances come from BussAnalysisFacadeFactory, which uses the same type string as getType.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.app.BussAnalysisFacadeController;
import com.dornemex.eas.sem.mp.web.BIEasEnvInfo;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import javax.swing.tree.TreeModel;

public class BussAnalysisFacade extends AbstractBizCtrl implements IBussAnalysisFacade
{
    public BussAnalysisFacade()
    {
        super();
        registerInterface(IBussAnalysisFacade.class, this);
    }
    /**
     * The Context given here is the one every controller call below receives through getContext().
     */
    public BussAnalysisFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IBussAnalysisFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("D65BAC29");
    }
    /**
     * Fetched anew per call; the cast fails with ClassCastException if the framework hands back
     * another controller class.
     */
    private BussAnalysisFacadeController getController() throws BOSException
    {
        return (BussAnalysisFacadeController)getBizController();
    }
    /**
     * Returns a raw HashMap, so keys and values are unchecked here and callers must cast them.
     */
    public HashMap getNames(String id) throws BOSException
    {
        try {
            return getController().getNames(getContext(), id);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public String getPortletUrl() throws BOSException
    {
        try {
            return getController().getPortletUrl(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns nothing; callers learn of a failure only through the exceptions thrown.
     */
    public void deleteTopic(String topicID) throws BOSException
    {
        try {
            getController().deleteTopic(getContext(), topicID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean isEmptyTree() throws BOSException
    {
        try {
            return getController().isEmptyTree(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean isTopicExisted(String topicName) throws BOSException
    {
        try {
            return getController().isTopicExisted(getContext(), topicName);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Both arguments reach the controller unchanged, null included, and the returned raw HashMap
     * is not examined.
     */
    public HashMap getUserBqys(String personID, String localeType) throws BOSException
    {
        try {
            return getController().getUserBqys(getContext(), personID, localeType);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The raw ArrayList of topic ids is passed through without any check on element types.
     */
    public HashMap getBqysByTopicID(ArrayList topicIDs, String personID) throws BOSException
    {
        try {
            return getController().getBqysByTopicID(getContext(), topicIDs, personID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Both isUndel checks return the controller's boolean for one id, with no local caching.
     */
    public boolean isUndelConfig(String configID) throws BOSException
    {
        try {
            return getController().isUndelConfig(getContext(), configID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean isUndelTopic(String topicID) throws BOSException
    {
        try {
            return getController().isUndelTopic(getContext(), topicID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This takes a configID and returns an ArrayList; the next method takes a personID and returns
     * a String array.
     */
    public ArrayList getPersonsIDByConfigID(String configID) throws BOSException
    {
        try {
            return getController().getPersonsIDByConfigID(getContext(), configID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public String[] getConfigIDsDByPersonID(String personID) throws BOSException
    {
        try {
            return getController().getConfigIDsDByPersonID(getContext(), personID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Also declares EASBizException, which reaches the caller unwrapped.
     */
    public BIEasEnvInfo getBIEasEnv() throws BOSException, EASBizException
    {
        try {
            return getController().getBIEasEnv(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisThemeCollection getPermissBussTree() throws BOSException, EASBizException
    {
        try {
            return getController().getPermissBussTree(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns a javax.swing TreeModel built by the controller and declares only BOSException.
     */
    public TreeModel getBussReortTreeModel() throws BOSException
    {
        try {
            return getController().getBussReortTreeModel(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes and returns nothing, so any effect lies in the controller; EASBizException passes
     * through.
     */
    public void sysBussTreeFromBiTree() throws BOSException, EASBizException
    {
        try {
            getController().sysBussTreeFromBiTree(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
