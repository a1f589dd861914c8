/*
 * Client-side facade for the invoice check form business object: each query, save, delete and
 * workflow call is forwarded to the InvoiceCheckFormController returned by getBizController, with
 * getContext() added as the first argument. Every forwarding method catches RemoteException and
 * rethrows it wrapped in EJBRemoteException, so a transport failure reaches callers as that
 * exception instead of a RemoteException. The class holds no state beyond what CoreBillBase keeps.
 * It enforces no order between the workflow calls such as passCheck, undoCheck or handleComplete;
 * any such rule is left to the controller.
 */
package com.dornemex.eas.tm.im.inv;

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
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.im.inv.app.InvoiceCheckFormController;

import java.rmi.RemoteException;

/**
 * Gets context and controller lookup from CoreBillBase and implements IInvoiceCheckForm purely by
 * delegation.
 */
public class InvoiceCheckForm extends CoreBillBase implements IInvoiceCheckForm
{
    /**
     * Leaves the context to CoreBillBase; registerInterface then binds this instance as the
     * IInvoiceCheckForm implementation.
     */
    public InvoiceCheckForm()
    {
        super();
        registerInterface(IInvoiceCheckForm.class, this);
    }
    /**
     * Passes ctx to CoreBillBase and registers the same interface as the no-argument constructor,
     * so both construction paths expose identical behaviour.
     */
    public InvoiceCheckForm(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceCheckForm.class, this);
    }
    /**
     * Builds a new BOSObjectType on each call from the same string InvoiceCheckFormFactory passes
     * to BOSObjectFactory; changing one without the other makes the factory and this class name
     * different types.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("FBB23383");
    }
    /**
     * Casts whatever getBizController returns; if it is not an InvoiceCheckFormController the cast
     * throws ClassCastException before any remote call is attempted.
     */
    private InvoiceCheckFormController getController() throws BOSException
    {
        return (InvoiceCheckFormController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is named: by primary key, by
     * FilterInfo or by an OQL string, each answered by the controller.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The plain-key overload leaves field choice to the controller, the next one adds a
     * SelectorItemCollection naming the fields to load, and the OQL overload locates the record by
     * query.
     */
    public InvoiceCheckFormInfo getInvoiceCheckFormInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceCheckFormInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public InvoiceCheckFormInfo getInvoiceCheckFormInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceCheckFormInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public InvoiceCheckFormInfo getInvoiceCheckFormInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceCheckFormInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Returns the primary key the controller assigns; the overload below supplies the key itself
     * and returns nothing.
     */
    public IObjectPK addnew(InvoiceCheckFormInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void addnew(IObjectPK pk, InvoiceCheckFormInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Sends the whole model for an explicit key, whereas updatePartial carries no separate key and
     * passes a selector with the model.
     */
    public void update(IObjectPK pk, InvoiceCheckFormInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void updatePartial(InvoiceCheckFormInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Unlike update, declares only BOSException, so the controller method it calls cannot declare
     * EASBizException either.
     */
    public void updateBigObject(IObjectPK pk, InvoiceCheckFormInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Deletes one record by key; the overloads further down delete by filter or OQL and return an
     * array of keys, or delete a given key array and return nothing.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The three getPKList overloads list keys for all records, for an OQL query, or for a filter
     * with a sorter handed to the controller.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Collection reads mirror getPKList but return InvoiceCheckFormInfo objects inside an
     * InvoiceCheckFormCollection; like updateBigObject they declare only BOSException.
     */
    public InvoiceCheckFormCollection getInvoiceCheckFormCollection() throws BOSException
    {
        try {
            return getController().getInvoiceCheckFormCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public InvoiceCheckFormCollection getInvoiceCheckFormCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getInvoiceCheckFormCollection(getContext(), view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public InvoiceCheckFormCollection getInvoiceCheckFormCollection(String oql) throws BOSException
    {
        try {
            return getController().getInvoiceCheckFormCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The workflow calls below each take only a key, except checkComplete, which also passes a
     * model; any state change they cause happens in the controller.
     */
    public void cancelCheck(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().cancelCheck(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void passCheck(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().passCheck(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Accepts any IObjectValue, not only an InvoiceCheckFormInfo, and hands it to the controller
     * unchanged.
     */
    public void checkComplete(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        try {
            getController().checkComplete(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void undoCheck(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().undoCheck(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void handleComplete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().handleComplete(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void undoHandle(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().undoHandle(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Follows the same key-only pattern; what it synchronises is defined entirely by the
     * controller.
     */
    public void syncRemainder(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().syncRemainder(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

}
