/*
 * Serves IAnalysisItemEntry calls by passing them to AnalysisItemEntryController together with
 * this object's context. The operations are a collection query by entity view, addnew and delete
 * by primary key. Controller results come back unchanged. A RemoteException is rewrapped as
 * EJBRemoteException, so callers only see the declared exception types.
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
import com.dornemex.eas.sem.mp.app.AnalysisItemEntryController;
import java.rmi.RemoteException;

public class AnalysisItemEntry extends DataBase implements IAnalysisItemEntry
{
    public AnalysisItemEntry()
    {
        super();
        registerInterface(IAnalysisItemEntry.class, this);
    }
    public AnalysisItemEntry(Context ctx)
    {
        super(ctx);
        // Registration is done in each constructor, so the object answers as IAnalysisItemEntry
        // however it is built; a new constructor must do the same.
        registerInterface(IAnalysisItemEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // Same type code string as AnalysisItemEntryFactory; both must change together.
        return new BOSObjectType("A6F67ECF");
    }
    private AnalysisItemEntryController getController() throws BOSException
    {
        // Cast of the framework's controller; the wrong controller type fails here.
        return (AnalysisItemEntryController)getBizController();
    }
    public AnalysisItemEntryCollection getAnalysisItemEntryCollection(EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            return getController().getAnalysisItemEntryCollection(getContext(), entityviewinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(AnalysisItemEntryInfo analysisitementryinfo) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), analysisitementryinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletion is delegated entirely; whether a missing key raises an error is up to the
     * controller.
     */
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
