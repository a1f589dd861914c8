/*
 * Gives read access to KPIWarnParamNew records through a service wrapper. Each public lookup
 * builds a ServiceContext from its own MetaDataPK and the call's arguments, then runs the
 * before-hooks. Unless a hook has signalled a break, it calls the matching protected _getValue or
 * _getCollection hook, runs the after-hooks and returns whatever value the context holds. The
 * protected hooks only delegate to CoreBaseControllerBean, so a subclass can override one to
 * change how records load and still keep the hook sequence. cleanUpServiceState runs in a finally
 * block on every exit, and the getCollection overloads route through the typed collection getters.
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
import com.dornemex.eas.sem.mp.KPIWarnParamNewCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamNewInfo;

/**
 * Abstract base for this entity's controller; concrete subclasses inherit the wrapped lookups
 * below and may override the protected hooks.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class AbstractKPIWarnParamNewControllerBean extends CoreBaseControllerBean implements KPIWarnParamNewController
{
    // Protected, so instances exist only through concrete subclasses.
    protected AbstractKPIWarnParamNewControllerBean()
    {
    }

    @SuppressWarnings("unchecked")
	protected BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType on every call from a fixed type string that names the entity
        // this controller serves.
        return new BOSObjectType("085D5B7D");
    }

    @SuppressWarnings("unchecked")
	public KPIWarnParamNewInfo getKPIWarnParamNewInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
		try {
			// The argument array mirrors the method's parameters in order, and each overload
			// passes a different MetaDataPK.
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("a9d884e5-ffbe-452e-8e92-f8474bb5e3f1"), new Object[] {
					ctx, pk, selector });
			invokeServiceBefore(svcCtx);
			// If a before-hook set the break flag, the load is skipped and the method returns
			// whatever value the context already holds.
			if (!svcCtx.invokeBreak()) {
				KPIWarnParamNewInfo retValue = (KPIWarnParamNewInfo) _getValue(ctx, pk,
						selector);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			// Reads the result back from the context because retValue is declared inside the if
			// block and does not exist on the break path.
			return (KPIWarnParamNewInfo) svcCtx.getMethodReturnValue();
		} catch (BOSException ex) {
			throw ex;
		} catch (EASBizException ex) {
			throw ex;
		} finally {
			// Runs on a normal return and on every exception, so the cleanup step is never
			// skipped.
			super.cleanUpServiceState();
		}
	}

    // Delegates unchanged to the base class; override it to change how a record is loaded by key
    // with a selector, keeping the hooks around it.
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    @SuppressWarnings("unchecked")
	public KPIWarnParamNewInfo getKPIWarnParamNewInfo(Context ctx, String oql) throws BOSException, EASBizException {
		try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("82ec979a-1c89-489c-a633-f70922c10355"), new Object[] {
					ctx, oql });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				// Here the lookup is by an OQL string instead of a primary key; the cast fails
				// with ClassCastException if the hook returns some other value type.
				KPIWarnParamNewInfo retValue = (KPIWarnParamNewInfo) _getValue(ctx, oql);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			return (KPIWarnParamNewInfo) svcCtx.getMethodReturnValue();
		} catch (BOSException ex) {
			throw ex;
		} catch (EASBizException ex) {
			throw ex;
		} finally {
			super.cleanUpServiceState();
		}
	}

    // Override point for the OQL lookup; the base implementation does the work.
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    @SuppressWarnings("unchecked")
	public KPIWarnParamNewInfo getKPIWarnParamNewInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("a643b0cc-f680-4006-b26e-fc8828bcb351"), new Object[] {
					ctx, pk });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				// Same sequence as the selector overload, but without a selector.
				KPIWarnParamNewInfo retValue = (KPIWarnParamNewInfo) _getValue(ctx, pk);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			return (KPIWarnParamNewInfo) svcCtx.getMethodReturnValue();
		} catch (BOSException ex) {
			throw ex;
		} catch (EASBizException ex) {
			throw ex;
		} finally {
			super.cleanUpServiceState();
		}
	}

    // Override point for the plain primary-key lookup.
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    @SuppressWarnings("unchecked")
	public KPIWarnParamNewCollection getKPIWarnParamNewCollection(Context ctx, String oql) throws BOSException {
		try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("50e465d1-7bcb-464f-b230-b06cc3494e1d"), new Object[] {
					ctx, oql });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				// Unlike _getValue, the collection hook also receives the service context.
				KPIWarnParamNewCollection retValue = (KPIWarnParamNewCollection) _getCollection(ctx, svcCtx,
						oql);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			return (KPIWarnParamNewCollection) svcCtx.getMethodReturnValue();
		} catch (BOSException ex) {
			throw ex;
		} finally {
			super.cleanUpServiceState();
		}
	}

    // Override point for loading a collection filtered by OQL.
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    @SuppressWarnings("unchecked")
	public KPIWarnParamNewCollection getKPIWarnParamNewCollection(Context ctx, EntityViewInfo view) throws BOSException {
		try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("97aa5ff6-ef9c-48b2-8897-bf221ebd87df"), new Object[] {
					ctx, view });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				KPIWarnParamNewCollection retValue = (KPIWarnParamNewCollection) _getCollection(ctx, svcCtx,
						view);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			return (KPIWarnParamNewCollection) svcCtx.getMethodReturnValue();
		} catch (BOSException ex) {
			throw ex;
		} finally {
			super.cleanUpServiceState();
		}
	}

    // Override point for loading a collection described by an EntityViewInfo.
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    @SuppressWarnings("unchecked")
	public KPIWarnParamNewCollection getKPIWarnParamNewCollection(Context ctx) throws BOSException {
		try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("afa71b93-36a0-4893-a9e4-33cb312f9add"), new Object[] {
					ctx });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				// With no filter argument, the hook receives only the Context and the service
				// context.
				KPIWarnParamNewCollection retValue = (KPIWarnParamNewCollection) _getCollection(ctx, svcCtx);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			return (KPIWarnParamNewCollection) svcCtx.getMethodReturnValue();
		} catch (BOSException ex) {
			throw ex;
		} finally {
			super.cleanUpServiceState();
		}
	}

    // Override point for the unfiltered collection load.
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    public CoreBaseCollection getCollection(Context ctx) throws BOSException {
		// cast turns the typed collection into the generic CoreBaseCollection that the inherited
		// signature expects; a null result from the typed getter would throw NullPointerException
		// here.
		return (CoreBaseCollection) getKPIWarnParamNewCollection(ctx).cast(CoreBaseCollection.class);
	}

    public CoreBaseCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException {
		// Same conversion for the EntityViewInfo query.
		return (CoreBaseCollection) getKPIWarnParamNewCollection(ctx, view).cast(CoreBaseCollection.class);
	}

    public CoreBaseCollection getCollection(Context ctx, String oql) throws BOSException {
		// Same conversion for the OQL query.
		return (CoreBaseCollection) getKPIWarnParamNewCollection(ctx, oql).cast(CoreBaseCollection.class);
	}

}
