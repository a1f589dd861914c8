/*
 * Gives read-only access to KPIWarnParamNew records, built on CoreBase. Each method fetches
 * KPIWarnParamNewController, adds the current context, and returns the controller's record or
 * collection unchanged. A RemoteException is rethrown as EJBRemoteException. Single records load
 * by primary key, by key with a selector, or by OQL; collections load by OQL, by view, or
 * unfiltered.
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
import com.dornemex.eas.sem.mp.app.KPIWarnParamNewController;
import java.rmi.RemoteException;

public class KPIWarnParamNew extends CoreBase implements IKPIWarnParamNew
{
    /**
     * Both constructors register this object as IKPIWarnParamNew after the base constructor runs;
     * only the second supplies a Context.
     */
    public KPIWarnParamNew()
    {
        super();
        registerInterface(IKPIWarnParamNew.class, this);
    }
    public KPIWarnParamNew(Context ctx)
    {
        super(ctx);
        registerInterface(IKPIWarnParamNew.class, this);
    }
    public BOSObjectType getType()
    {
        // This is the type code KPIWarnParamNewFactory uses when creating instances.
        return new BOSObjectType("085D5B7D");
    }
    private KPIWarnParamNewController getController() throws BOSException
    {
        // The cast is repeated on each call, with no stored controller.
        return (KPIWarnParamNewController)getBizController();
    }
    public KPIWarnParamNewInfo getKPIWarnParamNewInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector travels with the key to the controller. Single-record loads also
            // declare EASBizException.
            return getController().getKPIWarnParamNewInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIWarnParamNewInfo getKPIWarnParamNewInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIWarnParamNewInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIWarnParamNewInfo getKPIWarnParamNewInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIWarnParamNewInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIWarnParamNewCollection getKPIWarnParamNewCollection(String oql) throws BOSException
    {
        try {
            // Collection loads declare only BOSException, unlike the single-record loads above.
            return getController().getKPIWarnParamNewCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIWarnParamNewCollection getKPIWarnParamNewCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getKPIWarnParamNewCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIWarnParamNewCollection getKPIWarnParamNewCollection() throws BOSException
    {
        try {
            // With no filter argument, the controller receives only the context.
            return getController().getKPIWarnParamNewCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
