/*
 * Adds CheckIndexInfo bills on top of CheckBase and routes its own calls to a CheckIndexController
 * rather than the parent's controller. Its public methods all follow one pattern: cast
 * getBizController, pass getContext plus the arguments, and return the result. They rethrow
 * RemoteException as EJBRemoteException. The key, existence and delete signatures match
 * CheckBase's, so they override and send those calls to this controller. Reads and writes typed
 * with CheckIndexInfo are separate overloads beside the inherited CheckBaseInfo ones.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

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
import com.dornemex.eas.tm.td.cloud.datamodel.app.CheckIndexController;
import java.rmi.RemoteException;

public class CheckIndex extends CheckBase implements ICheckIndex
{
    /**
     * super() registers the object under ICheckBase, and this line then adds ICheckIndex. An
     * instance is therefore registered for both interfaces, in that order.
     */
    public CheckIndex()
    {
        super();
        registerInterface(ICheckIndex.class, this);
    }
    /**
     * The context reaches CoreBillBase through the CheckBase constructor, which also performs the
     * ICheckBase registration before ICheckIndex is added.
     */
    public CheckIndex(Context ctx)
    {
        super(ctx);
        registerInterface(ICheckIndex.class, this);
    }
    /**
     * Overrides the parent's type with its own fixed identifier, so code asking a CheckIndex for
     * its type never sees the CheckBase value.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("3999162D");
    }
    /**
     * Separate from CheckBase's private getController. Only methods declared in this class use
     * this cast, while inherited methods keep casting to CheckBaseController.
     */
    private CheckIndexController getController() throws BOSException
    {
        return (CheckIndexController)getBizController();
    }
    /**
     * Overrides the parent's key check, so existence questions on this object go to
     * CheckIndexController.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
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
    /**
     * Overloads rather than overrides getCheckBaseInfo, since the name differs. Callers that want
     * a CheckIndexInfo must call this method.
     */
    public CheckIndexInfo getCheckIndexInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckIndexInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckIndexInfo getCheckIndexInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckIndexInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckIndexInfo getCheckIndexInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckIndexInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Overloads the inherited addnew(CheckBaseInfo) because the parameter type differs. Java picks
     * between them by the argument's declared type at the call site, not its runtime type.
     */
    public IObjectPK addnew(CheckIndexInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, CheckIndexInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Like addnew, this overloads the parent's update instead of overriding it. A
     * CheckBaseInfo-typed argument would reach the CheckBase version and its controller.
     */
    public void update(IObjectPK pk, CheckIndexInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(CheckIndexInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike the other writes, only BOSException is declared here.
     */
    public void updateBigObject(IObjectPK pk, CheckIndexInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same signature as the parent, so a single-key delete on a CheckIndex always goes through
     * CheckIndexController.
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
     * All three key-listing forms override CheckBase's and differ only in passing no condition, an
     * OQL string, or a filter with a sorter.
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
     * These collection reads are new methods, not overrides. The CheckBase collection reads remain
     * callable and still use the parent's controller.
     */
    public CheckIndexCollection getCheckIndexCollection() throws BOSException
    {
        try {
            return getController().getCheckIndexCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckIndexCollection getCheckIndexCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCheckIndexCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckIndexCollection getCheckIndexCollection(String oql) throws BOSException
    {
        try {
            return getController().getCheckIndexCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Overrides the parent's filter delete and returns the controller's key array without copying
     * it.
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
    /**
     * Overrides the parent's array delete; the differing parameter name does not affect
     * overriding.
     */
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
