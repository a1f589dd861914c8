/*
 * Reads PropertyRoomCerEntry data for client code by delegating to PropertyRoomCerEntryController,
 * which getController obtains from the framework on each call. Three methods return one
 * PropertyRoomCerEntryInfo, chosen by primary key, by key plus a selector, or by an OQL string.
 * Three return a PropertyRoomCerEntryCollection, either with no criteria, from an EntityViewInfo,
 * or from OQL. Each of the six passes getContext() as the controller's first argument and turns a
 * RemoteException into an EJBRemoteException.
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
import com.dornemex.eas.tm.td.cloud.app.PropertyRoomCerEntryController;

import java.rmi.RemoteException;

public class PropertyRoomCerEntry extends CoreBillEntryBase implements IPropertyRoomCerEntry
{
    public PropertyRoomCerEntry()
    {
        super();
        // Registration under IPropertyRoomCerEntry happens after super(), in the same order in
        // both constructors.
        registerInterface(IPropertyRoomCerEntry.class, this);
    }
    public PropertyRoomCerEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IPropertyRoomCerEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // This literal must match the one in PropertyRoomCerEntryFactory for both to name the same
        // type; a new BOSObjectType is returned per call.
        return new BOSObjectType("6357F3A6");
    }
    private PropertyRoomCerEntryController getController() throws BOSException
    {
        // Called anew by every lookup; a controller of the wrong class makes the cast throw
        // ClassCastException.
        return (PropertyRoomCerEntryController)getBizController();
    }
    /**
     *获取有关实体的详细信息
     */
    public PropertyRoomCerEntryInfo getPropertyRoomCerEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getPropertyRoomCerEntryInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取有关实体的详细信息
     */
    public PropertyRoomCerEntryInfo getPropertyRoomCerEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is passed through untouched; this class doesn't inspect it or supply a
            // default.
            return getController().getPropertyRoomCerEntryInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *根据OQL语句获取有关实体的详细信息
     */
    public PropertyRoomCerEntryInfo getPropertyRoomCerEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text is forwarded as given, with no check here for null or empty strings.
            return getController().getPropertyRoomCerEntryInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取所有实体集合
     */
    public PropertyRoomCerEntryCollection getPropertyRoomCerEntryCollection() throws BOSException
    {
        try {
            return getController().getPropertyRoomCerEntryCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取视图定义中所有实体集合
     */
    public PropertyRoomCerEntryCollection getPropertyRoomCerEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getPropertyRoomCerEntryCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *根据OQL语句获取所有实体集合
     */
    public PropertyRoomCerEntryCollection getPropertyRoomCerEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getPropertyRoomCerEntryCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
