/*
 * Gives client code access to analysis class entries, in the same way AnalysisClass does for
 * analysis classes. Listing, adding and deleting each obtain the AnalysisClassEntryController,
 * pass it the current context plus the caller's argument, and rewrap any RemoteException as
 * EJBRemoteException. Its type key matches the one AnalysisClassEntryFactory uses to create
 * instances, so the two must change together.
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
import com.dornemex.eas.sem.mp.app.AnalysisClassEntryController;
import java.rmi.RemoteException;

public class AnalysisClassEntry extends DataBase implements IAnalysisClassEntry
{
    public AnalysisClassEntry()
    {
        super();
        // Registration under IAnalysisClassEntry happens in both constructors; a new constructor
        // needs it too.
        registerInterface(IAnalysisClassEntry.class, this);
    }
    public AnalysisClassEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IAnalysisClassEntry.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("6809DF3F");
    }
    private AnalysisClassEntryController getController() throws BOSException
    {
        return (AnalysisClassEntryController)getBizController();
    }
    public AnalysisClassEntryCollection getAnalysisClassEntryCollection(EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            // The EntityViewInfo is forwarded unchanged, and the controller's collection is
            // returned as is.
            return getController().getAnalysisClassEntryCollection(getContext(), entityviewinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(AnalysisClassEntryInfo analysisclassentryinfo) throws BOSException, EASBizException
    {
        try {
            // Returns the primary key the controller produces for the new entry.
            return getController().addnew(getContext(), analysisclassentryinfo);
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
