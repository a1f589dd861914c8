/*
 * Facade over BussAnalysisTopicsController for an entity built on TreeBase. Every public method
 * fetches the controller through getBizController, passes the current getContext() as the first
 * argument followed by its own parameters unchanged, and returns the controller's result as is.
 * The only logic added is turning a checked RemoteException into EJBRemoteException, so no method
 * has to declare RemoteException. Instances are registered under IBussAnalysisTopics at
 * construction, and BussAnalysisTopicsFactory creates them under the same type code that getType
 * returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.TreeBase;
import com.dornemex.eas.sem.mp.app.BussAnalysisTopicsController;
import java.rmi.RemoteException;

public class BussAnalysisTopics extends TreeBase implements IBussAnalysisTopics
{
    public BussAnalysisTopics()
    {
        super();
        // Both constructors make the same registerInterface call after super, so the no-argument
        // and Context-taking paths end in the same registration; any new constructor should repeat
        // it.
        registerInterface(IBussAnalysisTopics.class, this);
    }
    public BussAnalysisTopics(Context ctx)
    {
        super(ctx);
        registerInterface(IBussAnalysisTopics.class, this);
    }
    public BOSObjectType getType()
    {
        // The code string must stay equal to the one in BussAnalysisTopicsFactory; a fresh
        // BOSObjectType is built on each call.
        return new BOSObjectType("002490DE");
    }
    private BussAnalysisTopicsController getController() throws BOSException
    {
        // The cast assumes getBizController returns a BussAnalysisTopicsController; any other
        // controller fails here with ClassCastException before the controller method is called.
        return (BussAnalysisTopicsController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // getContext() is read on every call rather than cached, so each request carries
            // whatever context the object holds at that moment.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Only RemoteException is converted; BOSException and EASBizException thrown by the
            // controller are not caught and pass through unchanged.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The oql overload hands the query string on as text; this class neither parses nor checks it.
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * getBussAnalysisTopicsInfo(null) does not compile, because the IObjectPK and String overloads
     * are unrelated types; cast null to pick one. The same holds for exists and the one-argument
     * delete.
     */
    public BussAnalysisTopicsInfo getBussAnalysisTopicsInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisTopicsInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisTopicsInfo getBussAnalysisTopicsInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisTopicsInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisTopicsInfo getBussAnalysisTopicsInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisTopicsInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This form returns the IObjectPK produced by the controller, while addnew(pk, model) below
     * takes the key from the caller and returns nothing.
     */
    public IObjectPK addnew(BussAnalysisTopicsInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, BussAnalysisTopicsInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, BussAnalysisTopicsInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(BussAnalysisTopicsInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update and updatePartial, updateBigObject declares only BOSException, so callers have
     * no EASBizException to handle here.
     */
    public void updateBigObject(IObjectPK pk, BussAnalysisTopicsInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Of the delete overloads, the single-key and key-array forms return nothing. The FilterInfo
     * and oql forms return the IObjectPK array the controller reports.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters declare only BOSException. The no-argument form passes just the
     * context; the others add an EntityViewInfo or an oql string.
     */
    public BussAnalysisTopicsCollection getBussAnalysisTopicsCollection() throws BOSException
    {
        try {
            return getController().getBussAnalysisTopicsCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisTopicsCollection getBussAnalysisTopicsCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBussAnalysisTopicsCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisTopicsCollection getBussAnalysisTopicsCollection(String oql) throws BOSException
    {
        try {
            return getController().getBussAnalysisTopicsCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's array as received; this layer neither checks it for null nor copies
     * it.
     */
    public IObjectPK[] delete(FilterInfo where) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), where);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
