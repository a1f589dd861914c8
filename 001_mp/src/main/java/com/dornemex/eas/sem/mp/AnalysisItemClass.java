/*
 * Implements IAnalysisItemClass by forwarding collection queries, additions and deletions to
 * AnalysisItemClassController. Every call passes this object's context first, followed by the
 * caller's argument. The controller's result is returned as is. A RemoteException from the
 * controller is converted to EJBRemoteException, which keeps the method signatures free of RMI
 * exceptions.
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
import com.dornemex.eas.sem.mp.app.AnalysisItemClassController;
import java.rmi.RemoteException;

public class AnalysisItemClass extends DataBase implements IAnalysisItemClass
{
    public AnalysisItemClass()
    {
        super();
        // Registration happens in both constructors; a constructor added later has to register
        // under IAnalysisItemClass too.
        registerInterface(IAnalysisItemClass.class, this);
    }
    public AnalysisItemClass(Context ctx)
    {
        super(ctx);
        registerInterface(IAnalysisItemClass.class, this);
    }
    public BOSObjectType getType()
    {
        // Must match the type code string in AnalysisItemClassFactory, which looks up this type by
        // the same value.
        return new BOSObjectType("671DA766");
    }
    private AnalysisItemClassController getController() throws BOSException
    {
        // Casts the framework-provided controller; the wrong controller type surfaces here as
        // ClassCastException.
        return (AnalysisItemClassController)getBizController();
    }
    public AnalysisItemClassCollection getAnalysisItemClassCollection(EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            return getController().getAnalysisItemClassCollection(getContext(), entityviewinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(AnalysisItemClassInfo analysisitemclassinfo) throws BOSException, EASBizException
    {
        try {
            // Returns the primary key the controller assigns to the new record; business-rule
            // failures arrive as EASBizException.
            return getController().addnew(getContext(), analysisitemclassinfo);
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
