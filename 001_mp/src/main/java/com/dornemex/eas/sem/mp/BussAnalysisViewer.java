/*
 * Facade over BussAnalysisViewerController for an entity built on ObjectBase. Each public method
 * obtains the controller through getBizController, puts the current getContext() before its own
 * arguments and returns the controller's answer untouched. Beyond the read, create, update and
 * delete calls, it exposes two batch inserts, addBatch and addViewerBatch. A checked
 * RemoteException from any call is rethrown as EJBRemoteException, so the signatures need not list
 * RemoteException. BussAnalysisViewerFactory builds instances under the same type code that
 * getType returns.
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
import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.eas.sem.mp.app.BussAnalysisViewerController;
import java.rmi.RemoteException;

public class BussAnalysisViewer extends ObjectBase implements IBussAnalysisViewer
{
    public BussAnalysisViewer()
    {
        super();
        // Both constructors end in the same registerInterface call, so an instance made with or
        // without a Context is registered under IBussAnalysisViewer in the same way.
        registerInterface(IBussAnalysisViewer.class, this);
    }
    public BussAnalysisViewer(Context ctx)
    {
        super(ctx);
        registerInterface(IBussAnalysisViewer.class, this);
    }
    public BOSObjectType getType()
    {
        // Must match the literal in BussAnalysisViewerFactory; a new BOSObjectType is created on
        // each call.
        return new BOSObjectType("E57EDE1E");
    }
    private BussAnalysisViewerController getController() throws BOSException
    {
        // The cast fails with ClassCastException if the framework supplies a controller of another
        // type, before any controller method runs.
        return (BussAnalysisViewerController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The context is fetched per call, not stored, so each request uses whatever context
            // the object holds at that time.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Only RemoteException is wrapped; BOSException and EASBizException from the
            // controller propagate as they are.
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
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            // The oql text goes to the controller unparsed; this class does no checking of the
            // query.
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * A bare null cannot be passed here: the IObjectPK and String overloads are unrelated, so the
     * call is ambiguous. Cast null to choose one; the same applies to exists and the one-argument
     * delete.
     */
    public BussAnalysisViewerInfo getBussAnalysisViewerInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisViewerInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisViewerInfo getBussAnalysisViewerInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisViewerInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisViewerInfo getBussAnalysisViewerInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisViewerInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This form returns the IObjectPK from the controller, while the two-argument addnew below
     * takes the key from the caller and returns nothing.
     */
    public IObjectPK addnew(BussAnalysisViewerInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, BussAnalysisViewerInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, BussAnalysisViewerInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(BussAnalysisViewerInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, unlike update and updatePartial, so callers have no
     * EASBizException to handle here.
     */
    public void updateBigObject(IObjectPK pk, BussAnalysisViewerInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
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
     * The collection getters likewise declare only BOSException; the EntityViewInfo and oql forms
     * each add one argument after the context.
     */
    public BussAnalysisViewerCollection getBussAnalysisViewerCollection() throws BOSException
    {
        try {
            return getController().getBussAnalysisViewerCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisViewerCollection getBussAnalysisViewerCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBussAnalysisViewerCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisViewerCollection getBussAnalysisViewerCollection(String oql) throws BOSException
    {
        try {
            return getController().getBussAnalysisViewerCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and oql deletes return the IObjectPK array the controller reports, while the
     * single-key and key-array forms return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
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
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The whole collection goes to the controller in a single call rather than one addnew per
     * item, so a single RemoteException covers the entire batch.
     */
    public void addBatch(BussAnalysisViewerCollection collection) throws BOSException, EASBizException
    {
        try {
            getController().addBatch(getContext(), collection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * personObjs is an untyped Object array and configID is a plain string; this class checks
     * neither and forwards both after the context.
     */
    public void addViewerBatch(Object[] personObjs, String configID) throws BOSException, EASBizException
    {
        try {
            getController().addViewerBatch(getContext(), personObjs, configID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
