/*
 * Client-side business object for property estate certificate entries. Each query method fetches
 * PropertyEstateCerEntryController through getBizController, passes along the object's context
 * from getContext, and returns whatever the controller gives back. A RemoteException from the
 * controller is wrapped in EJBRemoteException, so callers never see that checked exception.
 * Single-entry lookups can also throw EASBizException, while collection queries declare only
 * BOSException. getType reports the same type key that PropertyEstateCerEntryFactory uses.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.cloud.app.PropertyEstateCerEntryController;

import java.rmi.RemoteException;

public class PropertyEstateCerEntry extends CoreBillEntryBase implements IPropertyEstateCerEntry
{
    public PropertyEstateCerEntry()
    {
        super();
        // Both constructors make this same registerInterface call, so an instance is registered
        // under IPropertyEstateCerEntry whether or not it was built with a Context.
        registerInterface(IPropertyEstateCerEntry.class, this);
    }
    public PropertyEstateCerEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IPropertyEstateCerEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is created on every call, keyed the same as in
        // PropertyEstateCerEntryFactory.
        return new BOSObjectType("AB6C66D7");
    }
    private PropertyEstateCerEntryController getController() throws BOSException
    {
        // Casts the inherited controller; if getBizController returns some other controller type,
        // the cast fails with ClassCastException on the first query.
        return (PropertyEstateCerEntryController)getBizController();
    }

	/**
	 * Looks up one entry by primary key. The selector and OQL overloads below follow the same
	 * pattern of delegating to the controller and wrapping RemoteException.
	 */
	public PropertyEstateCerEntryInfo getPropertyEstateCerEntryInfo(IObjectPK pk) throws BOSException, EASBizException {
		try {
			return getController().getPropertyEstateCerEntryInfo(getContext(), pk);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * The selector is handed to the controller unchanged, along with the key.
	 */
	public PropertyEstateCerEntryInfo getPropertyEstateCerEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
		try {
			return getController().getPropertyEstateCerEntryInfo(getContext(), pk, selector);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * Single-entry lookup driven by an OQL string instead of a key.
	 */
	public PropertyEstateCerEntryInfo getPropertyEstateCerEntryInfo(String oql) throws BOSException, EASBizException {
		try {
			return getController().getPropertyEstateCerEntryInfo(getContext(), oql);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * The three collection queries take nothing, an EntityViewInfo, or an OQL string, and each
	 * passes its argument straight to the controller along with the context.
	 */
	public PropertyEstateCerEntryCollection getPropertyEstateCerEntryCollection() throws BOSException {
		try {
			return getController().getPropertyEstateCerEntryCollection(getContext());
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	public PropertyEstateCerEntryCollection getPropertyEstateCerEntryCollection(EntityViewInfo view) throws BOSException {
		try {
			return getController().getPropertyEstateCerEntryCollection(getContext(), view);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	public PropertyEstateCerEntryCollection getPropertyEstateCerEntryCollection(String oql) throws BOSException {
		try {
			return getController().getPropertyEstateCerEntryCollection(getContext(), oql);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

}
