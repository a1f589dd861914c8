/*
 * Client-side facade for TaxDimSettingsMember records, built exactly like the TaxDimSettings
 * facade but bound to its own controller, interface and type. Every operation resolves the
 * controller, adds getContext() in front of the arguments, and returns the result as is. Reads,
 * inserts, updates, deletes and queries are offered by primary key, FilterInfo, OQL text or
 * EntityViewInfo. No fields are declared here, so calls do not depend on one another's order.
 * Remote failures are caught per call and rethrown as EJBRemoteException.
 */
package com.dornemex.eas.tm.td.rpt;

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
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.tm.td.rpt.app.TaxDimSettingsMemberController;
import java.rmi.RemoteException;

public class TaxDimSettingsMember extends CoreBase implements ITaxDimSettingsMember
{
    public TaxDimSettingsMember()
    {
        super();
        // Puts this object on record as the ITaxDimSettingsMember implementation. Both
        // constructors make the call, so neither path skips it.
        registerInterface(ITaxDimSettingsMember.class, this);
    }
    public TaxDimSettingsMember(Context ctx)
    {
        // The context given here reaches CoreBase. Each delegate then passes getContext() as the
        // first controller argument.
        super(ctx);
        registerInterface(ITaxDimSettingsMember.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is made from the same constant string on every call.
        return new BOSObjectType("C0967AED");
    }
    private TaxDimSettingsMemberController getController() throws BOSException
    {
        // The controller is not stored; each delegate asks for it anew. A controller of the wrong
        // class surfaces as ClassCastException from this cast.
        return (TaxDimSettingsMemberController)getBizController();
    }
    /**
     * Checks existence by primary key. The overloads that follow accept a FilterInfo or raw OQL
     * text instead.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Only RemoteException is caught and wrapped. Business and framework exceptions from
            // the controller propagate without change.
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
     * Fetches one member record by key. Further overloads add a SelectorItemCollection, or replace
     * the key with an OQL query.
     */
    public TaxDimSettingsMemberInfo getTaxDimSettingsMemberInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxDimSettingsMemberInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxDimSettingsMemberInfo getTaxDimSettingsMemberInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxDimSettingsMemberInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxDimSettingsMemberInfo getTaxDimSettingsMemberInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxDimSettingsMemberInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The key of the new record comes from the controller. The two-argument overload instead
     * inserts under a key the caller already holds and returns nothing.
     */
    public IObjectPK addnew(TaxDimSettingsMemberInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxDimSettingsMemberInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Full update by key. updatePartial, next, receives the model and a selector but no key.
     */
    public void update(IObjectPK pk, TaxDimSettingsMemberInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxDimSettingsMemberInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Its throws clause names only BOSException, so EASBizException is not something a caller of
     * this method must catch, unlike update.
     */
    public void updateBigObject(IObjectPK pk, TaxDimSettingsMemberInfo model) throws BOSException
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
     * Lists keys with no criteria, by OQL, or by FilterInfo with an ordering given as a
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sic);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection reads declare only BOSException. The argument-free form passes the context alone,
     * and the others narrow by view or OQL.
     */
    public TaxDimSettingsMemberCollection getTaxDimSettingsMemberCollection() throws BOSException
    {
        try {
            return getController().getTaxDimSettingsMemberCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxDimSettingsMemberCollection getTaxDimSettingsMemberCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxDimSettingsMemberCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxDimSettingsMemberCollection getTaxDimSettingsMemberCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxDimSettingsMemberCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter- and OQL-based deletes return the key array the controller gives back. The key-array
     * delete below returns void.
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
