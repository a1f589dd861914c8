/*
 * Serves read and import calls for the BSC entity. Each public wrapped method builds a service
 * context from its own metadata key and its arguments, then runs the before-hooks. Unless the
 * context signals a break, it computes the result through a protected underscore method and stores
 * it in the context. It then runs the after-hooks and returns whatever value the context holds.
 * The underscore read methods pass straight to the superclass, and the two import methods are left
 * abstract. The base-collection getters reuse the BSC collection getters and cast the result, so
 * they pass through the same hooks.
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
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.sem.mp.BSCCollection;
import com.dornemex.eas.sem.mp.BSCInfo;

import java.util.List;

/**
 * Abstract because both _importDataFromParent overloads have no body here, so a concrete subclass
 * must supply them before the controller can be built.
 */
public abstract class AbstractBSCControllerBean extends DataBaseControllerBean implements BSCController
{
	protected AbstractBSCControllerBean()
	{
	}

	/**
	 * Returns the fixed object type of the entity this controller serves; a new instance is
	 * created on each call.
	 */
	protected BOSObjectType getBOSType()
	{
		return new BOSObjectType("8A82D972");
	}

	public BSCCollection getBSCCollection(Context context)
			throws BOSException
	{
		try
		{
			// Each public method uses its own metadata key, and the argument array lists the
			// method's parameters in declaration order.
			ServiceContext serviceContext = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-0006c0a8126e"), new Object[] { context });

			// Before-hooks run first, and the break flag is only checked after they finish.
			invokeServiceBefore(serviceContext);

			// On a break the lookup is skipped, and the method returns whatever return value the
			// context already holds.
			if (!serviceContext.invokeBreak())
			{
				BSCCollection collection = (BSCCollection)_getCollection(context, serviceContext);

				// The result is stored in the context rather than returned directly, so the
				// after-hooks run before the caller gets the value.
				serviceContext.setMethodReturnValue(collection);
			}

			invokeServiceAfter(serviceContext);

			// Reads the value back from the context after the after-hooks, not from the local
			// variable.
			return (BSCCollection)serviceContext.getMethodReturnValue();
		}
		catch (BOSException bosException)
		{
			// Only rethrows; unlike the import methods, a failed read does not mark a rollback.
			throw bosException;
		}
		finally
		{
			// Runs on success and on any exception, including unchecked ones not caught above, so
			// service state never outlives the call.
			super.cleanUpServiceState();
		}
	}

	/**
	 * Override point that only delegates to the superclass; a subclass can change how the full
	 * collection is loaded without touching the hook sequence.
	 */
	protected IObjectCollection _getCollection(Context context, IServiceContext serviceContext)
			throws BOSException
	{
		return super._getCollection(context, serviceContext);
	}

	public BSCCollection getBSCCollection(Context context, EntityViewInfo view)
			throws BOSException
	{
		try
		{
			ServiceContext serviceContext = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-0007c0a8126e"), new Object[] { context, view });

			invokeServiceBefore(serviceContext);

			if (!serviceContext.invokeBreak())
			{
				// The view is passed to the hook unchanged; it is also in the context's argument
				// array for the hooks.
				BSCCollection collection = (BSCCollection)_getCollection(context, serviceContext, view);

				serviceContext.setMethodReturnValue(collection);
			}

			invokeServiceAfter(serviceContext);

			return (BSCCollection)serviceContext.getMethodReturnValue();
		}
		catch (BOSException bosException)
		{
			throw bosException;
		}
		finally
		{
			super.cleanUpServiceState();
		}
	}

	/**
	 * Same delegating override point as the no-argument form, for view-based queries.
	 */
	protected IObjectCollection _getCollection(Context context, IServiceContext serviceContext, EntityViewInfo view)
			throws BOSException
	{
		return super._getCollection(context, serviceContext, view);
	}

	public BSCCollection getBSCCollection(Context context, String oql)
			throws BOSException
	{
		try
		{
			ServiceContext serviceContext = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-0008c0a8126e"), new Object[] { context, oql });

			invokeServiceBefore(serviceContext);

			if (!serviceContext.invokeBreak())
			{
				// The query string goes to the hook unchanged.
				BSCCollection collection = (BSCCollection)_getCollection(context, serviceContext, oql);

				serviceContext.setMethodReturnValue(collection);
			}

			invokeServiceAfter(serviceContext);

			return (BSCCollection)serviceContext.getMethodReturnValue();
		}
		catch (BOSException bosException)
		{
			throw bosException;
		}
		finally
		{
			super.cleanUpServiceState();
		}
	}

