/*
 * Gives read-only access to KPIValueRefStandardValue records, built on CoreBase. Every method
 * fetches KPIValueRefStandardValueController, adds the current context, and returns the
 * controller's single record or collection unchanged. A RemoteException from the controller
 * becomes EJBRemoteException, so only BOS and business exceptions reach callers. Single records
 * load by primary key, by key with a selector, or by OQL; collections load unfiltered, by view or
 * by OQL.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.sem.mp.app.KPIValueRefStandardValueController;
import java.rmi.RemoteException;

public class KPIValueRefStandardValue extends CoreBase implements IKPIValueRefStandardValue
{
    /**
     * Both constructors register this object under IKPIValueRefStandardValue once the base
     * constructor has run; only the second supplies a Context.
     */
    public KPIValueRefStandardValue()
    {
        super();
        registerInterface(IKPIValueRefStandardValue.class, this);
    }
    public KPIValueRefStandardValue(Context ctx)
    {
        super(ctx);
        registerInterface(IKPIValueRefStandardValue.class, this);
    }
    public BOSObjectType getType()
    {
        // This is the type code KPIValueRefStandardValueFactory passes when creating instances.
        return new BOSObjectType("BA590DEE");
    }
    private KPIValueRefStandardValueController getController() throws BOSException
    {
        // The cast is repeated on every call; the controller is never kept in a field.
        return (KPIValueRefStandardValueController)getBizController();
    }
    public KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Single-record loads declare EASBizException as well as BOSException, while the
            // collection loads below declare only BOSException.
            return getController().getKPIValueRefStandardValueInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same as the key-only load, with the selector forwarded to the controller.
            return getController().getKPIValueRefStandardValueInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIValueRefStandardValueInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection() throws BOSException
    {
        try {
            // With no filter argument, the controller receives only the context.
            return getController().getKPIValueRefStandardValueCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The view is passed on unchanged and only the controller interprets it.
            return getController().getKPIValueRefStandardValueCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection(String oql) throws BOSException
    {
        try {
            return getController().getKPIValueRefStandardValueCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
