/*
 * Forwards TaxInspectEntry record operations from a local ITaxInspectEntry object to a
 * TaxInspectEntryController. Each public method gets the controller through getController, sends
 * the context held by this object first, and returns the controller's result unchanged.
 * RemoteException is caught in every method and rethrown as EJBRemoteException, so only BOS and
 * business exceptions reach callers. The class holds no fields, so there is no call order to
 * respect.
 */
package com.dornemex.eas.tm.td.cloud;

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
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.cloud.app.TaxInspectEntryController;
import java.rmi.RemoteException;

/**
 * Built on CoreBillEntryBase and limited to finders, writers and deletes; it declares no method
 * beyond these.
 */
public class TaxInspectEntry extends CoreBillEntryBase implements ITaxInspectEntry
{
    public TaxInspectEntry()
    {
        super();
        registerInterface(ITaxInspectEntry.class, this);
    }
    /**
     * The Context goes to CoreBillEntryBase, and registration with ITaxInspectEntry follows it,
     * matching the no-argument constructor.
     */
    public TaxInspectEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxInspectEntry.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("9E05A855");
    }
    /**
     * Repeated for every call. A controller of another type makes the cast throw
     * ClassCastException before any remote work.
     */
    private TaxInspectEntryController getController() throws BOSException
    {
        return (TaxInspectEntryController)getBizController();
    }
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
     * The OQL string is sent on unchanged; this class neither parses nor checks it.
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
     * getTaxInspectEntryInfo(null) will not compile, since IObjectPK and String are unrelated.
     * Cast null to select the key or OQL form.
     */
    public TaxInspectEntryInfo getTaxInspectEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxInspectEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxInspectEntryInfo getTaxInspectEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxInspectEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxInspectEntryInfo getTaxInspectEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxInspectEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Use this form when the key is to come back from the controller; the next one takes the key
     * from the caller and returns void.
     */
    public IObjectPK addnew(TaxInspectEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxInspectEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxInspectEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * No key argument is taken; the model and selector go to the controller as received.
     */
    public void updatePartial(TaxInspectEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared here, so EASBizException is not part of this method's
     * signature as it is for update.
     */
    public void updateBigObject(IObjectPK pk, TaxInspectEntryInfo model) throws BOSException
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
    /**
     * getPKList(null) resolves to this OQL form, the only one-argument getPKList, rather than
     * failing to compile.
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sii) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sii);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The no-argument form sends only the context. Like its view and OQL siblings, it declares
     * BOSException alone, so EJBRemoteException must be a BOSException subtype or unchecked.
     */
    public TaxInspectEntryCollection getTaxInspectEntryCollection() throws BOSException
    {
        try {
            return getController().getTaxInspectEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxInspectEntryCollection getTaxInspectEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxInspectEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxInspectEntryCollection getTaxInspectEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxInspectEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns whatever key array the controller gives back, as the OQL delete does, while the key
     * and key-array forms return void.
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
     * A bare null passed to delete is ambiguous among the four one-argument overloads, so callers
     * must cast it to IObjectPK[] to reach this one.
     */
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
