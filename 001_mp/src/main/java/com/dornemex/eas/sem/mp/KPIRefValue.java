/*
 * Client-side business object for KPI reference values. Each lookup adds the current context from
 * getContext() and forwards to the KPIRefValueController that the framework supplies. A single
 * record comes back as KPIRefValueInfo and a list as KPIRefValueCollection. Records are chosen by
 * primary key, by key with a selector, by oid string, by where string or by list view. A
 * RemoteException from the controller is always rethrown as EJBRemoteException, so callers never
 * catch it directly.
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
import com.dornemex.eas.sem.mp.app.KPIRefValueController;
import java.rmi.RemoteException;

public class KPIRefValue extends CoreBase implements IKPIRefValue
{
    public KPIRefValue()
    {
        super();
        // Registration under IKPIRefValue runs in both constructors after super.
        registerInterface(IKPIRefValue.class, this);
    }
    public KPIRefValue(Context ctx)
    {
        super(ctx);
        registerInterface(IKPIRefValue.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1C987A2");
    }
    private KPIRefValueController getController() throws BOSException
    {
        // A controller of any other class makes this cast throw ClassCastException.
        return (KPIRefValueController)getBizController();
    }
    public KPIRefValueInfo getKPIRefValueInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIRefValueInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIRefValueInfo getKPIRefValueInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector goes to the controller unchanged, together with the key.
            return getController().getKPIRefValueInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIRefValueInfo getKPIRefValueInfo(String oid) throws BOSException, EASBizException
    {
        try {
            // Here the String is an oid, not a query, and it goes to the controller as is.
            return getController().getKPIRefValueInfo(getContext(), oid);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIRefValueCollection getKPIRefValueCollection(String strWhere) throws BOSException
    {
        try {
            // The strWhere text is forwarded unchanged, and a null or empty value is not checked
            // here.
            return getController().getKPIRefValueCollection(getContext(), strWhere);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIRefValueCollection getKPIRefValueCollection(EntityViewInfo listView) throws BOSException
    {
        try {
            return getController().getKPIRefValueCollection(getContext(), listView);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIRefValueCollection getKPIRefValueCollection() throws BOSException
    {
        try {
            // Only the context is sent, so no filter is applied on this side.
            return getController().getKPIRefValueCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
