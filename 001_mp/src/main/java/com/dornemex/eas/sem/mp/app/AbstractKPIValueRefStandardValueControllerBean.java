/*
 * Provides read access to KPIValueRefStandardValue records, either one record by key, by key plus
 * selector or by query string, or a collection with no filter, an entity view or a query string.
 * Each read is wrapped in the service-context protocol inherited from CoreBaseControllerBean.
 * Every public getter builds a ServiceContext from a literal MetaDataPK and its arguments, then
 * runs invokeServiceBefore. It calls the matching protected _getValue or _getCollection hook only
 * when invokeBreak is false, runs invokeServiceAfter, and returns whatever return value the
 * context then holds. The hooks only delegate to the superclass, and the getCollection methods
 * reuse the typed getters and recast their results.
 */
package com.dornemex.eas.sem.mp.app;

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
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueCollection;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueInfo;

/**
 * Declares no fields, so all per-call state lives in the ServiceContext that each public method
 * creates and cleanUpServiceState releases.
 */
public abstract class AbstractKPIValueRefStandardValueControllerBean extends CoreBaseControllerBean implements KPIValueRefStandardValueController
{
    protected AbstractKPIValueRefStandardValueControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed type-code literal on every call; subclasses get this
     * type unless they override the method.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("BA590DEE");
    }

    public KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try
        {
            // The MetaDataPK literal differs for each public method in this class, and the
            // argument array lists the parameters in declaration order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a65b4747-0115-1000-e000-000dc0a812e5"), new Object[] {
                ctx, pk            });
            invokeServiceBefore(svcCtx);
            // When invokeBreak is true, _getValue is skipped and the value returned below is
            // whatever the service context already holds rather than a fresh read.
            if(!svcCtx.invokeBreak())
            {
                KPIValueRefStandardValueInfo retValue = (KPIValueRefStandardValueInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context rather than taken from retValue, so it
            // reflects the context after invokeServiceAfter has run; a value of another type fails
            // here with ClassCastException.
            return (KPIValueRefStandardValueInfo)svcCtx.getMethodReturnValue();
        } catch(BOSException ex) {
            // Checked exceptions are rethrown unchanged, and no setRollbackOnly call is made for a
            // failed read.
            throw ex;
        } catch(EASBizException bizEx) {
            throw bizEx;
        }
        finally
        {
            // Runs on success, on a checked failure and on any unchecked exception, so per-call
            // service state is released whichever way the method exits.
            super.cleanUpServiceState();
        }
    }

    /**
     * Pure delegation to the superclass, kept as an override point so a subclass can change how a
     * record is loaded by key while the public getter still wraps it.
     */
    @Override
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
        return super._getValue(ctx, pk);
    }

    public KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try
        {
            // Same protocol as the key-only getter, with the selector appended to the argument
            // array and handed on to the three-argument hook.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a65b4747-0115-1000-e000-000ec0a812e5"), new Object[] {
                ctx, pk, selector            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                KPIValueRefStandardValueInfo retValue = (KPIValueRefStandardValueInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIValueRefStandardValueInfo)svcCtx.getMethodReturnValue();
        } catch(BOSException ex) {
            throw ex;
        } catch(EASBizException bizEx) {
            throw bizEx;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    @Override
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
        return super._getValue(ctx, pk, selector);
    }

    public KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try
        {
            // Looks up a single record by a query string instead of a key; the string reaches
            // _getValue unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a65b4747-0115-1000-e000-000fc0a812e5"), new Object[] {
                ctx, oql            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                KPIValueRefStandardValueInfo retValue = (KPIValueRefStandardValueInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIValueRefStandardValueInfo)svcCtx.getMethodReturnValue();
        } catch(BOSException ex) {
            throw ex;
        } catch(EASBizException bizEx) {
            throw bizEx;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    @Override
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException {
        return super._getValue(ctx, oql);
    }

    public KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection(Context ctx) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a65b4747-0115-1000-e000-0010c0a812e5"), new Object[] {
                ctx            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // Unlike the _getValue hooks, the collection hooks also receive svcCtx itself, so
                // the superclass can read the service context while building the collection.
                KPIValueRefStandardValueCollection retValue = (KPIValueRefStandardValueCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIValueRefStandardValueCollection)svcCtx.getMethodReturnValue();
        } catch(BOSException ex) {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    @Override
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException {
        return super._getCollection(ctx, svcCtx);
    }

    public KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a65b4747-0115-1000-e000-0011c0a812e5"), new Object[] {
                ctx, view            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                KPIValueRefStandardValueCollection retValue = (KPIValueRefStandardValueCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIValueRefStandardValueCollection)svcCtx.getMethodReturnValue();
        } catch(BOSException ex) {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    @Override
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException {
        return super._getCollection(ctx, svcCtx, view);
    }

    public KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection(Context ctx, String oql) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a65b4747-0115-1000-e000-0012c0a812e5"), new Object[] {
                ctx, oql            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                KPIValueRefStandardValueCollection retValue = (KPIValueRefStandardValueCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIValueRefStandardValueCollection)svcCtx.getMethodReturnValue();
        } catch(BOSException ex) {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    @Override
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Goes through the typed getter, so the before and after steps still run, then recasts the
     * result to CoreBaseCollection; a null result from the typed getter would make the cast call
     * throw NullPointerException.
     */
    public CoreBaseCollection getCollection(Context ctx) throws BOSException {
        return (CoreBaseCollection)getKPIValueRefStandardValueCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (CoreBaseCollection)getKPIValueRefStandardValueCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    /**
     * Same adapter for the query-string variant; the oql text reaches _getCollection unchanged.
     */
    public CoreBaseCollection getCollection(Context ctx, String oql) throws BOSException {
        return (CoreBaseCollection)getKPIValueRefStandardValueCollection(ctx, oql).cast(CoreBaseCollection.class);
    }

}
