/*
 * Server-side base controller for TakeDataContditionInfo data. Every public read method, and the
 * two business methods getIdBySourceId and hasMaintenance, follow the same ServiceContext
 * sequence: build the context from a fixed MetaDataPK and the arguments, run invokeServiceBefore,
 * call the protected hook unless invokeBreak() is true, run invokeServiceAfter, and return the
 * value held in svcCtx. cleanUpServiceState runs in finally every time. The two business methods
 * also mark the transaction rollback-only when they fail, and their hooks are abstract, so a
 * concrete subclass must supply them. The add and update methods and the base-collection getters
 * forward to DataBaseControllerBean or to the typed getters.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionCollection;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import java.util.Set;

/**
 * Abstract because _getIdBySourceId and _hasMaintenance have no body here. It declares no fields,
 * so per-call state lives only in each method's ServiceContext.
 */
public abstract class AbstractTakeDataContditionControllerBean extends DataBaseControllerBean implements TakeDataContditionController
{
    /**
     * Protected and empty, so construction only runs the implicit superclass constructor, and only
     * subclasses can call it.
     */
    protected AbstractTakeDataContditionControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // The fixed type code is passed unchanged to a new BOSObjectType on each call.
        return new BOSObjectType("D91004CE");
    }

    public TakeDataContditionInfo getTakeDataContditionInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK is fixed for this overload, and the argument array keeps parameter
            // order {ctx, pk}.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4542071d-a845-52b9-914e-3f1610435ec0"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If invokeBreak() reports true after the before step, _getValue is not called and
            // nothing is stored, so the caller receives whatever svcCtx already holds.
            if (!svcCtx.invokeBreak()) {
                TakeDataContditionInfo retValue = (TakeDataContditionInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The returned object comes from svcCtx, so a value stored during invokeServiceAfter
            // replaces the loaded one; a value of the wrong type fails with ClassCastException.
            return (TakeDataContditionInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Read methods rethrow unchanged and, unlike getIdBySourceId and hasMaintenance, do
            // not call setRollbackOnly.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs after success and after any exception, so service state is cleaned up even when
            // loading fails.
            super.cleanUpServiceState();
        }
    }
    /**
     * This hook only delegates to the superclass; a subclass can override it and still keep the
     * before and after steps of the public wrapper.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same sequence as the key-only overload, with selector added to the argument array and passed
     * through to _getValue.
     */
    public TakeDataContditionInfo getTakeDataContditionInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("87acc8c3-d934-5a77-984b-59ff7a52e728"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TakeDataContditionInfo retValue = (TakeDataContditionInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TakeDataContditionInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    /**
     * Looks up one record by OQL text, passed to _getValue unchanged.
     */
    public TakeDataContditionInfo getTakeDataContditionInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b3f157bd-f7d5-5236-8661-9f3a8d9ca1a9"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TakeDataContditionInfo retValue = (TakeDataContditionInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TakeDataContditionInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * The add and update methods create no ServiceContext. They narrow the model type to
     * TakeDataContditionInfo and forward to DataBaseControllerBean, so no before or after step
     * runs here.
     */
    public IObjectPK addnew(Context ctx, TakeDataContditionInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TakeDataContditionInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TakeDataContditionInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TakeDataContditionInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, matching the superclass call it forwards to.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TakeDataContditionInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection getters declare only BOSException, so there is one catch, and the finally cleanup
     * still runs on every path.
     */
    public TakeDataContditionCollection getTakeDataContditionCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3630c1c3-10cf-540f-9d41-8938f9903b46"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // _getCollection also receives svcCtx itself, unlike _getValue.
                TakeDataContditionCollection retValue = (TakeDataContditionCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TakeDataContditionCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * This hook only delegates; override it to change how the unfiltered collection is built.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Same sequence with the view added to the argument array and passed through to
     * _getCollection.
     */
    public TakeDataContditionCollection getTakeDataContditionCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2a715303-c25f-5002-95f9-3089e1e8f1ce"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TakeDataContditionCollection retValue = (TakeDataContditionCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TakeDataContditionCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    /**
     * The OQL string travels in the argument array and reaches _getCollection unchanged.
     */
    public TakeDataContditionCollection getTakeDataContditionCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1f39fec0-f19a-57e3-84cb-2a77b5112147"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TakeDataContditionCollection retValue = (TakeDataContditionCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TakeDataContditionCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    /**
     * Runs the same before, hook and after sequence around the abstract _getIdBySourceId,
     * returning the String held in svcCtx; a break before the hook returns whatever svcCtx already
     * holds, possibly null.
     */
    public String getIdBySourceId(Context ctx, String sourceId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a66d6295-cc41-5859-88f7-124957b0fd2c"), new Object[]{ctx, sourceId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                String retValue = _getIdBySourceId(ctx, sourceId);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (String)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exceptions first mark the current transaction rollback-only and are
            // then rethrown, so work done earlier in the same transaction is not committed.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            // Cleanup runs after the rollback mark, on every exit path.
            super.cleanUpServiceState();
        }
    }
    /**
     * Concrete subclasses must implement the lookup; its result becomes the method return value
     * unless the break path skips it.
     */
    protected abstract String _getIdBySourceId(Context ctx, String sourceId) throws BOSException, EASBizException;


    /**
     * idSet is a raw Set, so the element type is not checked at compile time and the set is passed
     * to _hasMaintenance as it is.
     */
    public boolean hasMaintenance(Context ctx, Set idSet) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2be97795-691d-5d53-ab0b-6316a0f65dbf"), new Object[]{ctx, idSet});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The primitive result is boxed to Boolean when stored in svcCtx.
                boolean retValue = _hasMaintenance(ctx, idSet);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The stored value is cast to Boolean and unboxed, so a before step that breaks must
            // leave a Boolean in svcCtx; a null here throws NullPointerException, and any other
            // type throws ClassCastException.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            // Same rollback-only marking as getIdBySourceId before the exception is rethrown.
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
    /**
     * Must be implemented by a subclass; it receives the same ctx and idSet the public method was
     * called with.
     */
    protected abstract boolean _hasMaintenance(Context ctx, Set idSet) throws BOSException, EASBizException;


    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        // Goes through getTakeDataContditionCollection, so the service steps and cleanup apply,
        // then casts to the DataBaseCollection type this method returns.
        return (DataBaseCollection)getTakeDataContditionCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTakeDataContditionCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTakeDataContditionCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * Same routing as the DataBaseCollection getters, cast to ObjectBaseCollection instead.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTakeDataContditionCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTakeDataContditionCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTakeDataContditionCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same routing again, cast to CoreBaseCollection, so all three base-collection families return
     * the same underlying query result.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTakeDataContditionCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTakeDataContditionCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTakeDataContditionCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
