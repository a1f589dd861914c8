/*
 * Forwards every lookup, insert, update and delete of TDParam records from a local ITDParam object
 * to a TDParamController. Each public method obtains the controller through getController, puts
 * the context held by this object in front of its own arguments, and returns the controller's
 * answer unchanged. A RemoteException raised by the controller is rethrown as EJBRemoteException,
 * so callers only deal with the BOS and business exceptions each method declares. Nothing is
 * cached here, so the methods may be called in any order and each call stands alone.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.tm.td.cloud.app.TDParamController;
import java.rmi.RemoteException;

public class TDParam extends CoreBase implements ITDParam
{
    /**
     * The no-argument form calls super() without a Context, while the next one hands ctx to
     * CoreBase. Both then make the same registerInterface call with ITDParam and this, so either
     * construction path ends registered the same way.
     */
    public TDParam()
    {
        super();
        registerInterface(ITDParam.class, this);
    }
    public TDParam(Context ctx)
    {
        super(ctx);
        registerInterface(ITDParam.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("9F5E7269");
    }
    /**
     * The cast assumes getBizController returns a TDParamController; anything else fails with
     * ClassCastException before any controller method is reached. The lookup is repeated on every
     * public call instead of being kept in a field.
     */
    private TDParamController getController() throws BOSException
    {
        return (TDParamController)getBizController();
    }
    /**
     * exists is overloaded by key, by FilterInfo and by OQL string. A bare null argument will not
     * compile because String and IObjectPK are unrelated types, so a caller must cast null to pick
     * one.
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
    public TDParamInfo getTDParamInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTDParamInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TDParamInfo getTDParamInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTDParamInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TDParamInfo getTDParamInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTDParamInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This addnew returns the key the controller reports, whereas the two-argument form takes a
     * caller-chosen key and returns nothing.
     */
    public IObjectPK addnew(TDParamInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TDParamInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TDParamInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * updatePartial takes no key parameter, only the model and a selector, and hands both on as
     * given.
     */
    public void updatePartial(TDParamInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * updateBigObject declares only BOSException, so unlike update its callers are not required to
     * handle EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TDParamInfo model) throws BOSException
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
    /**
     * The no-argument getPKList sends only the context. getPKList(null) compiles and goes to the
     * OQL form, because that is the only one-argument overload.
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
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sic) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sic);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters declare only BOSException yet throw EJBRemoteException, which the
     * compiler accepts only when that type is a BOSException subtype or unchecked.
     */
    public TDParamCollection getTDParamCollection() throws BOSException
    {
        try {
            return getController().getTDParamCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TDParamCollection getTDParamCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTDParamCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TDParamCollection getTDParamCollection(String oql) throws BOSException
    {
        try {
            return getController().getTDParamCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL deletes return the keys the controller reports, while the single-key and
     * key-array deletes return nothing. delete(null) will not compile because four one-argument
     * overloads take unrelated types.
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
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * checkKey takes an IObjectValue rather than an IObjectPK and returns the controller's boolean
     * as is.
     */
    public boolean checkKey(IObjectValue primaryKey) throws BOSException, EASBizException
    {
        try {
            return getController().checkKey(getContext(), primaryKey);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
