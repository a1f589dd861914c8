/*
 * Serves ArchiveUrlInfo records: single-record and collection reads, plus three batch operations
 * over a set of ids (cancel, cancelCancel and batchDelete). Every read and batch method wraps its
 * work the same way. A ServiceContext is built from the method's own MetaDataPK and arguments, and
 * the before hook runs. The protected underscore method runs unless the context signals a break,
 * then the after hook runs. The value held by the context is cast and returned. The batch
 * operations are abstract here, so a concrete subclass must supply _cancel, _cancelCancel and
 * _batchDelete. Their wrappers also call setRollbackOnly when a checked exception escapes.
 * Single-record writes skip the wrapper and go straight to the base class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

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
import com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlInfo;
import java.util.ArrayList;
import java.util.Set;

public abstract class AbstractArchiveUrlControllerBean extends DataBaseControllerBean implements ArchiveUrlController
{
    /**
     * Reachable only from subclasses and this package; the class is abstract and leaves the batch
     * operations abstract, so a concrete subclass is always what gets built.
     */
    protected AbstractArchiveUrlControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Each call builds a new BOSObjectType from the same fixed string rather than returning a
        // shared instance.
        return new BOSObjectType("537B7AD0");
    }

    /**
     * Loads one record by primary key. Whatever the context holds at the end is cast to
     * ArchiveUrlInfo, so a hook that replaces the value must keep that type or null, or a
     * ClassCastException is thrown.
     */
    public ArchiveUrlInfo getArchiveUrlInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array lists the parameters in declaration order next to this method's
            // own MetaDataPK, so both must change together with the signature.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b50024a1-d8ff-5708-bd37-71faec75b197"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // On a break, _getValue is skipped and no value is stored, so the method returns
            // whatever the context already held.
            if (!svcCtx.invokeBreak()) {
                ArchiveUrlInfo retValue = (ArchiveUrlInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // The after hook runs both after a load and after a break, but not when an exception
            // leaves the try block.
            invokeServiceAfter(svcCtx);
            return (ArchiveUrlInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // The finally block runs on every exit, including unchecked exceptions, so
            // cleanUpServiceState always follows createServiceContext once the context has been
            // built.
            super.cleanUpServiceState();
        }
    }
    /**
     * Passes through to the base loader. This is the override point the public wrapper calls, so a
     * subclass can change loading without touching the hook steps.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * The selector joins the argument array and is passed unchanged to the three-argument
     * _getValue.
     */
    public ArchiveUrlInfo getArchiveUrlInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("aee839ef-4597-5c77-b8be-85cf34bfdc02"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArchiveUrlInfo retValue = (ArchiveUrlInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArchiveUrlInfo)svcCtx.getMethodReturnValue();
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
     * Takes a query string rather than an id. The string reaches _getValue(ctx, oql) unchanged, so
     * turning it into a single record is left entirely to the base class.
     */
    public ArchiveUrlInfo getArchiveUrlInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d33f7b7d-45cd-5fbe-8591-d2a8738eee3f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArchiveUrlInfo retValue = (ArchiveUrlInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArchiveUrlInfo)svcCtx.getMethodReturnValue();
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
     * Single-record writes delegate directly with no ServiceContext, so no before or after hooks,
     * no rollback call and no cleanUpServiceState happen at this level.
     */
    public IObjectPK addnew(Context ctx, ArchiveUrlInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, ArchiveUrlInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, ArchiveUrlInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, ArchiveUrlInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so an override in a subclass cannot throw EASBizException,
     * unlike the other writes.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ArchiveUrlInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * The collection getters catch only BOSException, the one checked exception they declare. The
     * raw IObjectCollection is cast to ArchiveUrlCollection before it is returned.
     */
    public ArchiveUrlCollection getArchiveUrlCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f5905636-4deb-54be-9985-1916f2da6399"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The ServiceContext itself is passed down, so the collection loader gets the same
                // context the before hook ran against.
                ArchiveUrlCollection retValue = (ArchiveUrlCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArchiveUrlCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public ArchiveUrlCollection getArchiveUrlCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view goes unchanged into both the argument array and the three-argument
            // _getCollection.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0440d052-718d-5e8c-a7bd-f67e850a71a6"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArchiveUrlCollection retValue = (ArchiveUrlCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArchiveUrlCollection)svcCtx.getMethodReturnValue();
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


    public ArchiveUrlCollection getArchiveUrlCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1414e753-90f6-5018-8294-6d4a13d77500"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArchiveUrlCollection retValue = (ArchiveUrlCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArchiveUrlCollection)svcCtx.getMethodReturnValue();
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
     * Takes a Set of ids, so any duplicates were already merged before the subclass sees them. The
     * returned ArrayList is what _cancel produced or, after a break, whatever the context holds.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0823ae67-d80a-556e-8f82-65c87bb563a3"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The subclass result is stored without a cast because _cancel is already declared
                // to return ArrayList. The cast on the way out only matters when a hook has
                // replaced the value.
                ArrayList retValue = _cancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Only these two checked exceptions lead to setRollbackOnly before the rethrow. An
            // unchecked exception skips that call and meets only the finally cleanup.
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
     * A concrete subclass does the actual cancel here. It gets ctx and the id set exactly as the
     * caller passed them, and must return the list the wrapper hands back.
     */
    protected abstract ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Same wrapper and rollback handling as cancel, with its own MetaDataPK and _cancelCancel as
     * the step that does the work.
     */
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e5ec475a-0438-5c28-a983-dba9b548fd6d"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancelCancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // As in cancel, setRollbackOnly is called before rethrowing either checked exception,
            // so a failing _cancelCancel asks for its changes to be rolled back.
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
     * Abstract work step for cancelCancel. The subclass receives the id set unchanged and supplies
     * the returned list.
     */
    protected abstract ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Same wrapper and rollback handling as cancel, with its own MetaDataPK. The deletion itself
     * is left to _batchDelete, not to the base class delete methods.
     */
    public ArrayList batchDelete(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9cac2c65-359e-5ff1-ad62-c06c944eb2eb"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _batchDelete(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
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
     * Abstract work step for batchDelete. The subclass decides which of the given ids it removes
     * and what the returned list contains.
     */
    protected abstract ArrayList _batchDelete(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Each widened getter runs the full typed getter, hooks included, and then casts the
     * collection to the wider type. A widened call therefore triggers the matching
     * getArchiveUrlCollection hooks once.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getArchiveUrlCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getArchiveUrlCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getArchiveUrlCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getArchiveUrlCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getArchiveUrlCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getArchiveUrlCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getArchiveUrlCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getArchiveUrlCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getArchiveUrlCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
