/*
 * Server-side base for the AnalysisClassEntry controller. It exposes a collection read, an add and
 * a delete, each run through one service pipeline around a protected DataBaseControllerBean
 * worker. A ServiceContext is built from a per-operation metadata key and the arguments, and the
 * before-hooks run. The worker runs only if no break was signalled, then the after-hooks run, and
 * service state is cleaned up in every case. The DataBase, ObjectBase and CoreBase collection
 * getters are thin re-typings of the typed read.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.sem.mp.AnalysisClassEntryCollection;
import com.dornemex.eas.sem.mp.AnalysisClassEntryInfo;

public abstract class AbstractAnalysisClassEntryControllerBean extends DataBaseControllerBean implements AnalysisClassEntryController
{
    protected AbstractAnalysisClassEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Type code for the entity served here; subclasses inherit this value.
        return new BOSObjectType("6809DF3F");
    }

    public AnalysisClassEntryCollection getAnalysisClassEntryCollection(Context context, EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            // Metadata key and arguments are packed into the ServiceContext so that before- and
            // after-hooks work on the same inputs as the worker.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c8145359-2143-c1e5-1f29-c6ab774bee49"), new Object[]{context, entityviewinfo});
            invokeServiceBefore(svcCtx);
            // A break from a before-hook skips the read; the value returned is then whatever the
            // ServiceContext already carries.
            if (!svcCtx.invokeBreak()) {
                // The collection worker takes the ServiceContext as well, which _addnew and
                // _delete do not.
                AnalysisClassEntryCollection retValue = (AnalysisClassEntryCollection)_getCollection(context, svcCtx, entityviewinfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The return comes from the ServiceContext after the after-hooks, so the caller
            // receives whatever it holds at that point.
            return (AnalysisClassEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // A read error is rethrown with no rollback marking, in contrast to addnew and delete.
            throw ex;
        }
        finally {
            // Cleanup runs after success, break or exception alike, so no service state carries
            // over to the next call.
            super.cleanUpServiceState();
        }
    }

    public IObjectPK addnew(Context context, AnalysisClassEntryInfo analysisclassentryinfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1d23ae7f-7429-1f78-72da-946e7d76b778"), new Object[]{context, analysisclassentryinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(context, analysisclassentryinfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exception types mark the transaction rollback-only before rethrowing,
            // so a failed add cannot be committed.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public void delete(Context context, IObjectPK iobjectpk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2b907daa-91fb-a2fe-78be-aac78b25bb04"), new Object[]{context, iobjectpk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // No value comes back from a delete, so nothing is put into the ServiceContext.
                _delete(context, iobjectpk);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        // Each base-type getter reuses getAnalysisClassEntryCollection, hooks included; cast
        // changes only the collection's declared type.
        return (DataBaseCollection)getAnalysisClassEntryCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getAnalysisClassEntryCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getAnalysisClassEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }
}
