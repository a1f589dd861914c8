/*
 * Forwards TaxInspectDetail record operations from a local ITaxInspectDetail object to a
 * TaxInspectDetailController, and also exposes createNewData. Each public method obtains the
 * controller through getController, passes the context held by this object ahead of its own
 * arguments, and returns the controller's result as it comes. RemoteException is always caught and
 * rethrown as EJBRemoteException, so no method declares it. No fields are kept here, so methods
 * can be called independently and in any order.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.cloud.app.TaxInspectDetailController;
import java.rmi.RemoteException;

/**
 * Built on CoreBillEntryBase; createNewData is the one method beyond the finders, writers and
 * deletes.
 */
public class TaxInspectDetail extends CoreBillEntryBase implements ITaxInspectDetail
{
    /**
     * Each constructor registers ITaxInspectDetail against this after the base constructor runs,
     * so the registration is the same whether or not a Context is supplied.
     */
    public TaxInspectDetail()
    {
        super();
        registerInterface(ITaxInspectDetail.class, this);
    }
    public TaxInspectDetail(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxInspectDetail.class, this);
    }
    /**
     * A new BOSObjectType is built from the same constant string on every call, and no instance is
     * shared between callers.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("207B74CE");
    }
    /**
     * The cast assumes getBizController returns a TaxInspectDetailController; otherwise
     * ClassCastException is thrown before any remote call. Nothing is cached, so each public
     * method repeats this lookup.
     */
    private TaxInspectDetailController getController() throws BOSException
    {
        return (TaxInspectDetailController)getBizController();
    }
    /**
     * exists answers by key, by FilterInfo or by OQL. A bare null argument cannot be resolved
     * among these, so callers must cast it.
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
    public TaxInspectDetailInfo getTaxInspectDetailInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxInspectDetailInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is forwarded as received; this method adds no default and does no check of its
     * own.
     */
    public TaxInspectDetailInfo getTaxInspectDetailInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxInspectDetailInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxInspectDetailInfo getTaxInspectDetailInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxInspectDetailInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The one-argument addnew returns the key from the controller, while the two-argument form
     * below takes the caller's key and returns void.
     */
    public IObjectPK addnew(TaxInspectDetailInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxInspectDetailInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxInspectDetailInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxInspectDetailInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * updateBigObject declares only BOSException, so callers need not handle EASBizException here,
     * unlike update and updatePartial.
     */
    public void updateBigObject(IObjectPK pk, TaxInspectDetailInfo model) throws BOSException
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
    /**
     * The filter and sorter are passed on together. getPKList(null) still compiles and resolves to
     * the OQL form, since that is the only one-argument overload.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sii) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sii);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxInspectDetailCollection getTaxInspectDetailCollection() throws BOSException
    {
        try {
            return getController().getTaxInspectDetailCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters declare only BOSException yet throw EJBRemoteException, which
     * compiles only if that exception is a BOSException subtype or unchecked.
     */
    public TaxInspectDetailCollection getTaxInspectDetailCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxInspectDetailCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxInspectDetailCollection getTaxInspectDetailCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxInspectDetailCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL deletes return the controller's key array, while the single-key and
     * key-array forms return nothing. delete(null) is ambiguous across the four.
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
     * Returns the controller's value typed as IObjectValue, not TaxInspectDetailInfo, so a caller
     * needing detail fields has to cast. It declares EASBizException as well as BOSException.
     */
    public IObjectValue createNewData() throws BOSException, EASBizException
    {
        try {
            return getController().createNewData(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
