/*
 * Client-side proxy for the ReverseLog business object. Each public method puts the Context from
 * getContext() in front of its arguments, calls the same-named method of the ReverseLogController
 * that the base class supplies, and returns the controller's result unchanged. No state is kept
 * here beyond what ObjectBase holds, and every call fetches the controller again. A
 * RemoteException from the controller is rethrown as EJBRemoteException. BOSException and
 * EASBizException pass through as they are. Callers reach it through the IReverseLog interface,
 * which each constructor registers.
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
import com.dornemex.eas.sscbusiness.contract.app.ReverseLogController;
import java.rmi.RemoteException;

public class ReverseLog extends ObjectBase implements IReverseLog
{
    /**
     * Both constructors end with the same registerInterface call, so the object is registered
     * under IReverseLog whichever one is used. The call follows super() because Java requires the
     * superclass constructor to run first.
     */
    public ReverseLog()
    {
        super();
        registerInterface(IReverseLog.class, this);
    }
    /**
     * Hands ctx to ObjectBase. Every controller call below sends the base's getContext() value; no
     * field here keeps the Context.
     */
    public ReverseLog(Context ctx)
    {
        super(ctx);
        registerInterface(IReverseLog.class, this);
    }
    /**
     * Builds a new BOSObjectType on each call from a fixed identifier string, used exactly as
     * written.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("D2C143DB");
    }
    /**
     * Casts whatever controller the base class supplies. A controller of another type fails with
     * ClassCastException before any remote call is attempted.
     */
    private ReverseLogController getController() throws BOSException
    {
        return (ReverseLogController)getBizController();
    }
    public boolean exists(IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), objectpk);
        }
        catch (RemoteException err) {
            // RemoteException is not in the throws clause, so it is converted here by passing it
            // to EJBRemoteException. The same catch closes every method in the class.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filterinfo) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filterinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The string goes to the controller unchanged; this overload does no parsing or checking of
     * its own.
     */
    public boolean exists(String id) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), id);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ReverseLogInfo getReverseLogInfo(IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            return getController().getReverseLogInfo(getContext(), objectpk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same lookup as the key-only overload, with the selector collection forwarded alongside the
     * key.
     */
    public ReverseLogInfo getReverseLogInfo(IObjectPK objectpk, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        try {
            return getController().getReverseLogInfo(getContext(), objectpk, selectoritemcollection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ReverseLogInfo getReverseLogInfo(String id) throws BOSException, EASBizException
    {
        try {
            return getController().getReverseLogInfo(getContext(), id);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the primary key the controller reports for the newly added record.
     */
    public IObjectPK addnew(ReverseLogInfo reverseloginfo) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), reverseloginfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * In this variant the caller supplies the key instead of receiving one, so the method is void.
     */
    public void addnew(IObjectPK objectpk, ReverseLogInfo reverseloginfo) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), objectpk, reverseloginfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK objectpk, ReverseLogInfo reverseloginfo) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), objectpk, reverseloginfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends the info together with the selector collection that names the properties involved.
     * Unlike update, no primary key is passed.
     */
    public void updatePartial(ReverseLogInfo reverseloginfo, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), reverseloginfo, selectoritemcollection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, as do the three getReverseLogCollection overloads. The remote
     * failure is still wrapped the same way as elsewhere.
     */
    public void updateBigObject(IObjectPK objectpk, ReverseLogInfo reverseloginfo) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), objectpk, reverseloginfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), objectpk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The three getPKList overloads differ only in how records are chosen: all of them, an oql
     * string, or a filter plus sort items.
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
    public IObjectPK[] getPKList(FilterInfo filterinfo, SorterItemCollection sortercollection) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filterinfo, sortercollection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters mirror getPKList but return a ReverseLogCollection. The
     * EntityViewInfo form passes a whole view object instead of a string.
     */
    public ReverseLogCollection getReverseLogCollection() throws BOSException
    {
        try {
            return getController().getReverseLogCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ReverseLogCollection getReverseLogCollection(EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            return getController().getReverseLogCollection(getContext(), entityviewinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ReverseLogCollection getReverseLogCollection(String oql) throws BOSException
    {
        try {
            return getController().getReverseLogCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes by filter and returns the keys the controller reports as removed. The oql form below
     * does the same from a string.
     */
    public IObjectPK[] delete(FilterInfo filterinfo) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filterinfo);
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
     * Deletes exactly the keys given. Unlike the filter and oql forms, it returns nothing.
     */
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
