/*
 * Gives callers an ITaxClassificationCode object that forwards each read, batch delete and
 * import-completion call to a TaxClassificationCodeController obtained from the framework. Every
 * call carries this object's context as its first argument. Both constructors register the object
 * under ITaxClassificationCode. Each forwarding method catches only RemoteException and rethrows
 * it wrapped in EJBRemoteException, so BOSException and EASBizException from the controller reach
 * the caller unchanged. getType returns the same type string that TaxClassificationCodeFactory
 * uses to create instances.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.TreeBase;
import com.dornemex.eas.tm.im.app.TaxClassificationCodeController;

import java.rmi.RemoteException;
import java.util.ArrayList;

public class TaxClassificationCode extends TreeBase implements ITaxClassificationCode
{
    public TaxClassificationCode()
    {
        super();
        // Registration runs after super(), so the base object exists before it is bound to the
        // interface. Both constructors do this, so an instance made either way can be reached as
        // ITaxClassificationCode.
        registerInterface(ITaxClassificationCode.class, this);
    }
    public TaxClassificationCode(Context ctx)
    {
        // ctx goes to the base class; each forwarding method later sends getContext() to the
        // controller.
        super(ctx);
        registerInterface(ITaxClassificationCode.class, this);
    }
    public BOSObjectType getType()
    {
        // Must stay equal to the literal in TaxClassificationCodeFactory, which creates instances
        // from this same value; changing only one makes the factory and this object disagree.
        return new BOSObjectType("3A2CC8F7");
    }
    private TaxClassificationCodeController getController() throws BOSException
    {
        // The cast assumes the framework supplied a TaxClassificationCodeController; any other
        // controller class fails here with ClassCastException before any call is made.
        return (TaxClassificationCodeController)getBizController();
    }
    @Override
    public TaxClassificationCodeInfo getTaxClassificationCodeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The three single-record overloads differ only in how the record is chosen: by key,
            // by key plus a selector, or by an OQL string. Each passes its arguments to the
            // controller unchanged, after the context.
            return getController().getTaxClassificationCodeInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            // Only the remote-transport failure is converted; the exceptions declared in the
            // signature propagate as thrown.
            throw new EJBRemoteException(e);
        }
    }
    @Override
    public TaxClassificationCodeInfo getTaxClassificationCodeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxClassificationCodeInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    @Override
    public TaxClassificationCodeInfo getTaxClassificationCodeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxClassificationCodeInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    @Override
    public TaxClassificationCodeCollection getTaxClassificationCodeCollection() throws BOSException
    {
        try {
            // The collection reads mirror the single-record overloads but declare only
            // BOSException, so a RemoteException is the only other failure handled here.
            return getController().getTaxClassificationCodeCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    @Override
    public TaxClassificationCodeCollection getTaxClassificationCodeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxClassificationCodeCollection(getContext(), view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    @Override
    public TaxClassificationCodeCollection getTaxClassificationCodeCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxClassificationCodeCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

    @Override
	public ArrayList batchDelete(ArrayList pks) throws BOSException, EASBizException
    {
        try {
            // The raw ArrayList of keys goes to the controller as given, and the list it returns
            // is passed back without inspection.
            return getController().batchDelete(getContext(), pks);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    @Override
 	public void importComplete() throws BOSException, EASBizException
    {
        try {
            // Takes nothing beyond the context; it only signals the controller, so any work it
            // starts runs there.
            getController().importComplete(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
