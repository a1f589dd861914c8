/*
 * Client-side facade for the SpecificInformation bill: every operation fetches the business
 * controller, passes this object's context as the first argument, and returns the controller's
 * result unchanged. The only translation is of java.rmi.RemoteException into EJBRemoteException,
 * so callers see the BOS exception type instead of the RMI checked one. No state is held here
 * beyond the CoreBillBase parent, and getController is called anew in every method, so any caching
 * is up to getBizController.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.eas.tm.im.app.SpecificInformationController;

public class SpecificInformation extends CoreBillBase implements ISpecificInformation
{
    /**
     * Both constructors register this instance as the ISpecificInformation implementation right
     * after the parent is built; this one gives the parent no Context.
     */
    public SpecificInformation()
    {
        super();
        registerInterface(ISpecificInformation.class, this);
    }
    /**
     * Same registration, but the parent is built with ctx.
     */
    public SpecificInformation(Context ctx)
    {
        super(ctx);
        registerInterface(ISpecificInformation.class, this);
    }
    /**
     * Each call builds a fresh BOSObjectType from the same fixed identifier string.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("5E6919D3");
    }
    /**
     * Casts whatever getBizController returns; if it is not a SpecificInformationController the
     * cast throws ClassCastException, which none of the methods here catch.
     */
    private SpecificInformationController getController() throws BOSException
    {
        return (SpecificInformationController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is picked (by key, filter object or
     * query string), and each answers with the controller's boolean.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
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
     * Loads one record by key; the next overload also forwards a selector as given, and the third
     * picks the record by query string.
     */
    public SpecificInformationInfo getSpecificInformationInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getSpecificInformationInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationInfo getSpecificInformationInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getSpecificInformationInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationInfo getSpecificInformationInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getSpecificInformationInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller hands back for the new record, whereas the two-argument form
     * below supplies the key itself and returns nothing.
     */
    public IObjectPK addnew(SpecificInformationInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, SpecificInformationInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, SpecificInformationInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector travels with the model to the controller, which decides what it covers.
     */
    public void updatePartial(SpecificInformationInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Its throws clause names only BOSException, not EASBizException as update does.
     */
    public void updateBigObject(IObjectPK pk, SpecificInformationInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Removes one record by key; the overloads at the end remove by filter, by query or by an
     * array of keys.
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
     * Returns keys only; the overloads add a query string or a filter with a sorter, both
     * forwarded untouched.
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection loaders declare only BOSException; this form passes neither a view nor a
     * query.
     */
    public SpecificInformationCollection getSpecificInformationCollection() throws BOSException
    {
        try {
            return getController().getSpecificInformationCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationCollection getSpecificInformationCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getSpecificInformationCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationCollection getSpecificInformationCollection(String oql) throws BOSException
    {
        try {
            return getController().getSpecificInformationCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter and query deletions pass back the key array the controller returns, while the array
     * form below returns nothing.
     */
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
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
