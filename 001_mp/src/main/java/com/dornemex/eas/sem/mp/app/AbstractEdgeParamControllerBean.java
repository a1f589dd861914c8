/*
 * Serves EdgeParam records and collections by wrapping each inherited DataBaseControllerBean read
 * in a service-context round trip. Records can be looked up by primary key, by key plus selector,
 * or by OQL string, and collections by no filter, by EntityViewInfo or by OQL. Each public getter
 * builds a ServiceContext from its own metadata key and its arguments, then calls
 * invokeServiceBefore. Unless invokeBreak reports true, it runs the matching protected _getValue
 * or _getCollection and stores the result in the context. It then calls invokeServiceAfter and
 * returns whatever the context holds. The base-collection getters delegate to the collection
 * getters, so they pass through the same hooks.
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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.sem.mp.EdgeParamCollection;
import com.dornemex.eas.sem.mp.EdgeParamInfo;

public abstract class AbstractEdgeParamControllerBean extends DataBaseControllerBean implements EdgeParamController
{
    protected AbstractEdgeParamControllerBean()
    {
    }

    /**
     * Overrides the base class's type hook, building a new BOSObjectType from the fixed code on
     * every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9BD2B810");
    }

    /**
     * The result is read back from the service context after invokeServiceAfter, not taken from
     * retValue directly. If invokeBreak is true, the read is skipped and the method returns
     * whatever the context already holds: null comes back as null, and a non-EdgeParamInfo value
     * raises ClassCastException.
     */
    public EdgeParamInfo getEdgeParamInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
        try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-0008c0a8126e"), new Object[] { ctx, pk });
			invokeServiceBefore(svcCtx);
			// A true invokeBreak skips the database read, but the after-hook still runs.
			if (!svcCtx.invokeBreak()) {
				EdgeParamInfo retValue = (EdgeParamInfo)_getValue(ctx, pk);
				// Storing the result in the context is what makes it the method's return value.
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			// Both catch clauses rethrow unchanged, and the finally block calls
			// cleanUpServiceState on every exit, normal or thrown.
			return (EdgeParamInfo)svcCtx.getMethodReturnValue(); } catch (BOSException ex) { throw ex; } 
		catch (EASBizException ex) { throw ex; } 
		finally { super.cleanUpServiceState(); }
}

  /**
   * Plain delegation to the inherited read; a subclass overriding it changes what
   * getEdgeParamInfo(ctx, pk) returns while the hooks around it stay in place.
   */
  protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
  	return super._getValue(ctx, pk);
}

  /**
   * Same flow as the key-only overload, but the selector is added to the context arguments and
   * handed on to the read.
   */
  public EdgeParamInfo getEdgeParamInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
    try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-0009c0a8126e"), new Object[] { ctx, pk, selector });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				EdgeParamInfo retValue = (EdgeParamInfo)_getValue(ctx, pk, selector);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			return (EdgeParamInfo)svcCtx.getMethodReturnValue(); } catch (BOSException ex) { throw ex; } 
		catch (EASBizException ex) { throw ex; } 
		finally { super.cleanUpServiceState(); }
}

  /**
   * Delegates to the inherited selector-based read; this is the override point for the selector
   * overload.
   */
  protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
  	return super._getValue(ctx, pk, selector);
}

  /**
   * OQL variant of the single-record lookup, with its own metadata key and the query string as a
   * context argument.
   */
  public EdgeParamInfo getEdgeParamInfo(Context ctx, String oql) throws BOSException, EASBizException {
    try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-000ac0a8126e"), new Object[] { ctx, oql });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				EdgeParamInfo retValue = (EdgeParamInfo)_getValue(ctx, oql);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			return (EdgeParamInfo)svcCtx.getMethodReturnValue(); } catch (BOSException ex) { throw ex; } 
		catch (EASBizException ex) { throw ex; } 
		finally { super.cleanUpServiceState(); }
}

  protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException {
  	return super._getValue(ctx, oql);
}

  /**
   * Unlike the single-record getters, this passes the service context itself into _getCollection.
   * Only BOSException is declared, so there is a single catch clause.
   */
  public EdgeParamCollection getEdgeParamCollection(Context ctx) throws BOSException {
    try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-000bc0a8126e"), new Object[] { ctx });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				EdgeParamCollection retValue = (EdgeParamCollection)_getCollection(ctx, svcCtx);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			return (EdgeParamCollection)svcCtx.getMethodReturnValue(); } catch (BOSException ex) { throw ex; } 
		finally { super.cleanUpServiceState(); }
}

  /**
   * Delegates to the inherited unfiltered collection query; overriding it changes every caller of
   * the no-filter getters here.
   */
  protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException {
  	return super._getCollection(ctx, svcCtx);
}

  /**
   * Same flow, with the EntityViewInfo added to the context arguments and passed to the query.
   */
  public EdgeParamCollection getEdgeParamCollection(Context ctx, EntityViewInfo view) throws BOSException {
    try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-000cc0a8126e"), new Object[] { ctx, view });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				EdgeParamCollection retValue = (EdgeParamCollection)_getCollection(ctx, svcCtx, view);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			return (EdgeParamCollection)svcCtx.getMethodReturnValue(); } catch (BOSException ex) { throw ex; } 
		finally { super.cleanUpServiceState(); }
}

  protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException {
  	return super._getCollection(ctx, svcCtx, view);
}

  /**
   * Same flow for an OQL string, under its own metadata key.
   */
  public EdgeParamCollection getEdgeParamCollection(Context ctx, String oql) throws BOSException {
    try {
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-000dc0a8126e"), new Object[] { ctx, oql });
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak()) {
				EdgeParamCollection retValue = (EdgeParamCollection)_getCollection(ctx, svcCtx, oql);
				svcCtx.setMethodReturnValue(retValue);
			}
			invokeServiceAfter(svcCtx);
			return (EdgeParamCollection)svcCtx.getMethodReturnValue(); } catch (BOSException ex) { throw ex; } 
		finally { super.cleanUpServiceState(); }
}

  protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException {
  	return super._getCollection(ctx, svcCtx, oql);
}

  /**
   * Goes through getEdgeParamCollection so the service hooks run, then passes the result through
   * cast to DataBaseCollection. If the hooks left no value in the context, calling cast on null
   * throws NullPointerException.
   */
  public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException {
	return (DataBaseCollection)getEdgeParamCollection(ctx).cast(DataBaseCollection.class);
}

  public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
	return (DataBaseCollection)getEdgeParamCollection(ctx, view).cast(DataBaseCollection.class);
}
  public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException {
	return (DataBaseCollection)getEdgeParamCollection(ctx, oql).cast(DataBaseCollection.class);
}
  /**
   * Same delegation, cast to ObjectBaseCollection for callers typed against that base interface.
   */
  public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException {
	return (ObjectBaseCollection)getEdgeParamCollection(ctx).cast(ObjectBaseCollection.class);
}

  public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
	return (ObjectBaseCollection)getEdgeParamCollection(ctx, view).cast(ObjectBaseCollection.class);
  }

  public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException {
	return (ObjectBaseCollection)getEdgeParamCollection(ctx, oql).cast(ObjectBaseCollection.class);
  }

  /**
   * Same delegation, cast to CoreBaseCollection; each filter overload maps to its matching
   * getEdgeParamCollection overload.
   */
  public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
	return (CoreBaseCollection)getEdgeParamCollection(ctx).cast(CoreBaseCollection.class);
  }

  public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
	return (CoreBaseCollection)getEdgeParamCollection(ctx, view).cast(CoreBaseCollection.class);
  }

  public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
	return (CoreBaseCollection)getEdgeParamCollection(ctx, oql).cast(CoreBaseCollection.class);
  }
}
