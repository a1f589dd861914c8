/*
 * Gives callers the IAutoIncomeInvoiceScheme operations on scheme records and forwards each one to
 * an AutoIncomeInvoiceSchemeController. Every method gets the controller through getController,
 * adds the Context from getContext, calls the method of the same name and returns its result
 * unchanged. A RemoteException is rethrown as EJBRemoteException; BOSException and EASBizException
 * are not caught. Apart from what DataBase holds, no state is kept, so the methods do not depend
 * on each other's call order.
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
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;
import org.apache.log4j.Logger;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.basedata.app.AutoIncomeInvoiceSchemeController;

/**
 * Extends DataBase rather than a bill-entry base, but keeps the same pattern of forwarding to a
 * controller as the entry classes.
 */
public class AutoIncomeInvoiceScheme extends DataBase implements IAutoIncomeInvoiceScheme
{
    /**
     * Calls the DataBase constructor before registering this object under
     * IAutoIncomeInvoiceScheme.
     */
    public AutoIncomeInvoiceScheme()
    {
        super();
        registerInterface(IAutoIncomeInvoiceScheme.class, this);
    }
    /**
     * Same registration, with the Context handed to DataBase instead of relying on its no-argument
     * constructor.
     */
    public AutoIncomeInvoiceScheme(Context ctx)
    {
        super(ctx);
        registerInterface(IAutoIncomeInvoiceScheme.class, this);
    }
    /**
     * Returns a new BOSObjectType built from a fixed string each time, rather than a cached one.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("33FF8C94");
    }
    /**
     * Casts getBizController's result; any other controller type causes a ClassCastException that
     * no method here catches.
     */
    private AutoIncomeInvoiceSchemeController getController() throws BOSException
    {
        return (AutoIncomeInvoiceSchemeController)getBizController();
    }
    /**
     * Reports whether the controller has a scheme stored under this key.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // Only RemoteException is converted; BOSException and EASBizException from the
            // controller are left to propagate as declared.
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Forwards the filter untouched, so an empty or null filter is judged by the controller.
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Forwards the query text without parsing or checking it.
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Loads the complete scheme for the key.
     */
    public AutoIncomeInvoiceSchemeInfo getAutoIncomeInvoiceSchemeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoIncomeInvoiceSchemeInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Loads the scheme for the key, limited to the properties the selector names.
     */
    public AutoIncomeInvoiceSchemeInfo getAutoIncomeInvoiceSchemeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoIncomeInvoiceSchemeInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Resolves one scheme from a query string instead of a key.
     */
    public AutoIncomeInvoiceSchemeInfo getAutoIncomeInvoiceSchemeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoIncomeInvoiceSchemeInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Inserts the scheme and returns the key the controller assigns.
     */
    public IObjectPK addnew(AutoIncomeInvoiceSchemeInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Inserts under a key the caller already has, so nothing is returned.
     */
    public void addnew(IObjectPK pk, AutoIncomeInvoiceSchemeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Overwrites the scheme stored at pk with the model's values.
     */
    public void update(IObjectPK pk, AutoIncomeInvoiceSchemeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Updates only the selected properties; the record is found from the model, since no key
     * argument is passed.
     */
    public void updatePartial(AutoIncomeInvoiceSchemeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so the controller's updateBigObject cannot throw the checked
     * EASBizException that update allows.
     */
    public void updateBigObject(IObjectPK pk, AutoIncomeInvoiceSchemeInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes a single scheme by key.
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
     * Returns every scheme key with no filter or ordering.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the keys matching the query text.
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Applies the filter, then orders the resulting keys with the sorter.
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
     * Loads all schemes into one collection; the collection getters declare only BOSException.
     */
    public AutoIncomeInvoiceSchemeCollection getAutoIncomeInvoiceSchemeCollection() throws BOSException
    {
        try {
            return getController().getAutoIncomeInvoiceSchemeCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Loads the schemes the view describes.
     */
    public AutoIncomeInvoiceSchemeCollection getAutoIncomeInvoiceSchemeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getAutoIncomeInvoiceSchemeCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Loads the schemes matched by the query text.
     */
    public AutoIncomeInvoiceSchemeCollection getAutoIncomeInvoiceSchemeCollection(String oql) throws BOSException
    {
        try {
            return getController().getAutoIncomeInvoiceSchemeCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes all schemes matching the filter and returns the key array the controller reports.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes by query text and likewise returns the controller's key array.
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes the schemes with the listed keys, returning nothing, unlike the filter and query
     * forms.
     */
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
