/*
 * Client-side lookup object for PropertyTaxOtherBackupDataEntry records. Each of its six public
 * lookup methods follows one path: getController casts the framework's business controller, and
 * the call passes getContext() plus the caller's primary key, selector, EntityViewInfo or OQL
 * string. The controller's PropertyTaxOtherBackupDataEntryInfo or
 * PropertyTaxOtherBackupDataEntryCollection is returned as is. The class holds no fields of its
 * own, and any RemoteException from the controller is rethrown as EJBRemoteException.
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
import com.dornemex.eas.tm.td.cloud.app.PropertyTaxOtherBackupDataEntryController;

import java.rmi.RemoteException;

public class PropertyTaxOtherBackupDataEntry extends CoreBillEntryBase implements IPropertyTaxOtherBackupDataEntry
{
    public PropertyTaxOtherBackupDataEntry()
    {
        super();
        // Registration follows the superclass constructor in both forms; only the ctx form
        // receives a Context from the caller.
        registerInterface(IPropertyTaxOtherBackupDataEntry.class, this);
    }
    public PropertyTaxOtherBackupDataEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IPropertyTaxOtherBackupDataEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // Returns a new BOSObjectType per call, from the literal also used in
        // PropertyTaxOtherBackupDataEntryFactory; the two must stay identical.
        return new BOSObjectType("FEB50B18");
    }
    private PropertyTaxOtherBackupDataEntryController getController() throws BOSException
    {
        // Not cached: every lookup fetches the controller again, and a controller of another class
        // makes the cast throw ClassCastException.
        return (PropertyTaxOtherBackupDataEntryController)getBizController();
    }
    /**
     *获取有关实体的详细信息
     */
    public PropertyTaxOtherBackupDataEntryInfo getPropertyTaxOtherBackupDataEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The primary key is forwarded without a null check here.
            return getController().getPropertyTaxOtherBackupDataEntryInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取有关实体的详细信息
     */
    public PropertyTaxOtherBackupDataEntryInfo getPropertyTaxOtherBackupDataEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getPropertyTaxOtherBackupDataEntryInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *根据OQL语句获取有关实体的详细信息
     */
    public PropertyTaxOtherBackupDataEntryInfo getPropertyTaxOtherBackupDataEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // Unlike the key overloads, this single-record lookup takes its criteria as OQL text,
            // which is passed on unparsed.
            return getController().getPropertyTaxOtherBackupDataEntryInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取所有实体集合
     */
    public PropertyTaxOtherBackupDataEntryCollection getPropertyTaxOtherBackupDataEntryCollection() throws BOSException
    {
        try {
            // With no view or OQL, the controller receives only the context.
            return getController().getPropertyTaxOtherBackupDataEntryCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取视图定义中所有实体集合
     */
    public PropertyTaxOtherBackupDataEntryCollection getPropertyTaxOtherBackupDataEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getPropertyTaxOtherBackupDataEntryCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *根据OQL语句获取所有实体集合
     */
    public PropertyTaxOtherBackupDataEntryCollection getPropertyTaxOtherBackupDataEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getPropertyTaxOtherBackupDataEntryCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            // Only RemoteException is wrapped; anything else the controller throws escapes
            // unchanged.
            throw new EJBRemoteException(err);
        }
    }
}
