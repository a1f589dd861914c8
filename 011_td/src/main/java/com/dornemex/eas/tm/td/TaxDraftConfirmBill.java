/*
 * Gives typed access to draft-confirm tax bills, following the TaxBaseBill pattern but routing
 * calls to TaxDraftConfirmBillController. Methods whose signatures match TaxBaseBill, such as
 * exists, getPKList and the delete forms, override the parent's versions, so on this class they
 * reach the draft-confirm controller. Methods that take TaxDraftConfirmBillInfo are overloads
 * beside the inherited TaxBaseBillInfo forms, which still run TaxBaseBill's own code and cast.
 * deleteVoucher has no counterpart in TaxBaseBill; like the rest, it forwards getContext() first
 * and rewraps RemoteException as EJBRemoteException.
 */
package com.dornemex.eas.tm.td;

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
import com.dornemex.eas.tm.td.app.TaxDraftConfirmBillController;
import java.rmi.RemoteException;

public class TaxDraftConfirmBill extends TaxBaseBill implements ITaxDraftConfirmBill
{
    /**
     * By the time this line runs, super() has already registered ITaxBaseBill, so the instance
     * ends up registered under both the base interface and the draft-confirm interface.
     */
    public TaxDraftConfirmBill()
    {
        super();
        registerInterface(ITaxDraftConfirmBill.class, this);
    }
    /**
     * The Context passes through TaxBaseBill to CoreBillBase before either interface is
     * registered.
     */
    public TaxDraftConfirmBill(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxDraftConfirmBill.class, this);
    }
    /**
     * Overrides the base type, so getType() on this instance returns this type, including when
     * inherited TaxBaseBill code calls it.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("D7EA12D6");
    }
    /**
     * Because it is private, this hides TaxBaseBill.getController() rather than overriding it.
     * Only methods written in this class use this cast, which fails with ClassCastException if
     * getBizController() returns something that is not a TaxDraftConfirmBillController.
     */
    private TaxDraftConfirmBillController getController() throws BOSException
    {
        return (TaxDraftConfirmBillController)getBizController();
    }
    /**
     * Has the same signature as TaxBaseBill.exists(IObjectPK), so this override is what runs for
     * any caller holding this object, even through a TaxBaseBill reference.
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
    /**
     * Returns the draft-confirm Info type; the parent's getTaxBaseBillInfo is inherited unchanged
     * and goes through the parent's controller cast.
     */
    public TaxDraftConfirmBillInfo getTaxDraftConfirmBillInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxDraftConfirmBillInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxDraftConfirmBillInfo getTaxDraftConfirmBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxDraftConfirmBillInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxDraftConfirmBillInfo getTaxDraftConfirmBillInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxDraftConfirmBillInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * An overload, not an override: addnew(TaxBaseBillInfo) stays callable and uses TaxBaseBill's
     * code path.
     */
    public IObjectPK addnew(TaxDraftConfirmBillInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The caller fixes the key here, so the method returns nothing.
     */
    public void addnew(IObjectPK pk, TaxDraftConfirmBillInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxDraftConfirmBillInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxDraftConfirmBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so the EJBRemoteException thrown below must fit that clause.
     */
    public void updateBigObject(IObjectPK pk, TaxDraftConfirmBillInfo model) throws BOSException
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
     * Overrides the parent's key listing, so every getPKList form on this object asks the
     * draft-confirm controller.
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
     * These collection getters are new methods, not overrides, because both their names and return
     * types are specific to this bill.
     */
    public TaxDraftConfirmBillCollection getTaxDraftConfirmBillCollection() throws BOSException
    {
        try {
            return getController().getTaxDraftConfirmBillCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxDraftConfirmBillCollection getTaxDraftConfirmBillCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxDraftConfirmBillCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxDraftConfirmBillCollection getTaxDraftConfirmBillCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxDraftConfirmBillCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and string deletes return the controller's key array; the array delete below
     * returns nothing.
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
    public IObjectPK[] delete(String param) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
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
     * The source bill's key is forwarded unchanged, and the boolean returned is the controller's
     * own result; nothing here checks that the key exists first.
     */
    public boolean deleteVoucher(IObjectPK sourceBillPk) throws BOSException, EASBizException
    {
        try {
            return getController().deleteVoucher(getContext(), sourceBillPk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
