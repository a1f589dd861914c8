/*
 * Runs and reads KPIWarnShcema records through the same service wrapper that the parameter
 * controller uses. Each public method builds a ServiceContext from its own MetaDataPK and
 * arguments and runs the before-hooks. Unless a hook breaks, it calls a protected hook, then runs
 * the after-hooks, and cleanUpServiceState follows in a finally block. execWarnSchema is the one
 * method with no return value. Its work is the abstract _execWarnSchema, which a concrete subclass
 * must supply, and when that fails with a checked exception the method calls setRollbackOnly
 * before rethrowing. The lookups delegate to CoreBaseControllerBean and return the value held by
 * the context.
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
import com.dornemex.eas.sem.mp.KPIWarnShcemaCollection;
import com.dornemex.eas.sem.mp.KPIWarnShcemaInfo;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class AbstractKPIWarnShcemaControllerBean extends CoreBaseControllerBean implements KPIWarnShcemaController
{
    protected AbstractKPIWarnShcemaControllerBean()
    {
    }

    @SuppressWarnings("unchecked")
	protected BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType on each call from a fixed type string for this entity.
        return new BOSObjectType("85E2F175");
    }

    @SuppressWarnings("unchecked")
	public void execWarnSchema(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		try {
			// The arguments go into the context in parameter order, so hooks see the same ctx and
			// pk that _execWarnSchema receives.
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("60c148a4-0102-1000-e000-0016c0a8126e"), new Object[] {
					ctx, pk });
			invokeServiceBefore(svcCtx);
			// A break from a before-hook skips the work entirely, but the after-hooks still run.
			if (!svcCtx.invokeBreak())
				_execWarnSchema(ctx, pk);
			// Reached only when _execWarnSchema completes normally; if it throws, the after-hooks
			// are skipped.
			invokeServiceAfter(svcCtx);
		} catch (BOSException ex) {
			// Marks the current transaction so it cannot commit, and then rethrows the original
			// exception.
			setRollbackOnly();
			throw ex;
		} catch (EASBizException ex) {
			// The business exception gets the same rollback treatment as the framework exception.
			setRollbackOnly();
			throw ex;
		} finally {
			// Runs after the rollback branches too, so cleanup follows a failed run as well.
			super.cleanUpServiceState();
		}
	}

    // Concrete subclasses do the actual work here. Only BOSException and EASBizException from it
    // cause setRollbackOnly above; unchecked exceptions pass through the finally block without it.
    protected abstract void _execWarnSchema(Context context, IObjectPK iobjectpk)
        throws BOSException, EASBizException;

	@SuppressWarnings("unchecked")
	public KPIWarnShcemaInfo getKPIWarnShcemaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("60c148a4-0102-1000-e000-0017c0a8126e"), new Object[] {
					ctx, pk });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				// No rollback is requested in the read methods when they throw.
				KPIWarnShcemaInfo retValue = (KPIWarnShcemaInfo) _getValue(ctx, pk);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			// Reads the result from the context, since on the break path retValue was never
			// assigned.
			return (KPIWarnShcemaInfo) svcCtx.getMethodReturnValue();
		} catch (BOSException ex) {
			throw ex;
		} catch (EASBizException ex) {
			throw ex;
		} finally {
			super.cleanUpServiceState();
		}
	}

	// Delegates to the base class; override it to change the primary-key lookup while keeping the
	// hooks.
	protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

	@SuppressWarnings("unchecked")
	public KPIWarnShcemaInfo getKPIWarnShcemaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
		try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("60c148a4-0102-1000-e000-0018c0a8126e"), new Object[] {
					ctx, pk, selector });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				// The selector is passed straight through to the hook.
				KPIWarnShcemaInfo retValue = (KPIWarnShcemaInfo) _getValue(ctx, pk,
						selector);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			return (KPIWarnShcemaInfo) svcCtx.getMethodReturnValue();
		} catch (BOSException ex) {
			throw ex;
		} catch (EASBizException ex) {
			throw ex;
		} finally {
			super.cleanUpServiceState();
		}
	}

    // Override point for the lookup by key with a selector.
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

	@SuppressWarnings("unchecked")
	public KPIWarnShcemaInfo getKPIWarnShcemaInfo(Context ctx, String oql) throws BOSException, EASBizException {
		try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("60c148a4-0102-1000-e000-0019c0a8126e"), new Object[] {
					ctx, oql });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				// The lookup is by OQL string; a non-matching result type fails the cast with
				// ClassCastException.
				KPIWarnShcemaInfo retValue = (KPIWarnShcemaInfo) _getValue(ctx, oql);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			return (KPIWarnShcemaInfo) svcCtx.getMethodReturnValue();
		} catch (BOSException ex) {
			throw ex;
		} catch (EASBizException ex) {
			throw ex;
		} finally {
			super.cleanUpServiceState();
		}
	}

    // Override point for the OQL lookup.
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

	@SuppressWarnings("unchecked")
	public KPIWarnShcemaCollection getKPIWarnShcemaCollection(Context ctx) throws BOSException {
		try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("60c148a4-0102-1000-e000-001ac0a8126e"), new Object[] {
					ctx });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				// The collection hooks also receive the service context, unlike the value hooks.
				KPIWarnShcemaCollection retValue = (KPIWarnShcemaCollection) _getCollection(ctx, svcCtx);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			return (KPIWarnShcemaCollection) svcCtx.getMethodReturnValue();
		} catch (BOSException ex) {
			throw ex;
		} finally {
			super.cleanUpServiceState();
		}
	}

    // Override point for the unfiltered collection.
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

	@SuppressWarnings("unchecked")
	public KPIWarnShcemaCollection getKPIWarnShcemaCollection(Context ctx, EntityViewInfo view) throws BOSException {
		try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("60c148a4-0102-1000-e000-001bc0a8126e"), new Object[] {
					ctx, view });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				KPIWarnShcemaCollection retValue = (KPIWarnShcemaCollection) _getCollection(ctx, svcCtx,
						view);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			return (KPIWarnShcemaCollection) svcCtx.getMethodReturnValue();
		} catch (BOSException ex) {
			throw ex;
		} finally {
			super.cleanUpServiceState();
		}
	}

    // Override point for the EntityViewInfo query.
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

	@SuppressWarnings("unchecked")
	public KPIWarnShcemaCollection getKPIWarnShcemaCollection(Context ctx, String oql) throws BOSException {
		try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("60c148a4-0102-1000-e000-001cc0a8126e"), new Object[] {
					ctx, oql });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				KPIWarnShcemaCollection retValue = (KPIWarnShcemaCollection) _getCollection(ctx, svcCtx,
						oql);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			return (KPIWarnShcemaCollection) svcCtx.getMethodReturnValue();
		} catch (BOSException ex) {
			throw ex;
		} finally {
			super.cleanUpServiceState();
		}
	}

    // Override point for the OQL collection query.
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    public CoreBaseCollection getCollection(Context ctx) throws BOSException {
		// Converts the typed collection with cast for the inherited generic signature; a null
		// collection here throws NullPointerException.
		return (CoreBaseCollection) getKPIWarnShcemaCollection(ctx).cast(CoreBaseCollection.class);
	}

    public CoreBaseCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException {
		// Same conversion for the view-based query.
		return (CoreBaseCollection) getKPIWarnShcemaCollection(ctx, view).cast(CoreBaseCollection.class);
	}

    public CoreBaseCollection getCollection(Context ctx, String oql) throws BOSException {
		// Same conversion for the OQL query.
		return (CoreBaseCollection) getKPIWarnShcemaCollection(ctx, oql).cast(CoreBaseCollection.class);
	}

}
