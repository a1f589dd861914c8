/*
 * Gives typed access to tax incidence bills by forwarding each call, with getContext() in front,
 * to TaxIncidenceBillController and rethrowing RemoteException as EJBRemoteException. It extends
 * TaxBaseBill, so an instance carries both the ITaxBaseBill and the ITaxIncidenceBill registration
 * and inherits the base methods that take TaxBaseBillInfo. Methods with the same signatures as the
 * parent (the exists, getPKList and delete forms) override them and go to the incidence controller
 * instead. BOSException and EASBizException from the controller reach the caller unchanged.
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
import com.dornemex.eas.tm.td.app.TaxIncidenceBillController;
import java.rmi.RemoteException;

public class TaxIncidenceBill extends TaxBaseBill implements ITaxIncidenceBill
{
    /**
     * The base constructor registers ITaxBaseBill first, and this one then adds ITaxIncidenceBill
     * to the same instance.
     */
    public TaxIncidenceBill()
    {
        super();
        registerInterface(ITaxIncidenceBill.class, this);
    }
    /**
     * In this Context-taking form, ctx reaches CoreBillBase through TaxBaseBill before any
     * registration happens.
     */
    public TaxIncidenceBill(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxIncidenceBill.class, this);
    }
    /**
     * Because of this override, inherited code that calls getType() on this object sees the
     * incidence type, not the base one.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("F18FE79B");
    }
    /**
     * TaxBaseBill.getController() is private, so this is a separate method: inherited base methods
     * keep casting to TaxBaseBillController, while the methods below cast to
     * TaxIncidenceBillController.
     */
    private TaxIncidenceBillController getController() throws BOSException
    {
        return (TaxIncidenceBillController)getBizController();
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
    /**
     * The FilterInfo goes to the controller unchanged; this side adds no condition of its own.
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
     * Returns TaxIncidenceBillInfo; getTaxBaseBillInfo stays inherited and is served through the
     * base controller cast.
     */
    public TaxIncidenceBillInfo getTaxIncidenceBillInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxIncidenceBillInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxIncidenceBillInfo getTaxIncidenceBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxIncidenceBillInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxIncidenceBillInfo getTaxIncidenceBillInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxIncidenceBillInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This overload sits beside the inherited addnew(TaxBaseBillInfo), and Java chooses between
     * them at compile time from the argument's declared type.
     */
    public IObjectPK addnew(TaxIncidenceBillInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxIncidenceBillInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxIncidenceBillInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector goes with the model in one call; nothing is merged or filtered locally.
     */
    public void updatePartial(TaxIncidenceBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared, so EJBRemoteException must be a BOSException or unchecked to
     * be thrown from here.
     */
    public void updateBigObject(IObjectPK pk, TaxIncidenceBillInfo model) throws BOSException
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
     * This array delete overrides TaxBaseBill.delete(IObjectPK[]) and returns nothing, unlike the
     * filter and string forms further down.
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
     * The sorter is forwarded with the filter, so any ordering of the returned keys comes from the
     * controller.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sic);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxIncidenceBillCollection getTaxIncidenceBillCollection() throws BOSException
    {
        try {
            return getController().getTaxIncidenceBillCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The EntityViewInfo is passed straight through, and the collection comes back as the
     * controller built it.
     */
    public TaxIncidenceBillCollection getTaxIncidenceBillCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxIncidenceBillCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxIncidenceBillCollection getTaxIncidenceBillCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxIncidenceBillCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filterInfo) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filterInfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The text in strWhere is forwarded unparsed, and the returned key array is the controller's
     * result.
     */
    public IObjectPK[] delete(String strWhere) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), strWhere);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
