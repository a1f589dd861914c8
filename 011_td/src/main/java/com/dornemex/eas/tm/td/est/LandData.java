/*
 * Client-side access object for LandDataInfo documents, built on CoreBillBase and published as
 * ILandData. Each method fetches the LandDataController, passes getContext() as the first argument
 * and returns the controller's answer unchanged, turning only RemoteException into
 * EJBRemoteException. Besides the standard exists, read, add, update, list and delete forms, three
 * set-based operations, deleteBatch, cancel and cancelCancel, each send a Set of IDs and return an
 * ArrayList. No state is held here apart from what the base class keeps for the context.
 */
package com.dornemex.eas.tm.td.est;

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
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.est.app.LandDataController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public class LandData extends CoreBillBase implements ILandData
{
    /**
     * super() must complete before registerInterface, which records this object as the ILandData
     * implementation.
     */
    public LandData()
    {
        super();
        registerInterface(ILandData.class, this);
    }
    /**
     * The supplied Context is kept by the base class and returned by getContext() for every
     * controller call below.
     */
    public LandData(Context ctx)
    {
        super(ctx);
        registerInterface(ILandData.class, this);
    }
    /**
     * The BOSObjectType is rebuilt from the fixed code on each call, so no instance is ever shared
     * between calls.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("A4484738");
    }
    /**
     * The controller is not cached. The downcast throws ClassCastException if getBizController
     * supplies a different controller class, and a BOSException from the lookup is not wrapped.
     */
    private LandDataController getController() throws BOSException
    {
        return (LandDataController)getBizController();
    }
    /**
     * The key, FilterInfo and OQL overloads of exists all return the controller's boolean without
     * further checks.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Only the remote-transport exception is converted; EASBizException and BOSException
            // thrown by the controller reach the caller as they are.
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
     * Reads one document by key; the two overloads below add a SelectorItemCollection or pick the
     * document by an OQL string.
     */
    public LandDataInfo getLandDataInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getLandDataInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public LandDataInfo getLandDataInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getLandDataInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public LandDataInfo getLandDataInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getLandDataInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This form returns the key the controller assigns; the next form takes a key from the caller
     * and returns nothing.
     */
    public IObjectPK addnew(LandDataInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, LandDataInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Whole-model update by key. updatePartial forwards a SelectorItemCollection with the model
     * instead of a key, and updateBigObject declares BOSException only.
     */
    public void update(IObjectPK pk, LandDataInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(LandDataInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, LandDataInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-key deletion; the filter and OQL forms further down return an IObjectPK array, while
     * the key-array form returns nothing.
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
    /**
     * The second parameter is a SorterItemCollection despite being named receiver; both arguments
     * are forwarded untouched.
     */
    public IObjectPK[] getPKList(FilterInfo finfo, SorterItemCollection receiver) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), finfo, receiver);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection reads declare only BOSException and differ in passing the bare context, an
     * EntityViewInfo, or an OQL string.
     */
    public LandDataCollection getLandDataCollection() throws BOSException
    {
        try {
            return getController().getLandDataCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public LandDataCollection getLandDataCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getLandDataCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public LandDataCollection getLandDataCollection(String oql) throws BOSException
    {
        try {
            return getController().getLandDataCollection(getContext(), oql);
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
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The IDs travel as a raw Set and the result comes back as a raw ArrayList, so neither element
     * type is checked at compile time; the list is returned exactly as the controller built it.
     */
    public ArrayList deleteBatch(Set IDSet) throws BOSException, EASBizException
    {
        try {
            return getController().deleteBatch(getContext(), IDSet);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * cancel follows the same contract as deleteBatch, a raw Set in and a raw ArrayList out, with
     * all behaviour left to the controller.
     */
    public ArrayList cancel(Set IDSet) throws BOSException, EASBizException
    {
        try {
            return getController().cancel(getContext(), IDSet);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * cancelCancel takes the same raw Set and returns a raw ArrayList; remote failures are wrapped
     * in the same way as in every other operation.
     */
    public ArrayList cancelCancel(Set IDSet) throws BOSException, EASBizException
    {
        try {
            return getController().cancelCancel(getContext(), IDSet);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
