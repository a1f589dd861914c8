/*
 * Wraps AutoMakeInvoiceBillController in a DataBase subclass so that callers holding
 * IAutoMakeInvoiceBill can read, add, change and remove its records. Each method obtains the
 * controller through getController and forwards its own arguments, preceded by getContext(), to
 * the controller method with the same name. No state is held between calls: the controller is
 * fetched and cast every time. RemoteException is the only exception caught, and it is rethrown as
 * EJBRemoteException. Registration against IAutoMakeInvoiceBill happens in both constructors,
 * right after the superclass constructor runs.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;
import org.apache.log4j.Logger;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.basedata.app.AutoMakeInvoiceBillController;

/**
 * The class relies on DataBase for getBizController, getContext and registerInterface.
 */
public class AutoMakeInvoiceBill extends DataBase implements IAutoMakeInvoiceBill
{
    /**
     * Builds the object without a Context. Registration still runs, so this form and the Context
     * form register the same way.
     */
    public AutoMakeInvoiceBill()
    {
        super();
        registerInterface(IAutoMakeInvoiceBill.class, this);
    }
    /**
     * ctx goes only to the DataBase constructor; methods below read it back through getContext()
     * at call time.
     */
    public AutoMakeInvoiceBill(Context ctx)
    {
        super(ctx);
        registerInterface(IAutoMakeInvoiceBill.class, this);
    }
    /**
     * Returns a newly built BOSObjectType on each call, always made from the same constant string.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("C7397011");
    }
    /**
     * Performs an unchecked cast on the result of getBizController; a different controller type
     * surfaces as ClassCastException at the first forwarded call.
     */
    private AutoMakeInvoiceBillController getController() throws BOSException
    {
        return (AutoMakeInvoiceBillController)getBizController();
    }
    /**
     * exists can take a key, a FilterInfo or an OQL string. All three return the controller's
     * answer without change.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // EJBRemoteException fits the declared throws clause, so it is either a subtype of
            // BOSException or EASBizException, or unchecked. Each method below converts
            // RemoteException in the same way.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The info object is returned exactly as the controller gives it, including a null result,
     * since nothing here checks it.
     */
    public AutoMakeInvoiceBillInfo getAutoMakeInvoiceBillInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoMakeInvoiceBillInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AutoMakeInvoiceBillInfo getAutoMakeInvoiceBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoMakeInvoiceBillInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AutoMakeInvoiceBillInfo getAutoMakeInvoiceBillInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoMakeInvoiceBillInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key that the controller assigns. The pk-taking overload that follows lets the
     * caller fix the key and returns void.
     */
    public IObjectPK addnew(AutoMakeInvoiceBillInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, AutoMakeInvoiceBillInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update identifies the record by pk, whereas updatePartial passes only the model and
     * selector, so the model must carry the identity there.
     */
    public void update(IObjectPK pk, AutoMakeInvoiceBillInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(AutoMakeInvoiceBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares BOSException alone, without the EASBizException that update declares.
     */
    public void updateBigObject(IObjectPK pk, AutoMakeInvoiceBillInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * delete with one key and delete with a key array return nothing. The FilterInfo and OQL forms
     * return the key array produced by the controller.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends only the context, so the controller alone decides which keys are listed.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Both filter and sorter go to the controller unchanged; no defaults are put in place of null
     * values here.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection getters declare only BOSException. The three forms differ by passing nothing
     * extra, an EntityViewInfo or an OQL string.
     */
    public AutoMakeInvoiceBillCollection getAutoMakeInvoiceBillCollection() throws BOSException
    {
        try {
            return getController().getAutoMakeInvoiceBillCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AutoMakeInvoiceBillCollection getAutoMakeInvoiceBillCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getAutoMakeInvoiceBillCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AutoMakeInvoiceBillCollection getAutoMakeInvoiceBillCollection(String oql) throws BOSException
    {
        try {
            return getController().getAutoMakeInvoiceBillCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
