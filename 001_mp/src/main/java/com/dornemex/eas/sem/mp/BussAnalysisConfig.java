/*
 * Provides data access for BussAnalysisConfigInfo records by handing every operation to
 * BussAnalysisConfigController. Each public method fetches the controller from the framework,
 * passes the current Context first and the caller's arguments after it, and returns the
 * controller's result without inspecting it. The operations fall into reads (existence tests,
 * single lookups, key lists, collections) and writes (inserts, full and partial updates, deletes).
 * A RemoteException from the controller is rethrown wrapped in EJBRemoteException, while
 * BOSException and EASBizException propagate untouched. BussAnalysisConfigFactory builds instances
 * from the same type string that getType returns.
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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.sem.mp.app.BussAnalysisConfigController;
import java.rmi.RemoteException;

public class BussAnalysisConfig extends DataBase implements IBussAnalysisConfig
{
    /**
     * Registers this object as the IBussAnalysisConfig implementation once DataBase is set up;
     * this form takes no Context, so getContext() yields whatever the superclass provides.
     */
    public BussAnalysisConfig()
    {
        super();
        registerInterface(IBussAnalysisConfig.class, this);
    }
    /**
     * Every delegated operation below runs under this Context, since getContext() hands it to each
     * controller call.
     */
    public BussAnalysisConfig(Context ctx)
    {
        super(ctx);
        registerInterface(IBussAnalysisConfig.class, this);
    }
    /**
     * A new BOSObjectType is built on each call; the literal matches the one in
     * BussAnalysisConfigFactory, so changing it in one place alone makes the factory and this
     * class name different types.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("3C14408C");
    }
    /**
     * Looked up on every operation rather than cached; the cast throws ClassCastException if the
     * framework supplies a controller of another class.
     */
    private BussAnalysisConfigController getController() throws BOSException
    {
        return (BussAnalysisConfigController)getBizController();
    }
    /**
     * The three overloads test existence by primary key, by FilterInfo or by an OQL string, and
     * each returns the controller's boolean as is.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // RemoteException is checked and absent from the signature, so it is wrapped instead
            // of passed on; every method below repeats this.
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
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisConfigInfo getBussAnalysisConfigInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisConfigInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector goes to the controller unchanged; no check on it happens here.
     */
    public BussAnalysisConfigInfo getBussAnalysisConfigInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisConfigInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisConfigInfo getBussAnalysisConfigInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisConfigInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Inserts a record and returns the key the controller gives back; the overload below takes the
     * key from the caller and returns nothing.
     */
    public IObjectPK addnew(BussAnalysisConfigInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, BussAnalysisConfigInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update writes the model under the given key, while updatePartial takes no key and passes a
     * selector along with the model; both forward their arguments untouched.
     */
    public void update(IObjectPK pk, BussAnalysisConfigInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(BussAnalysisConfigInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so unlike the other writes it cannot surface an EASBizException.
     */
    public void updateBigObject(IObjectPK pk, BussAnalysisConfigInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes one record by key; the filter and OQL overloads further down return the key array
     * the controller gives back, and the array overload returns nothing.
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
    /**
     * Key lists come unfiltered, filtered by OQL, or filtered and ordered by FilterInfo and
     * SorterItemCollection.
     */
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
     * Collection reads declare only BOSException; with no argument the controller receives just
     * the Context.
     */
    public BussAnalysisConfigCollection getBussAnalysisConfigCollection() throws BOSException
    {
        try {
            return getController().getBussAnalysisConfigCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisConfigCollection getBussAnalysisConfigCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBussAnalysisConfigCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisConfigCollection getBussAnalysisConfigCollection(String oql) throws BOSException
    {
        try {
            return getController().getBussAnalysisConfigCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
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
}
