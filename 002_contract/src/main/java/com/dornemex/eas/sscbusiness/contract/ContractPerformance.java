/*
 * Client-side proxy for contract performance records. Every public method fetches the business
 * controller, calls the same-named operation with this object's context prepended, and returns its
 * result unchanged. RemoteException from the controller is the only thing intercepted, and it is
 * rewrapped as EJBRemoteException. Unlike the other proxies here, it offers lookups, PK listing,
 * collections and adding, with no update or delete operations.
 */
package com.dornemex.eas.sscbusiness.contract;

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
import com.dornemex.eas.sscbusiness.contract.app.ContractPerformanceController;
import java.rmi.RemoteException;

public class ContractPerformance extends ObjectBase implements IContractPerformance
{
    /**
     * Both constructors register this instance as the IContractPerformance implementation right
     * after the superclass constructor. This form passes no Context to it.
     */
    public ContractPerformance()
    {
        super();
        registerInterface(IContractPerformance.class, this);
    }
    public ContractPerformance(Context ctx)
    {
        super(ctx);
        registerInterface(IContractPerformance.class, this);
    }
    /**
     * Builds a new BOSObjectType from a fixed constant on each call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("E45C5D05");
    }
    /**
     * Fetched on every call rather than cached. The cast throws ClassCastException if
     * getBizController returns another controller type.
     */
    private ContractPerformanceController getController() throws BOSException
    {
        return (ContractPerformanceController)getBizController();
    }
    /**
     * The result comes straight from the controller. The try/catch only converts RemoteException,
     * letting the declared BOSException and EASBizException pass through.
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
    /**
     * The string is forwarded unparsed, and whatever form it must take is decided by the
     * controller.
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
    public ContractPerformanceInfo getContractPerformanceInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getContractPerformanceInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is passed along unchanged, so which fields the returned info holds is decided
     * by the controller.
     */
    public ContractPerformanceInfo getContractPerformanceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getContractPerformanceInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractPerformanceInfo getContractPerformanceInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getContractPerformanceInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * No-filter variant; the array's order and size are whatever the controller returns.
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
     * Declares only BOSException, unlike the lookups above, so EASBizException is not part of this
     * method's checked contract.
     */
    public ContractPerformanceCollection getContractPerformanceCollection() throws BOSException
    {
        try {
            return getController().getContractPerformanceCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The view is forwarded exactly as given, with nothing added or checked here.
     */
    public ContractPerformanceCollection getContractPerformanceCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getContractPerformanceCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractPerformanceCollection getContractPerformanceCollection(String oql) throws BOSException
    {
        try {
            return getController().getContractPerformanceCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the IObjectPK the controller hands back for the added model.
     */
    public IObjectPK addnew(ContractPerformanceInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The caller supplies the PK. Nothing is returned, so failures show only as exceptions.
     */
    public void addnew(IObjectPK pk, ContractPerformanceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
