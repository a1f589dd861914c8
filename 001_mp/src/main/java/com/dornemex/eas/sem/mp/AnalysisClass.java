/*
 * Gives client code access to analysis classes. Each public operation fetches the business
 * controller, passes it the current context together with the caller's argument, and returns the
 * controller's result. A RemoteException from the controller call is rewrapped as
 * EJBRemoteException, so RemoteException itself never escapes these methods.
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
import com.dornemex.eas.sem.mp.app.AnalysisClassController;
import java.rmi.RemoteException;

public class AnalysisClass extends DataBase implements IAnalysisClass
{
    public AnalysisClass()
    {
        super();
        // Both constructors register this instance under IAnalysisClass; any new constructor
        // should do the same.
        registerInterface(IAnalysisClass.class, this);
    }
    public AnalysisClass(Context ctx)
    {
        super(ctx);
        registerInterface(IAnalysisClass.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("B9D664DB");
    }
    private AnalysisClassController getController() throws BOSException
    {
        // Casts the inherited controller to AnalysisClassController; a controller of another type
        // makes every operation below fail with ClassCastException.
        return (AnalysisClassController)getBizController();
    }
    public AnalysisClassCollection getAnalysisClassCollection(EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            return getController().getAnalysisClassCollection(getContext(), entityviewinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(AnalysisClassInfo analysisclassinfo) throws BOSException, EASBizException
    {
        try {
            // Returns whatever primary key the controller assigns to the new record.
            return getController().addnew(getContext(), analysisclassinfo);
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
