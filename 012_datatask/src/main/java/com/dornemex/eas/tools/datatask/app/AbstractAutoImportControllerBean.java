/*
 * Server-side controller for scheduled import tasks: it loads tasks by primary key, selector or
 * OQL, lists them, and enables, disables or reschedules them. Every public method follows one
 * pattern: create a ServiceContext keyed by a method metadata ID and the arguments, run the
 * before-hooks, call the protected underscore method unless a hook breaks, run the after-hooks,
 * take the result from the context and finally clean up the service state. The read methods
 * delegate to DataBaseControllerBean. The task operations are abstract and left to a subclass, and
 * only those mark the transaction rollback-only on failure. All the base-type collection getters
 * reuse getAutoImportCollection.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tools.datatask.AutoImportCollection;
import com.dornemex.eas.tools.datatask.AutoImportInfo;

public abstract class AbstractAutoImportControllerBean extends DataBaseControllerBean implements AutoImportController
{
    protected AbstractAutoImportControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // This is the same type code that AbstractAutoImportInfo.getBOSType returns, which ties
        // this controller to that value object.
        return new BOSObjectType("B68D07A8");
    }

    public AutoImportInfo getAutoImportInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata ID selects which method's hooks run, and each of the three
            // getAutoImportInfo overloads uses a different ID.
            ServiceContext _ctx = createServiceContext(new MetaDataPK("b3fd40fa-010c-1000-e000-0002c0a812b4"), new Object[] { ctx, pk });
            invokeServiceBefore(_ctx);
            if(!_ctx.invokeBreak()){
                // The cast expects the inherited lookup to yield an AutoImportInfo for this
                // controller's type; any other result throws ClassCastException here.
                AutoImportInfo _por = (AutoImportInfo)_getValue(ctx, pk);
                _ctx.setMethodReturnValue(_por);
            }
            invokeServiceAfter(_ctx);
            // The result is taken from the context so an after-hook can substitute it; if a
            // before-hook broke the call, the value comes only from what the hooks stored.
            AutoImportInfo _retValue = (AutoImportInfo)_ctx.getMethodReturnValue();
            return _retValue;
        } catch (BOSException e) {
            // The getters only rethrow, and unlike the task operations below they do not mark the
            // transaction for rollback.
            throw e;
        } catch (EASBizException e){
            throw e;
        }finally{
            super.cleanUpServiceState();
        }
    }
    /**
     * Overridable hook that just calls the inherited lookup, so a subclass can change how a task
     * is loaded without touching the interception around it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Works like the one-argument lookup but passes the selector on to the inherited _getValue.
     */
    public AutoImportInfo getAutoImportInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext _ctx = createServiceContext(new MetaDataPK("b3fd40fa-010c-1000-e000-0003c0a812b4"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(_ctx);
            if(!_ctx.invokeBreak()){
                AutoImportInfo _por = (AutoImportInfo)_getValue(ctx, pk, selector);
                _ctx.setMethodReturnValue(_por);
            }
            invokeServiceAfter(_ctx);
            AutoImportInfo _retValue = (AutoImportInfo)_ctx.getMethodReturnValue();
            return _retValue;
        } catch (BOSException e) {
            throw e;
        } catch (EASBizException e){
            throw e;
        }finally{
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Variant that finds the task through an OQL string instead of a primary key, passed unchanged
     * to the inherited _getValue.
     */
    public AutoImportInfo getAutoImportInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext _ctx = createServiceContext(new MetaDataPK("b3fd40fa-010c-1000-e000-0004c0a812b4"), new Object[] { ctx, oql });
            invokeServiceBefore(_ctx);
            if(!_ctx.invokeBreak()){
                AutoImportInfo _por = (AutoImportInfo)_getValue(ctx, oql);
                _ctx.setMethodReturnValue(_por);
            }
            invokeServiceAfter(_ctx);
            AutoImportInfo _retValue = (AutoImportInfo)_ctx.getMethodReturnValue();
            return _retValue;
        } catch (BOSException e) {
            throw e;
        } catch (EASBizException e){
            throw e;
        }finally{
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    public AutoImportCollection getAutoImportCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext _ctx = createServiceContext(new MetaDataPK("b3fd40fa-010c-1000-e000-0005c0a812b4"), new Object[] { ctx });
            invokeServiceBefore(_ctx);
            if(!_ctx.invokeBreak()){
                // Unlike _getValue, the collection lookups also receive the service context
                // itself.
                AutoImportCollection _por = (AutoImportCollection)_getCollection(ctx, _ctx);
                _ctx.setMethodReturnValue(_por);
            }
            invokeServiceAfter(_ctx);
            AutoImportCollection _retValue = (AutoImportCollection)_ctx.getMethodReturnValue();
            return _retValue;
        } catch (BOSException e) {
            throw e;
        }finally{
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _ctx) throws BOSException
    {
        return super._getCollection(ctx, _ctx);
    }

    /**
     * Passes the view unchanged to the inherited collection lookup.
     */
    public AutoImportCollection getAutoImportCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext _ctx = createServiceContext(new MetaDataPK("b3fd40fa-010c-1000-e000-0006c0a812b4"), new Object[] { ctx, view });
            invokeServiceBefore(_ctx);
            if(!_ctx.invokeBreak()){
                AutoImportCollection _por = (AutoImportCollection)_getCollection(ctx, _ctx, view);
                _ctx.setMethodReturnValue(_por);
            }
            invokeServiceAfter(_ctx);
            AutoImportCollection _retValue = (AutoImportCollection)_ctx.getMethodReturnValue();
            return _retValue;
        } catch (BOSException e) {
            throw e;
        }finally{
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _ctx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, _ctx, view);
    }

    public AutoImportCollection getAutoImportCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext _ctx = createServiceContext(new MetaDataPK("b3fd40fa-010c-1000-e000-0007c0a812b4"), new Object[] { ctx, oql });
            invokeServiceBefore(_ctx);
            if(!_ctx.invokeBreak()){
                AutoImportCollection _por = (AutoImportCollection)_getCollection(ctx, _ctx, oql);
                _ctx.setMethodReturnValue(_por);
            }
            invokeServiceAfter(_ctx);
            AutoImportCollection _retValue = (AutoImportCollection)_ctx.getMethodReturnValue();
            return _retValue;
        } catch (BOSException e) {
            throw e;
        }finally{
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _ctx, String oql) throws BOSException
    {
        return super._getCollection(ctx, _ctx, oql);
    }

    public boolean canAddOrUpdate(Context ctx) throws BOSException
    {
        try {
            ServiceContext _ctx = createServiceContext(new MetaDataPK("e613a403-010c-1000-e000-0001c0a812b4"), new Object[] { ctx });
            invokeServiceBefore(_ctx);
            if(!_ctx.invokeBreak()){
                boolean _por = _canAddOrUpdate(ctx);
                // The primitive result has to be boxed because the context stores return values as
                // objects.
                _ctx.setMethodReturnValue(new Boolean(_por));
            }
            invokeServiceAfter(_ctx);
            Boolean _retValue = (Boolean)_ctx.getMethodReturnValue();
            // Unboxing needs a Boolean in the context, so a before-hook that breaks the call must
            // store one or this line fails with an exception.
            return _retValue.booleanValue();
        } catch (BOSException e) {
            // Marks the enclosing transaction rollback-only before rethrowing, so work done inside
            // the failed call is not committed.
            this.setRollbackOnly();
            throw e;
        }finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract boolean _canAddOrUpdate(Context ctx) throws BOSException;

    /**
     * Identifies the task by its ID as a String instead of an IObjectPK, and the string goes
     * unchanged to _disableTask.
     */
    public void disableTask(Context ctx, String autoImportId) throws BOSException
    {
        try {
            ServiceContext _ctx = createServiceContext(new MetaDataPK("e613a403-010c-1000-e000-0002c0a812b4"), new Object[] { ctx, autoImportId });
            invokeServiceBefore(_ctx);
            if(!_ctx.invokeBreak()){
                _disableTask(ctx, autoImportId);
            }
            invokeServiceAfter(_ctx);
        } catch (BOSException e) {
            this.setRollbackOnly();
            throw e;
        }finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract void _disableTask(Context ctx, String autoImportId) throws BOSException;

    /**
     * Mirrors disableTask with its own metadata ID and delegates to _enableTask.
     */
    public void enableTask(Context ctx, String autoImportId) throws BOSException
    {
        try {
            ServiceContext _ctx = createServiceContext(new MetaDataPK("e613a403-010c-1000-e000-0003c0a812b4"), new Object[] { ctx, autoImportId });
            invokeServiceBefore(_ctx);
            if(!_ctx.invokeBreak()){
                _enableTask(ctx, autoImportId);
            }
            invokeServiceAfter(_ctx);
        } catch (BOSException e) {
            this.setRollbackOnly();
            throw e;
        }finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract void _enableTask(Context ctx, String autoImportId) throws BOSException;

    /**
     * The long result travels through the context boxed as a Long, with the same unboxing rule as
     * canAddOrUpdate.
     */
    public long getMaxIdleTimeInMinutes(Context ctx) throws BOSException
    {
        try {
            ServiceContext _ctx = createServiceContext(new MetaDataPK("e613a403-010c-1000-e000-0004c0a812b4"), new Object[] { ctx });
            invokeServiceBefore(_ctx);
            if(!_ctx.invokeBreak()){
                long _por = _getMaxIdleTimeInMinutes(ctx);
                _ctx.setMethodReturnValue(new Long(_por));
            }
            invokeServiceAfter(_ctx);
            Long _retValue = (Long)_ctx.getMethodReturnValue();
            return _retValue.longValue();
        } catch (BOSException e) {
            this.setRollbackOnly();
            throw e;
        }finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract long _getMaxIdleTimeInMinutes(Context ctx) throws BOSException;

    /**
     * Hands the schedule string unchanged to _updateSchedule, and what the string contains is up
     * to the subclass.
     */
    public void updateSchedule(Context ctx, String schedule) throws BOSException
    {
        try {
            ServiceContext _ctx = createServiceContext(new MetaDataPK("1ab8e63b-010d-1000-e000-002dc0a812b4"), new Object[] { ctx, schedule });
            invokeServiceBefore(_ctx);
            if(!_ctx.invokeBreak()){
                _updateSchedule(ctx, schedule);
            }
            invokeServiceAfter(_ctx);
        } catch (BOSException e) {
            this.setRollbackOnly();
            throw e;
        }finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract void _updateSchedule(Context ctx, String schedule) throws BOSException;

    /**
     * Calls the public getAutoImportCollection, so the hooks and cleanup run once for this call,
     * then presents the result as the DataBaseCollection base type through cast.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getAutoImportCollection(ctx).cast(DataBaseCollection.class);
    }
    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getAutoImportCollection(ctx, view).cast(DataBaseCollection.class);
    }
    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getAutoImportCollection(ctx, oql).cast(DataBaseCollection.class);
    }
    /**
     * Reuses getAutoImportCollection in the same way, cast to ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getAutoImportCollection(ctx).cast(ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getAutoImportCollection(ctx, view).cast(ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getAutoImportCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }
    /**
     * Reuses getAutoImportCollection in the same way, cast to CoreBaseCollection; all nine
     * base-type getters map onto the three getAutoImportCollection overloads.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getAutoImportCollection(ctx).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getAutoImportCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getAutoImportCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
