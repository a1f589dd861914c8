/*
 * Gives full create, read, update and delete access to TaxPlate data, plus cancel and
 * cancelCancel, by forwarding every call to a TaxPlateController. Each method gets the controller
 * through getController, puts the Context from the DataBase parent in front of its own arguments,
 * and returns the controller's result unchanged or returns nothing. No method changes its
 * arguments or checks them for null, so all validation and persistence happen in the controller.
 * Every RemoteException is rethrown as EJBRemoteException, so callers never see RemoteException.
 * The class keeps no fields, so any ordering between calls, such as cancel before cancelCancel, is
 * up to the caller and the controller.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.sql.SQLException;
import org.apache.log4j.Logger;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.basedata.app.TaxPlateController;

/**
 * Extends DataBase instead of ObjectBase, and the constructors register this object under
 * ITaxPlate once the DataBase constructor has run.
 */
public class TaxPlate extends DataBase implements ITaxPlate
{
    public TaxPlate()
    {
        super();
        registerInterface(ITaxPlate.class, this);
    }
    /**
     * Passes ctx to DataBase; every method reads it back through getContext() when it calls the
     * controller.
     */
    public TaxPlate(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxPlate.class, this);
    }
    /**
     * Builds a new BOSObjectType from a fixed code on each call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("1BEA82B1");
    }
    /**
     * Casts getBizController() to TaxPlateController; a controller of any other type makes this
     * throw ClassCastException, which is not wrapped in EJBRemoteException.
     */
    private TaxPlateController getController() throws BOSException
    {
        return (TaxPlateController)getBizController();
    }
    /**
     * The three exists overloads take a pk, a FilterInfo or an OQL string and return the
     * controller's boolean unchanged.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // The RemoteException is handed to the EJBRemoteException constructor, so the caller
            // gets one of the declared exceptions and never a raw RemoteException; every method
            // below follows the same rule.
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
     * Single-record lookups come in three forms: pk, pk with selector, or OQL. Each forwards its
     * arguments unchanged.
     */
    public TaxPlateInfo getTaxPlateInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxPlateInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector goes to the controller together with pk, and this class makes no change to it.
     */
    public TaxPlateInfo getTaxPlateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxPlateInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Forwards the OQL text without parsing it, so a malformed query fails only in the controller.
     */
    public TaxPlateInfo getTaxPlateInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxPlateInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the IObjectPK that the controller gives for the new record; this class does not
     * build or check the key.
     */
    public IObjectPK addnew(TaxPlateInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike the one-argument addnew, the caller supplies pk and nothing is returned, so the
     * caller already knows the key.
     */
    public void addnew(IObjectPK pk, TaxPlateInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Forwards pk and model together; the two are not compared here, so it is up to the caller to
     * keep them for the same record.
     */
    public void update(IObjectPK pk, TaxPlateInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes no pk, so the controller must find the target record from model itself, and the
     * selector is passed with it unchanged.
     */
    public void updatePartial(TaxPlateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so unlike update it never passes an EASBizException to the
     * caller.
     */
    public void updateBigObject(IObjectPK pk, TaxPlateInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes by a single pk and returns nothing; the overloads further down delete by filter, OQL
     * or an array of keys.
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
     * The getPKList forms return keys only: all keys, keys matching OQL, or keys matching a filter
     * in the order given by sorter.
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
     * Both filter and sorter are forwarded as given; a null in either is not checked here.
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
     * Collection reads declare only BOSException, so EASBizException never comes out of them.
     */
    public TaxPlateCollection getTaxPlateCollection() throws BOSException
    {
        try {
            return getController().getTaxPlateCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The view is handed unchanged to the controller, which applies any filter, selector or sort
     * it holds.
     */
    public TaxPlateCollection getTaxPlateCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxPlateCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection lookup by OQL text, forwarded without checking.
     */
    public TaxPlateCollection getTaxPlateCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxPlateCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the keys the controller reports for the deleted records, so the caller can tell
     * which ones matched filter.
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
     * Like the filter form, but the records to delete are chosen by an OQL string and their keys
     * are returned.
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
     * Deletes every key in pks and returns nothing; an empty or null array is passed on without
     * any check here.
     */
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The model is typed as IObjectValue and not TaxPlateInfo, so the compiler accepts any value
     * object and only the controller can reject the wrong type.
     */
    public void cancel(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        try {
            getController().cancel(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes the same pk and model arguments as cancel and forwards them unchanged; any rule on
     * calling it only after cancel lies with the controller.
     */
    public void cancelCancel(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        try {
            getController().cancelCancel(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