	protected IObjectCollection _getCollection(Context context, IServiceContext serviceContext, String oql)
			throws BOSException
	{
		return super._getCollection(context, serviceContext, oql);
	}

	public BSCInfo getBSCInfo(Context context, IObjectPK pk)
			throws BOSException, EASBizException
	{
		try
		{
			ServiceContext serviceContext = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-0009c0a8126e"), new Object[] { context, pk });

			invokeServiceBefore(serviceContext);

			if (!serviceContext.invokeBreak())
			{
				// Loads a single object by primary key; a business exception from the lookup skips
				// the after-hooks and reaches the caller through the catch below.
				BSCInfo info = (BSCInfo)_getValue(context, pk);

				serviceContext.setMethodReturnValue(info);
			}

			invokeServiceAfter(serviceContext);

			return (BSCInfo)serviceContext.getMethodReturnValue();
		}
		catch (BOSException bosException)
		{
			throw bosException;
		}
		catch (EASBizException bizException)
		{
			// Business exceptions are rethrown unchanged, like BOS ones, after which the finally
			// block still clears service state.
			throw bizException;
		}
		finally
		{
			super.cleanUpServiceState();
		}
	}

	protected IObjectValue _getValue(Context context, IObjectPK pk)
			throws BOSException, EASBizException
	{
		return super._getValue(context, pk);
	}

	public BSCInfo getBSCInfo(Context context, IObjectPK pk, SelectorItemCollection selector)
			throws BOSException, EASBizException
	{
		try
		{
			ServiceContext serviceContext = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-000ac0a8126e"), new Object[] { context, pk, selector });

			invokeServiceBefore(serviceContext);

			if (!serviceContext.invokeBreak())
			{
				// The selector goes to the superclass along with the key, so it decides which
				// fields the loaded object carries.
				BSCInfo info = (BSCInfo)_getValue(context, pk, selector);

				serviceContext.setMethodReturnValue(info);
			}

			invokeServiceAfter(serviceContext);

			return (BSCInfo)serviceContext.getMethodReturnValue();
		}
		catch (BOSException bosException)
		{
			throw bosException;
		}
		catch (EASBizException bizException)
		{
			throw bizException;
		}
		finally
		{
			super.cleanUpServiceState();
		}
	}

	protected IObjectValue _getValue(Context context, IObjectPK pk, SelectorItemCollection selector)
			throws BOSException, EASBizException
	{
		return super._getValue(context, pk, selector);
	}

	public BSCInfo getBSCInfo(Context context, String oql)
			throws BOSException, EASBizException
	{
		try
		{
			ServiceContext serviceContext = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-000bc0a8126e"), new Object[] { context, oql });

			invokeServiceBefore(serviceContext);

			if (!serviceContext.invokeBreak())
			{
				BSCInfo info = (BSCInfo)_getValue(context, oql);

				serviceContext.setMethodReturnValue(info);
			}

			invokeServiceAfter(serviceContext);

			return (BSCInfo)serviceContext.getMethodReturnValue();
		}
		catch (BOSException bosException)
		{
			throw bosException;
		}
		catch (EASBizException bizException)
		{
			throw bizException;
		}
		finally
		{
			super.cleanUpServiceState();
		}
	}

	protected IObjectValue _getValue(Context context, String oql)
			throws BOSException, EASBizException
	{
		return super._getValue(context, oql);
	}

	/**
	 * Same hook sequence as the reads. A checked failure here also flags rollback before
	 * rethrowing, because an import writes data.
	 */
	public List importDataFromParent(Context context, IObjectPK[] selectedPKs, AdminOrgUnitInfo currentAdminOrgInfo)
			throws BOSException, EASBizException
	{
		try
		{
			ServiceContext serviceContext = createServiceContext(new MetaDataPK("ac2d4667-010b-1000-e000-001bc0a812de"), new Object[] { context, selectedPKs, currentAdminOrgInfo });

			invokeServiceBefore(serviceContext);

			if (!serviceContext.invokeBreak())
			{
				List result = _importDataFromParent(context, selectedPKs, currentAdminOrgInfo);

				serviceContext.setMethodReturnValue(result);
			}

			invokeServiceAfter(serviceContext);

			return (List)serviceContext.getMethodReturnValue();
		}
		catch (BOSException bosException)
		{
			// Flags rollback before the exception leaves, so work already done by the import is
			// not committed with the surrounding transaction.
			setRollbackOnly();
			throw bosException;
		}
		catch (EASBizException bizException)
		{
			setRollbackOnly();
			throw bizException;
		}
		finally
		{
			super.cleanUpServiceState();
		}
	}

