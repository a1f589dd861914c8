/*
 * Provides read access to KPIWarnParam records plus one operation, calcCurrentValue, each wrapped
 * in the service-context protocol inherited from CoreBaseControllerBean. Every public method
 * builds a ServiceContext from a literal MetaDataPK and its arguments, runs invokeServiceBefore,
 * calls its protected hook only while invokeBreak is false, and then runs invokeServiceAfter. The
 * getters return whatever value the context holds at the end, and cleanUpServiceState runs in a
 * finally block on every exit. The read hooks delegate straight to the superclass, while
 * _calcCurrentValue is abstract and must come from a concrete subclass. Failures in
 * calcCurrentValue request rollback before rethrowing, but failures in the getters do not.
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
import com.dornemex.eas.sem.mp.KPIWarnParamCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamInfo;

/**
 * Declares no fields, so anything passed between the before step, the work and the after step
 * travels in the per-call ServiceContext.
 */
public abstract class AbstractKPIWarnParamControllerBean extends CoreBaseControllerBean implements KPIWarnParamController
{
    protected AbstractKPIWarnParamControllerBean()
    {
    }

    /**
     * Returns a new BOSObjectType on every call, built from a fixed type-code literal distinct
     * from the one used by the other controller in this package.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("80035F23");
    }

    public KPIWarnParamInfo getKPIWarnParamInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try
        {
            // The key literal is specific to this overload, and the argument array follows the
            // parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-000ec0a8126e"), new Object[] {
                ctx, pk            });
            invokeServiceBefore(svcCtx);
            // If invokeBreak is true, _getValue is never called and the method returns whatever
            // the context already holds as its return value.
            if(!svcCtx.invokeBreak())
            {
                KPIWarnParamInfo retValue = (KPIWarnParamInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading back from the context instead of returning retValue means the caller gets
            // the value as it stands after invokeServiceAfter; a non-KPIWarnParamInfo value fails
            // here with ClassCastException.
            return (KPIWarnParamInfo)svcCtx.getMethodReturnValue();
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

    /**
     * Delegates to the superclass and serves as an override point, so a subclass can change keyed
     * loading without repeating the service wrapping.
     */
    @Override
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
        return super._getValue(ctx, pk);
    }

    public KPIWarnParamInfo getKPIWarnParamInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try
        {
            // Same protocol as the key-only getter, with the selector added to the argument array
            // and passed to the three-argument hook.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-000fc0a8126e"), new Object[] {
                ctx, pk, selector            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                KPIWarnParamInfo retValue = (KPIWarnParamInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIWarnParamInfo)svcCtx.getMethodReturnValue();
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

    public KPIWarnParamInfo getKPIWarnParamInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try
        {
            // Fetches a single record by query string; the text is passed to _getValue unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-0010c0a8126e"), new Object[] {
                ctx, oql            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                KPIWarnParamInfo retValue = (KPIWarnParamInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIWarnParamInfo)svcCtx.getMethodReturnValue();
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

    public KPIWarnParamCollection getKPIWarnParamCollection(Context ctx, String oql) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-0011c0a8126e"), new Object[] {
                ctx, oql            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // The collection hook receives svcCtx as well as the query, giving the superclass
                // access to the service context during the lookup.
                KPIWarnParamCollection retValue = (KPIWarnParamCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIWarnParamCollection)svcCtx.getMethodReturnValue();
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

    public KPIWarnParamCollection getKPIWarnParamCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-0012c0a8126e"), new Object[] {
                ctx, view            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // Filtering and ordering come entirely from the supplied view; this method adds
                // none of its own.
                KPIWarnParamCollection retValue = (KPIWarnParamCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIWarnParamCollection)svcCtx.getMethodReturnValue();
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

    /**
     * Variant with no filter argument; the context holds only ctx in its argument array.
     */
    public KPIWarnParamCollection getKPIWarnParamCollection(Context ctx) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-0013c0a8126e"), new Object[] {
                ctx            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                KPIWarnParamCollection retValue = (KPIWarnParamCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIWarnParamCollection)svcCtx.getMethodReturnValue();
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

    /**
     * Runs the subclass calculation for one record through the same before/after protocol, but
     * returns nothing, so no method return value is ever set in the context.
     */
    public void calcCurrentValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5da31f1e-0102-1000-e000-0004c0a8126e"), new Object[] {
                ctx, pk            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // Only reached when invokeBreak is false; otherwise the calculation is skipped,
                // yet invokeServiceAfter still runs.
                _calcCurrentValue(ctx, pk);
            }
            invokeServiceAfter(svcCtx);
        } catch(BOSException ex) {
            // Requests rollback of the current transaction before rethrowing, so a failed
            // calculation is not committed; unchecked exceptions bypass both catches and reach
            // only the finally block.
            setRollbackOnly();
            throw ex;
        } catch(EASBizException bizEx) {
            setRollbackOnly();
            throw bizEx;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Abstract, so every concrete subclass must define the calculation; it receives the caller's
     * context and key exactly as passed to calcCurrentValue.
     */
    protected abstract void _calcCurrentValue(Context context, IObjectPK iobjectpk)
        throws BOSException, EASBizException;

    /**
     * Goes through the typed no-filter getter, so its before and after steps run, then recasts the
     * result to CoreBaseCollection; a null typed result would make the cast call throw
     * NullPointerException.
     */
    public CoreBaseCollection getCollection(Context ctx) throws BOSException {
        return (CoreBaseCollection)getKPIWarnParamCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (CoreBaseCollection)getKPIWarnParamCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    /**
     * Same adapter for the query-string overload; the oql text is forwarded unchanged.
     */
    public CoreBaseCollection getCollection(Context ctx, String oql) throws BOSException {
        return (CoreBaseCollection)getKPIWarnParamCollection(ctx, oql).cast(CoreBaseCollection.class);
    }

}
