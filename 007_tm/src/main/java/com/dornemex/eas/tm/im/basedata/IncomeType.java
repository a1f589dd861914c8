/*
 * Client-side business object for income types. Apart from the constructors and getType, each
 * public method gets the controller through getController and forwards the call to it. It passes
 * the object's context first, followed by the caller's arguments, and returns the controller's
 * result unchanged. The class adds no logic beyond this forwarding and the conversion of
 * RemoteException into EJBRemoteException. Besides the usual exists, read, add, update, delete and
 * collection queries, it forwards type id lookups and batch delete, activate and deactivate
 * requests.
 */
package com.dornemex.eas.tm.im.basedata;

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
import com.dornemex.eas.tm.im.basedata.app.IncomeTypeController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public class IncomeType extends CoreBillBase implements IIncomeType
{
    /**
     * Both constructors make the same registerInterface call, so an instance built with or without
     * a Context is registered under IIncomeType in the same way.
     */
    public IncomeType()
    {
        super();
        registerInterface(IIncomeType.class, this);
    }
    public IncomeType(Context ctx)
    {
        super(ctx);
        registerInterface(IIncomeType.class, this);
    }
    /**
     * Returns the same type string that IncomeTypeFactory uses to create instances, so the two
     * must change together or they will name different types. A new BOSObjectType is built on
     * every call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("B7EDE389");
    }
    /**
     * Casts the framework's business controller, so a controller that is not an
     * IncomeTypeController fails with ClassCastException rather than BOSException. Every method
     * calls this afresh, and no controller reference is kept in a field.
     */
    private IncomeTypeController getController() throws BOSException
    {
        return (IncomeTypeController)getBizController();
    }
    /**
     * The location is passed here as a String id, while getTypeIdbyNumber takes an int code, so
     * the two parameters are not interchangeable.
     */
    public Set getTypeId(String locationId) throws BOSException, EASBizException
    {
        try {
            return getController().getTypeId(getContext(), locationId);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public String getTypeIdbyNumber(String number,int locationCode) throws BOSException, EASBizException
    {
        try {
            return getController().getTypeIdbyNumber(getContext(), number,locationCode);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }    
    /**
     * batchDelete, setActive and setUnActive each take a list and return the controller's list as
     * it is. What the returned list holds is left to the controller.
     */
    public ArrayList batchDelete(ArrayList arrayDelID) throws BOSException, EASBizException
    {
        try {
            return getController().batchDelete(getContext(), arrayDelID);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public ArrayList setActive(ArrayList arrayID) throws BOSException, EASBizException
    {
        try {
            return getController().setActive(getContext(), arrayID);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public ArrayList setUnActive(ArrayList arrayID) throws BOSException, EASBizException
    {
        try {
            return getController().setUnActive(getContext(), arrayID);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
	/**
	 * The three exists overloads locate the object by primary key, by FilterInfo or by an OQL
	 * string, and each only reports whether a match is present.
	 */
	public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
	/**
	 * The overloads differ only in how the object is located: by key, by key together with a
	 * SelectorItemCollection, or by an OQL string.
	 */
	public IncomeTypeInfo getIncomeTypeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeTypeInfo(getContext(), pk);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IncomeTypeInfo getIncomeTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeTypeInfo(getContext(), pk, selector);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IncomeTypeInfo getIncomeTypeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeTypeInfo(getContext(), oql);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Returns the key the controller assigns. The overload below takes a key chosen by the caller
     * and returns nothing.
     */
    public IObjectPK addnew(IncomeTypeInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void addnew(IObjectPK pk, IncomeTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void update(IObjectPK pk, IncomeTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Unlike update, this takes no separate key and passes a SelectorItemCollection along with the
     * model.
     */
    public void updatePartial(IncomeTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Declares only BOSException, so the controller's updateBigObject cannot throw the checked
     * EASBizException either, or this call would not compile.
     */
    public void updateBigObject(IObjectPK pk, IncomeTypeInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The getPKList overloads return keys, not objects: every key, the keys matching an OQL
     * string, or the keys matching a filter together with a sorter.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The collection queries declare only BOSException. The no-argument form sends nothing but the
     * context, and the others add an EntityViewInfo or an OQL string.
     */
    public IncomeTypeCollection getIncomeTypeCollection() throws BOSException
    {
        try {
            return getController().getIncomeTypeCollection(getContext());
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IncomeTypeCollection getIncomeTypeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getIncomeTypeCollection(getContext(), view);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IncomeTypeCollection getIncomeTypeCollection(String oql) throws BOSException
    {
        try {
            return getController().getIncomeTypeCollection(getContext(), oql);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Delete by filter or by OQL returns the keys the controller reports, whereas delete by a
     * single key or by a key array returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Returns whatever IObjectValue the controller hands back, which is not necessarily the same
     * object that was passed in as model.
     */
    public IObjectValue getRealValue(IObjectValue model) throws BOSException, EASBizException
    {
        try {
            return getController().getRealValue(getContext(), model);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
