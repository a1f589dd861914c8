/*
 * Client-side business object for KPI reference standard values. It forwards each lookup, with
 * getContext() in front, to the KPIRefStandardValueNewController that the framework supplies. A
 * single record comes back as KPIRefStandardValueNewInfo and a list as
 * KPIRefStandardValueNewCollection. Records are chosen by an oid string, by a primary key with or
 * without a selector, by a where string or by a list view. Any RemoteException is rethrown as
 * EJBRemoteException. Like KPIRefValue, it extends CoreBase.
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
import com.dornemex.eas.sem.mp.app.KPIRefStandardValueNewController;
import java.rmi.RemoteException;

public class KPIRefStandardValueNew extends CoreBase implements IKPIRefStandardValueNew
{
    public KPIRefStandardValueNew()
    {
        super();
        // Both constructors register this object under IKPIRefStandardValueNew once super has run.
        registerInterface(IKPIRefStandardValueNew.class, this);
    }
    public KPIRefStandardValueNew(Context ctx)
    {
        super(ctx);
        registerInterface(IKPIRefStandardValueNew.class, this);
    }
    public BOSObjectType getType()
    {
        // KPIRefStandardValueNewFactory uses the same type string, so changing one means changing
        // the other.
        return new BOSObjectType("B5DFC57B");
    }
    private KPIRefStandardValueNewController getController() throws BOSException
    {
        // The cast throws ClassCastException if the framework returns another controller type for
        // this object.
        return (KPIRefStandardValueNewController)getBizController();
    }
    /**
     * Here the String is an oid, not a query, and it goes to the controller as is with no format
     * check.
     */
    public KPIRefStandardValueNewInfo getKPIRefStandardValueNewInfo(String oid) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIRefStandardValueNewInfo(getContext(), oid);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIRefStandardValueNewInfo getKPIRefStandardValueNewInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIRefStandardValueNewInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIRefStandardValueNewInfo getKPIRefStandardValueNewInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIRefStandardValueNewInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The strWhere text passes through unchanged, and an empty or null value is left to the
     * controller.
     */
    public KPIRefStandardValueNewCollection getKPIRefStandardValueNewCollection(String strWhere) throws BOSException
    {
        try {
            return getController().getKPIRefStandardValueNewCollection(getContext(), strWhere);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIRefStandardValueNewCollection getKPIRefStandardValueNewCollection(EntityViewInfo listView) throws BOSException
    {
        try {
            return getController().getKPIRefStandardValueNewCollection(getContext(), listView);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only the context is sent, with no filter.
     */
    public KPIRefStandardValueNewCollection getKPIRefStandardValueNewCollection() throws BOSException
    {
        try {
            return getController().getKPIRefStandardValueNewCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
