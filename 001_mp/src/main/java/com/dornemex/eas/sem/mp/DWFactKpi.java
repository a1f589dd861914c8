/*
 * Implements IDWFactKpi with add, delete by key or by OQL, and collection queries. Each is
 * forwarded with the current Context to a DWFactKpiController. A RemoteException is rethrown as
 * EJBRemoteException, while BOSException and EASBizException pass through. The getType literal
 * ties this class to DWFactKpiFactory.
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
import com.dornemex.eas.sem.mp.app.DWFactKpiController;
import java.rmi.RemoteException;

public class DWFactKpi extends DataBase implements IDWFactKpi
{
    public DWFactKpi()
    {
        super();
        // Both constructors register IDWFactKpi after super, so the registration happens whichever
        // constructor runs.
        registerInterface(IDWFactKpi.class, this);
    }
    public DWFactKpi(Context ctx)
    {
        super(ctx);
        registerInterface(IDWFactKpi.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("D128A74F");
    }
    private DWFactKpiController getController() throws BOSException
    {
        // Throws ClassCastException if the framework returns another controller type.
        return (DWFactKpiController)getBizController();
    }
    public IObjectPK addnew(DWFactKpiInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes a single record by key. Passing a null literal needs a cast, because the String
     * overload below is equally applicable.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DWFactKpiCollection getDWFactKpiCollection(EntityViewInfo viewInfo) throws BOSException
    {
        try {
            return getController().getDWFactKpiCollection(getContext(), viewInfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key array produced by the controller for this OQL delete.
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
