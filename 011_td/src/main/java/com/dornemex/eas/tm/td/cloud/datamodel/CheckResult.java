/*
 * Client-side access object for check results. Besides the usual existence, read, write, delete,
 * key-list and collection calls, it offers three Map-based operations. Every method sends
 * getContext() and its arguments to the CheckResultController from getBizController(), then
 * returns the controller's result unchanged. Nothing is kept between calls. A
 * java.rmi.RemoteException is rethrown as EJBRemoteException, while BOSException and
 * EASBizException propagate as they are. CheckResultFactory builds instances under the same type
 * string that getType returns.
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
import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.eas.tm.td.cloud.datamodel.app.CheckResultController;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * getContext() and getBizController() are inherited from ObjectBase or above; every method in this
 * class depends on both.
 */
public class CheckResult extends ObjectBase implements ICheckResult
{
    /**
     * Even without a context, the constructor registers this instance under ICheckResult, so
     * lookups by that interface succeed right away.
     */
    public CheckResult()
    {
        super();
        registerInterface(ICheckResult.class, this);
    }
    /**
     * The base class receives ctx first, then registration runs; delegated calls later send
     * getContext().
     */
    public CheckResult(Context ctx)
    {
        super(ctx);
        registerInterface(ICheckResult.class, this);
    }
    /**
     * Creates a new BOSObjectType each time. The string must match the one in CheckResultFactory,
     * or the factory would build a different type from the one this class reports.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("086D8622");
    }
    /**
     * Casts the inherited biz controller. A mismatched controller fails with ClassCastException,
     * which no method here catches, since each catches only RemoteException.
     */
    private CheckResultController getController() throws BOSException
    {
        return (CheckResultController)getBizController();
    }
    /**
     * The result comes straight from the controller; the three exists overloads differ only in how
     * the record is picked: key, filter or OQL.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Thrown from a method that declares only BOSException and EASBizException, so
            // EJBRemoteException is unchecked or a subtype of one of them; callers never receive
            // the bare RemoteException.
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
     * Fetches the value object for pk; how a missing record is reported is the controller's
     * decision.
     */
    public CheckResultInfo getCheckResultInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckResultInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * pk and selector go to the controller together, unchanged.
     */
    public CheckResultInfo getCheckResultInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckResultInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckResultInfo getCheckResultInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckResultInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller reports for the stored model; the next overload accepts a key
     * from the caller instead.
     */
    public IObjectPK addnew(CheckResultInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The caller supplies the key, so nothing is returned.
     */
    public void addnew(IObjectPK pk, CheckResultInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Whole-model update by key; updatePartial below takes a selector in place of the key.
     */
    public void update(IObjectPK pk, CheckResultInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Model and selector are forwarded untouched; the controller chooses what to write.
     */
    public void updatePartial(CheckResultInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, this declares only BOSException, apart from the remote wrapper.
     */
    public void updateBigObject(IObjectPK pk, CheckResultInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The single-key delete returns nothing, while the filter and OQL overloads return the
     * controller's key array.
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
     * The controller builds the full key list; the OQL and filter-plus-sorter overloads restrict
     * or order it.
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
    /**
     * Filter and sorter go in one call, so both selection and order are the controller's.
     */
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
     * The collection getters declare only BOSException, unlike getCheckResultInfo, which also
     * declares EASBizException.
     */
    public CheckResultCollection getCheckResultCollection() throws BOSException
    {
        try {
            return getController().getCheckResultCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckResultCollection getCheckResultCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCheckResultCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The OQL text is sent unparsed; any error in it surfaces from the controller.
     */
    public CheckResultCollection getCheckResultCollection(String oql) throws BOSException
    {
        try {
            return getController().getCheckResultCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's key array for the filter; the empty-match result is whatever the
     * controller sends back.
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
     * The full array goes over in one call rather than one per key.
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
    /**
     * Raw Map in and out: the keys expected in params and present in the result are defined by the
     * controller, and the map is forwarded without being read or copied here.
     */
    public Map updateCheckResult(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().updateCheckResult(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Like updateCheckResult, this only relays the Map; neither params nor the result is inspected
     * on this side.
     */
    public Map getClassificationNumber(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().getClassificationNumber(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, unlike the other two Map operations, which also declare
     * EASBizException.
     */
    public Map updateCheckResultRisk(Map params) throws BOSException
    {
        try {
            return getController().updateCheckResultRisk(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