	/**
	 * Subclasses implement the actual import; the wrapper above owns hooks, rollback marking and
	 * cleanup.
	 */
	protected abstract List _importDataFromParent(Context context, IObjectPK[] selectedPKs, AdminOrgUnitInfo currentAdminOrgInfo)
			throws BOSException, EASBizException;

	/**
	 * Overload taking an untyped organisation argument, with its own metadata key but the same
	 * hook, rollback and cleanup sequence.
	 */
	public List importDataFromParent(Context context, IObjectPK[] selectedPKs, Object org)
			throws BOSException, EASBizException
	{
		try
		{
			ServiceContext serviceContext = createServiceContext(new MetaDataPK("73063fe5-011c-1000-e000-0002c0a813aa"), new Object[] { context, selectedPKs, org });

			invokeServiceBefore(serviceContext);

			if (!serviceContext.invokeBreak())
			{
				List result = _importDataFromParent(context, selectedPKs, org);

				serviceContext.setMethodReturnValue(result);
			}

			invokeServiceAfter(serviceContext);

			return (List)serviceContext.getMethodReturnValue();
		}
		catch (BOSException bosException)
		{
			setRollbackOnly();
			throw bosException;
		}
		catch (EASBizException bizException)
		{
			setRollbackOnly();
			throw bizException;
		}
		finally
		{
			super.cleanUpServiceState();
		}
	}

	/**
	 * Abstract counterpart for the untyped-organisation overload; how the argument is interpreted
	 * is left to the subclass.
	 */
	protected abstract List _importDataFromParent(Context context, IObjectPK[] selectedPKs, Object org)
			throws BOSException, EASBizException;

	public DataBaseCollection getDataBaseCollection(Context context)
			throws BOSException
	{
		// Goes through getBSCCollection, so hooks and cleanup apply here too; cast returns the
		// result as the requested collection type.
		return (DataBaseCollection)getBSCCollection(context).cast(DataBaseCollection.class);
	}

	public DataBaseCollection getDataBaseCollection(Context context, EntityViewInfo view)
			throws BOSException
	{
		return (DataBaseCollection)getBSCCollection(context, view).cast(DataBaseCollection.class);
	}

	public DataBaseCollection getDataBaseCollection(Context context, String oql)
			throws BOSException
	{
		return (DataBaseCollection)getBSCCollection(context, oql).cast(DataBaseCollection.class);
	}

	/**
	 * Same delegation as the data-base getters, with the result cast to the object-base collection
	 * type.
	 */
	public ObjectBaseCollection getObjectBaseCollection(Context context)
			throws BOSException
	{
		return (ObjectBaseCollection)getBSCCollection(context).cast(ObjectBaseCollection.class);
	}

	public ObjectBaseCollection getObjectBaseCollection(Context context, EntityViewInfo view)
			throws BOSException
	{
		return (ObjectBaseCollection)getBSCCollection(context, view).cast(ObjectBaseCollection.class);
	}

	public ObjectBaseCollection getObjectBaseCollection(Context context, String oql)
			throws BOSException
	{
		return (ObjectBaseCollection)getBSCCollection(context, oql).cast(ObjectBaseCollection.class);
	}

	/**
	 * Same delegation again, with the result cast to the core-base collection type.
	 */
	public CoreBaseCollection getCoreBaseCollection(Context context)
			throws BOSException
	{
		return (CoreBaseCollection)getBSCCollection(context).cast(CoreBaseCollection.class);
	}

	public CoreBaseCollection getCoreBaseCollection(Context context, EntityViewInfo view)
			throws BOSException
	{
		return (CoreBaseCollection)getBSCCollection(context, view).cast(CoreBaseCollection.class);
	}

	public CoreBaseCollection getCoreBaseCollection(Context context, String oql)
			throws BOSException
	{
		return (CoreBaseCollection)getBSCCollection(context, oql).cast(CoreBaseCollection.class);
	}
}
