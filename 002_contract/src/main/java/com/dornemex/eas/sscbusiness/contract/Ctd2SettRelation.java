/*
 * Client-side proxy for Ctd2SettRelation records, extending CoreBase. Each public method looks up
 * the business controller, passes the call on with getContext() as the first argument, and hands
 * back the result. The only work done locally is catching RemoteException and rethrowing it as
 * EJBRemoteException. Its surface is the full set: existence checks, lookups, two add forms, full,
 * partial and big-object update, four deletes, PK listing and collection queries.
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
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.sscbusiness.contract.app.Ctd2SettRelationController;
import java.rmi.RemoteException;

/**
 * Extends CoreBase rather than the ObjectBase or CoreBillEntryBase used by the neighbouring
 * proxies; the forwarding pattern is identical.
 */
public class Ctd2SettRelation extends CoreBase implements ICtd2SettRelation
{
    /**
     * Registers itself under ICtd2SettRelation once the superclass constructor has returned. No
     * Context is passed in this form.
     */
    public Ctd2SettRelation()
    {
        super();
        registerInterface(ICtd2SettRelation.class, this);
    }
    /**
     * The ctx is handed to CoreBase's constructor, and later calls read the context through
     * getContext().
     */
    public Ctd2SettRelation(Context ctx)
    {
        super(ctx);
        registerInterface(ICtd2SettRelation.class, this);
    }
    /**
     * The fixed type constant is wrapped in a new BOSObjectType on each call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("1E98B2A6");
    }
    /**
     * Resolved on every use; a controller of another class fails the cast with ClassCastException.
     */
    private Ctd2SettRelationController getController() throws BOSException
    {
        return (Ctd2SettRelationController)getBizController();
    }
    /**
     * Forwards the PK, and the result comes straight from the controller.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // RemoteException is checked and absent from the throws clause, so it must be caught
            // and rethrown as EJBRemoteException.
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter form of exists; the filter is not inspected here.
     */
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
     * String form; the text reaches the controller unchanged.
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
    /**
     * Plain PK lookup with no selector.
     */
    public Ctd2SettRelationInfo getCtd2SettRelationInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCtd2SettRelationInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector goes to the controller untouched, together with the PK.
     */
    public Ctd2SettRelationInfo getCtd2SettRelationInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCtd2SettRelationInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * String lookup with no local parsing.
     */
    public Ctd2SettRelationInfo getCtd2SettRelationInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCtd2SettRelationInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns whatever PK the controller gives back for the stored model.
     */
    public IObjectPK addnew(Ctd2SettRelationInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The PK is supplied by the caller, and the result is void.
     */
    public void addnew(IObjectPK pk, Ctd2SettRelationInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * PK and model are forwarded together, and this method does not check that they match.
     */
    public void update(IObjectPK pk, Ctd2SettRelationInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Partial update takes the model and a selector but no PK.
     */
    public void updatePartial(Ctd2SettRelationInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares BOSException only, so EASBizException is outside its checked contract.
     */
    public void updateBigObject(IObjectPK pk, Ctd2SettRelationInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-record delete returns nothing.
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
     * Unfiltered PK listing.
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
    /**
     * Query text is forwarded without escaping.
     */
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
     * Filter and sorter are sent in a single controller call.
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
     * Collection reads declare BOSException only.
     */
    public Ctd2SettRelationCollection getCtd2SettRelationCollection() throws BOSException
    {
        try {
            return getController().getCtd2SettRelationCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The whole view object is forwarded unchanged.
     */
    public Ctd2SettRelationCollection getCtd2SettRelationCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCtd2SettRelationCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Query-string form of the collection read.
     */
    public Ctd2SettRelationCollection getCtd2SettRelationCollection(String oql) throws BOSException
    {
        try {
            return getController().getCtd2SettRelationCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's IObjectPK array for the filter delete.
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
    /**
     * Same return shape as the filter delete, but the records are selected by query text.
     */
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
     * The array delete forwards the caller's array without copying and returns nothing.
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
