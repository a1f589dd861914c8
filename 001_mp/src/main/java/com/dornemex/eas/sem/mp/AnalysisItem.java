/*
 * Serves IAnalysisItem calls for querying, adding and deleting analysis items. Each method fetches
 * the AnalysisItemController from the framework, passes it this object's context and the caller's
 * argument, and returns the result unchanged. A checked RemoteException from the controller is
 * rewrapped, so callers only handle the declared BOS and business exceptions.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.sem.mp.app.AnalysisItemController;
import java.rmi.RemoteException;

public class AnalysisItem extends DataBase implements IAnalysisItem
{
    public AnalysisItem()
    {
        super();
        // Both constructors register this instance under IAnalysisItem, so any new constructor
        // must repeat the registration.
        registerInterface(IAnalysisItem.class, this);
    }
    public AnalysisItem(Context ctx)
    {
        super(ctx);
        registerInterface(IAnalysisItem.class, this);
    }
    public BOSObjectType getType()
    {
        // Same type code string as AnalysisItemFactory uses; change both together or the factory
        // and this class no longer name the same type.
        return new BOSObjectType("1B7917AC");
    }
    private AnalysisItemController getController() throws BOSException
    {
        // The cast only succeeds when the framework supplies an AnalysisItemController for this
        // type; any other controller causes a ClassCastException on every call.
        return (AnalysisItemController)getBizController();
    }
    public AnalysisItemCollection getAnalysisItemCollection(EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            return getController().getAnalysisItemCollection(getContext(), entityviewinfo);
        }
        catch (RemoteException err) {
            // RemoteException is checked but not declared, so it is rethrown wrapped in
            // EJBRemoteException.
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(AnalysisItemInfo analysisiteminfo) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), analysisiteminfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK iobjectpk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), iobjectpk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
