/*
 * Lets client code look up PropertyRentalEntry records. Each lookup method casts the framework's
 * business controller to PropertyRentalEntryController, hands it getContext() followed by the
 * caller's key, selector, view or OQL text, and returns the controller's PropertyRentalEntryInfo
 * or PropertyRentalEntryCollection as it comes back. The class keeps no fields of its own. Every
 * lookup method catches RemoteException and throws EJBRemoteException in its place, so that
 * checked exception never leaves these methods.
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
import com.dornemex.eas.tm.td.cloud.app.PropertyRentalEntryController;

import java.rmi.RemoteException;

public class PropertyRentalEntry extends CoreBillEntryBase implements IPropertyRentalEntry
{
    public PropertyRentalEntry()
    {
        super();
        // Both constructors end by registering this instance under IPropertyRentalEntry, so
        // whichever one is used, registration happens only after the superclass constructor has
        // run.
        registerInterface(IPropertyRentalEntry.class, this);
    }
    public PropertyRentalEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IPropertyRentalEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is made on every call from the same literal that
        // PropertyRentalEntryFactory passes to BOSObjectFactory; changing one copy alone would
        // make them name different types.
        return new BOSObjectType("000148E5");
    }
    private PropertyRentalEntryController getController() throws BOSException
    {
        // The cast throws ClassCastException if getBizController returns a controller of any other
        // type.
        return (PropertyRentalEntryController)getBizController();
    }
    /**
     *获取有关实体的详细信息
     */
    public PropertyRentalEntryInfo getPropertyRentalEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getPropertyRentalEntryInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            // Only RemoteException is converted; anything else thrown by the controller call
            // propagates unchanged.
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取有关实体的详细信息
     */
    public PropertyRentalEntryInfo getPropertyRentalEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getPropertyRentalEntryInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *根据OQL语句获取有关实体的详细信息
     */
    public PropertyRentalEntryInfo getPropertyRentalEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPropertyRentalEntryInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取所有实体集合
     */
    public PropertyRentalEntryCollection getPropertyRentalEntryCollection() throws BOSException
    {
        try {
            return getController().getPropertyRentalEntryCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取视图定义中所有实体集合
     */
    public PropertyRentalEntryCollection getPropertyRentalEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getPropertyRentalEntryCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *根据OQL语句获取所有实体集合
     */
    public PropertyRentalEntryCollection getPropertyRentalEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getPropertyRentalEntryCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
