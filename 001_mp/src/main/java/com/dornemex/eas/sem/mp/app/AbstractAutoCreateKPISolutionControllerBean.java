/*
 * Server-side controller base that wraps each read of AutoCreateKPISolution records in a service
 * pipeline. Every public typed get method builds a ServiceContext from a fixed metadata key and
 * its own arguments, then runs the before-hooks. It calls the matching protected _getValue or
 * _getCollection hook only if the context does not report a break, runs the after-hooks, and
 * returns whatever value the context then holds. The protected hooks only delegate to
 * DataBaseControllerBean, so subclasses can change loading without touching the pipeline. The
 * DataBase, ObjectBase and CoreBase collection getters reuse the typed getters and cast their
 * results.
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
import com.dornemex.eas.sem.mp.AutoCreateKPISolutionCollection;
import com.dornemex.eas.sem.mp.AutoCreateKPISolutionInfo;

public abstract class AbstractAutoCreateKPISolutionControllerBean extends DataBaseControllerBean implements AutoCreateKPISolutionController {
	protected AbstractAutoCreateKPISolutionControllerBean() {
	}

	/**
	 * Each call returns a new BOSObjectType built from the same constant string.
	 */
	protected BOSObjectType getBOSType() {
		return new BOSObjectType("4F39DFF2");
	}

	/**
	 * Loads one record by primary key through the service pipeline. The result comes from the
	 * service context, not directly from _getValue. If a before-hook sets a break, _getValue is
	 * skipped, and the method returns whatever return value the context holds once the after-hooks
	 * have run.
	 */
	public AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		try {
			// The metadata key is distinct for each public typed get method in this class. The
			// argument array carries this call's parameters in declaration order, ctx first.
			ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("43bf8f26-0117-1000-e000-0009ac110b5d"), new Object[] {ctx, pk});
			this.invokeServiceBefore(svcCtx);
			// invokeBreak decides whether the real lookup runs at all; when it is true, neither
			// _getValue nor setMethodReturnValue is called here.
			if(!svcCtx.invokeBreak()) {
				AutoCreateKPISolutionInfo retValue = (AutoCreateKPISolutionInfo) this._getValue(ctx, pk);
				svcCtx.setMethodReturnValue(retValue);
			}
			// Runs whether or not the lookup was skipped, so the after-hooks run on both paths.
			this.invokeServiceAfter(svcCtx);
			// The cast accepts an AutoCreateKPISolutionInfo or null; any other type left in the
			// context raises ClassCastException here.
			return (AutoCreateKPISolutionInfo) svcCtx.getMethodReturnValue();
		} catch(BOSException bosEx) {
			throw bosEx;
		} catch(EASBizException bizEx) {
			throw bizEx;
		} finally {
			super.cleanUpServiceState();
		}
	}

	/**
	 * Overridable hook that only delegates to DataBaseControllerBean. The public getter calls it
	 * through this, so a subclass override replaces the lookup while the hooks around it stay in
	 * place.
	 */
	protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		return super._getValue(ctx, pk);
	}

	/**
	 * Same pipeline as the primary-key variant, but the record is selected by an OQL string passed
	 * unchanged to _getValue.
	 */
	public AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(Context ctx, String oql) throws BOSException, EASBizException {
		try {
			ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("43bf8f26-0117-1000-e000-000aac110b5d"), new Object[] {ctx, oql});
			this.invokeServiceBefore(svcCtx);
			if(!svcCtx.invokeBreak()) {
				AutoCreateKPISolutionInfo retValue = (AutoCreateKPISolutionInfo) this._getValue(ctx, oql);
				svcCtx.setMethodReturnValue(retValue);
			}
			this.invokeServiceAfter(svcCtx);
			return (AutoCreateKPISolutionInfo) svcCtx.getMethodReturnValue();
		} catch(BOSException bosEx) {
			throw bosEx;
		} catch(EASBizException bizEx) {
			throw bizEx;
		} finally {
			super.cleanUpServiceState();
		}
	}

	protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException {
		return super._getValue(ctx, oql);
	}

	/**
	 * Selector variant: the selector travels with pk into both the argument array and _getValue.
	 */
	public AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
		try {
			ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("43bf8f26-0117-1000-e000-000bac110b5d"), new Object[] {ctx, pk, selector});
			this.invokeServiceBefore(svcCtx);
			if(!svcCtx.invokeBreak()) {
				AutoCreateKPISolutionInfo retValue = (AutoCreateKPISolutionInfo) this._getValue(ctx, pk, selector);
				svcCtx.setMethodReturnValue(retValue);
			}
			this.invokeServiceAfter(svcCtx);
			return (AutoCreateKPISolutionInfo) svcCtx.getMethodReturnValue();
		} catch(BOSException bosEx) {
			throw bosEx;
		} catch(EASBizException bizEx) {
			throw bizEx;
		} finally {
			super.cleanUpServiceState();
		}
	}

	protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
		return super._getValue(ctx, pk, selector);
	}

	/**
	 * Collection reads follow the same pipeline but declare only BOSException, so there is no
	 * EASBizException catch. svcCtx itself is also passed to _getCollection.
	 */
	public AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(Context ctx) throws BOSException {
		try {
			ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("43bf8f26-0117-1000-e000-000cac110b5d"), new Object[] {ctx});
			this.invokeServiceBefore(svcCtx);
			if(!svcCtx.invokeBreak()) {
				AutoCreateKPISolutionCollection retValue = (AutoCreateKPISolutionCollection) this._getCollection(ctx, svcCtx);
				svcCtx.setMethodReturnValue(retValue);
			}
			this.invokeServiceAfter(svcCtx);
			return (AutoCreateKPISolutionCollection) svcCtx.getMethodReturnValue();
		} catch(BOSException bosEx) {
			throw bosEx;
		} finally {
			super.cleanUpServiceState();
		}
	}

	protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException {
		return super._getCollection(ctx, svcCtx);
	}

	/**
	 * View variant: the EntityViewInfo goes into the argument array and on to _getCollection after
	 * svcCtx.
	 */
	public AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(Context ctx, EntityViewInfo view) throws BOSException {
		try {
			ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("43bf8f26-0117-1000-e000-000dac110b5d"), new Object[] {ctx, view});
			this.invokeServiceBefore(svcCtx);
			if(!svcCtx.invokeBreak()) {
				AutoCreateKPISolutionCollection retValue = (AutoCreateKPISolutionCollection) this._getCollection(ctx, svcCtx, view);
				svcCtx.setMethodReturnValue(retValue);
			}
			this.invokeServiceAfter(svcCtx);
			return (AutoCreateKPISolutionCollection) svcCtx.getMethodReturnValue();
		} catch(BOSException bosEx) {
			throw bosEx;
		} finally {
			super.cleanUpServiceState();
		}
	}

	protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException {
		return super._getCollection(ctx, svcCtx, view);
	}

	public AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(Context ctx, String oql) throws BOSException {
		try {
			ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("43bf8f26-0117-1000-e000-000eac110b5d"), new Object[] {ctx, oql});
			this.invokeServiceBefore(svcCtx);
			if(!svcCtx.invokeBreak()) {
				AutoCreateKPISolutionCollection retValue = (AutoCreateKPISolutionCollection) this._getCollection(ctx, svcCtx, oql);
				svcCtx.setMethodReturnValue(retValue);
			}
			this.invokeServiceAfter(svcCtx);
			return (AutoCreateKPISolutionCollection) svcCtx.getMethodReturnValue();
		} catch(BOSException bosEx) {
			throw bosEx;
		} finally {
			super.cleanUpServiceState();
		}
	}

	protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException {
		return super._getCollection(ctx, svcCtx, oql);
	}

	/**
	 * Goes through getAutoCreateKPISolutionCollection, so the service hooks and the break check
	 * apply, then converts the result with cast(DataBaseCollection.class).
	 */
	public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException {
		return (DataBaseCollection) this.getAutoCreateKPISolutionCollection(ctx).cast(DataBaseCollection.class);
	}

	public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
		return (DataBaseCollection) this.getAutoCreateKPISolutionCollection(ctx, view).cast(DataBaseCollection.class);
	}

	public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException {
		return (DataBaseCollection) this.getAutoCreateKPISolutionCollection(ctx, oql).cast(DataBaseCollection.class);
	}

	/**
	 * Same routing as the DataBaseCollection getters, cast to ObjectBaseCollection instead. Each
	 * overload maps to the typed getter that takes the same extra parameter.
	 */
	public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException {
		return (ObjectBaseCollection) this.getAutoCreateKPISolutionCollection(ctx).cast(ObjectBaseCollection.class);
	}

	public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
		return (ObjectBaseCollection) this.getAutoCreateKPISolutionCollection(ctx, view).cast(ObjectBaseCollection.class);
	}

	public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException {
		return (ObjectBaseCollection) this.getAutoCreateKPISolutionCollection(ctx, oql).cast(ObjectBaseCollection.class);
	}

	/**
	 * CoreBaseCollection versions of the same delegation, one per typed getter overload.
	 */
	public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
		return (CoreBaseCollection) this.getAutoCreateKPISolutionCollection(ctx).cast(CoreBaseCollection.class);
	}

	public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
		return (CoreBaseCollection) this.getAutoCreateKPISolutionCollection(ctx, view).cast(CoreBaseCollection.class);
	}

	public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
		return (CoreBaseCollection) this.getAutoCreateKPISolutionCollection(ctx, oql).cast(CoreBaseCollection.class);
	}
}
