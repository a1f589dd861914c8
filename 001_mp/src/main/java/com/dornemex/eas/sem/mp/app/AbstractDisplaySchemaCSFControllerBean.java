/*
 * Wraps every read of DisplaySchemaCSF records in one service-hook sequence. Each method builds a
 * service context from its own fixed metadata key plus the call's arguments, then runs
 * invokeServiceBefore. Unless the context reports a break, it calls the protected worker and
 * stores the result, then runs invokeServiceAfter and returns whatever value the context then
 * holds. The three getCoreBaseCollection overloads go through the typed collection methods, so
 * generic callers pass through the same hooks. cleanUpServiceState runs on every exit.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.sem.mp.DisplaySchemaCSFCollection;
import com.dornemex.eas.sem.mp.DisplaySchemaCSFInfo;

public abstract class AbstractDisplaySchemaCSFControllerBean extends CoreBaseControllerBean implements DisplaySchemaCSFController
{
    protected AbstractDisplaySchemaCSFControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from one fixed constant on every call; no instance is kept
     * between calls.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("F38936A7");
    }

    public DisplaySchemaCSFInfo getDisplaySchemaCSFInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array holds the parameters in declared order, ctx first and pk second;
            // each overload pairs its array with a different metadata key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c7c997e7-68f8-2f43-1fe4-f5bf6b08b18c"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a break is flagged, _getValue is skipped and the method returns whatever value
            // the context already holds.
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaCSFInfo retValue = (DisplaySchemaCSFInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context rather than taken from retValue, so a value
            // replaced during invokeServiceAfter is what the caller receives; if a hook stored
            // another type, this cast throws ClassCastException.
            return (DisplaySchemaCSFInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Checked exceptions pass through unchanged, and this class does not call
            // setRollbackOnly on a failed read, unlike the OrgClass and import controllers.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Reached however the call ends, including a break or a runtime exception from a hook,
            // so the service state is cleared before control returns.
            super.cleanUpServiceState();
        }
    }

    public DisplaySchemaCSFInfo getDisplaySchemaCSFInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same sequence as the key-only overload; the selector goes third in the argument
            // array and is handed to _getValue as given.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2ac3c43c-0dd8-ef94-c4b4-73a9d5e44cd8"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaCSFInfo retValue = (DisplaySchemaCSFInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaCSFInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public DisplaySchemaCSFInfo getDisplaySchemaCSFInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // The oql string is forwarded to _getValue without any check here, so an empty or null
            // string reaches the worker as is.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9dbabd5b-6795-f74c-fee7-549d6141c1dc"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaCSFInfo retValue = (DisplaySchemaCSFInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaCSFInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public DisplaySchemaCSFCollection getDisplaySchemaCSFCollection(Context ctx) throws BOSException
    {
        try {
            // Unlike the single-record reads, the collection workers also receive svcCtx itself,
            // and only BOSException is declared, so there is a single catch.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b7218590-b235-6364-9e49-88ae9f62d55c"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaCSFCollection retValue = (DisplaySchemaCSFCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaCSFCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public DisplaySchemaCSFCollection getDisplaySchemaCSFCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4527d904-9ad0-bdce-6b27-f73b7b8783ce"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // view is forwarded to _getCollection after svcCtx, matching its second place in
                // the argument array.
                DisplaySchemaCSFCollection retValue = (DisplaySchemaCSFCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaCSFCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public DisplaySchemaCSFCollection getDisplaySchemaCSFCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ee3b1419-11d2-e810-ce23-06fb8c4b6797"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // As with the single-record oql read, the query text is passed through without
                // validation.
                DisplaySchemaCSFCollection retValue = (DisplaySchemaCSFCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaCSFCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Calls getDisplaySchemaCSFCollection rather than _getCollection, so the before and after
        // steps still run; cast then re-types the result as CoreBaseCollection.
        return (CoreBaseCollection)getDisplaySchemaCSFCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        // Same routing as the no-filter form, with the view passed on unchanged.
        return (CoreBaseCollection)getDisplaySchemaCSFCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        // Same routing again; the oql string reaches the typed method as given.
        return (CoreBaseCollection)getDisplaySchemaCSFCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
