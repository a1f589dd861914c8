/*
 * Server-side controller base for the DEtoolSolution tree entity, where each public lookup wraps a
 * protected underscore method in one fixed service-context sequence. A call builds a
 * ServiceContext from a fixed metadata key and its arguments and runs invokeServiceBefore. It then
 * calls the underscore method unless invokeBreak() reports true, runs invokeServiceAfter, and
 * returns the value stored in the context. cleanUpServiceState sits in a finally block, so it runs
 * after a normal return and after a thrown exception. The wider tree, data, object and core
 * collection getters reuse the solution collection lookups, and _exportSqlData is the one step a
 * concrete subclass must supply.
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
import com.dornemex.eas.framework.TreeBaseCollection;
import com.dornemex.eas.framework.app.TreeBaseControllerBean;
import com.dornemex.eas.tools.datatask.DEBaseInfo;
import com.dornemex.eas.tools.datatask.DEtoolSolutionCollection;
import com.dornemex.eas.tools.datatask.DEtoolSolutionInfo;

import java.util.List;

/**
 * The _getValue and _getCollection overrides below only forward to TreeBaseControllerBean, so
 * overriding one of them in a subclass changes every public getter that reaches it, including the
 * wider collection getters.
 */
public abstract class AbstractDEtoolSolutionControllerBean extends TreeBaseControllerBean implements DEtoolSolutionController
{
    protected AbstractDEtoolSolutionControllerBean()
    {
        super();
    }
    /**
     * Names the entity type this controller serves by a fixed type code, building a new
     * BOSObjectType on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("E120B586");
    }
    @Override
    public DEtoolSolutionInfo getDEtoolSolutionInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public method passes its own fixed key together with an arguments array whose
            // order matches its parameter list, here ctx then pk.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8d4d32c7-ace7-4084-b949-94461407b269"), new Object[]{ctx, pk});
            this.invokeServiceBefore(svcCtx);
            
            // When invokeBreak() is true, _getValue is skipped and the method returns whatever
            // value the context holds at that point.
            if (!svcCtx.invokeBreak()) {
                // The cast throws ClassCastException if _getValue yields an object that is not a
                // DEtoolSolutionInfo.
                DEtoolSolutionInfo retValue = (DEtoolSolutionInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(svcCtx);
            // Reads the value back from the context rather than returning retValue, so a value set
            // during invokeServiceAfter is what the caller receives.
            return (DEtoolSolutionInfo) svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } 
        catch (EASBizException ex0) {
            throw ex0;
        }
        finally {
            // Runs on every exit path, so cleanup still happens when the lookup or either hook
            // throws, unchecked exceptions included.
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards to the tree superclass. This is the point a subclass overrides to change loading by
     * primary key.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    @Override
    public DEtoolSolutionInfo getDEtoolSolutionInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Follows the same order as the primary-key lookup, with the selector added to the
            // context arguments and passed on to _getValue.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e84129fb-085f-46ff-bcdb-23bb70ecbc0e"), new Object[]{ctx, pk, selector});
            this.invokeServiceBefore(svcCtx);
            
            if (!svcCtx.invokeBreak()) {
                DEtoolSolutionInfo retValue = (DEtoolSolutionInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(svcCtx);
            return (DEtoolSolutionInfo) svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } 
        catch (EASBizException ex0) {
            throw ex0;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards the key and selector unchanged to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }
    @Override
    public DEtoolSolutionInfo getDEtoolSolutionInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Single-object lookup from an OQL string, with the same before, call, after and
            // cleanup order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e84221c0-62ee-4616-a17c-592e59f76269"), new Object[]{ctx, oql});
            this.invokeServiceBefore(svcCtx);
            
            if (!svcCtx.invokeBreak()) {
                DEtoolSolutionInfo retValue = (DEtoolSolutionInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(svcCtx);
            return (DEtoolSolutionInfo) svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } 
        catch (EASBizException ex0) {
            throw ex0;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }
    @Override
    public DEtoolSolutionCollection getDEtoolSolutionCollection(Context ctx) throws BOSException
    {
        try {
            // Unlike the single-object lookups, the collection methods hand svcCtx itself to
            // _getCollection, so the collection step can read the same context the hooks saw.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("585e577c-36ad-4b86-88d8-e0906a807426"), new Object[]{ctx});
            this.invokeServiceBefore(svcCtx);
            
            if (!svcCtx.invokeBreak()) {
                DEtoolSolutionCollection retValue = (DEtoolSolutionCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(svcCtx);
            return (DEtoolSolutionCollection) svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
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
    @Override
    public DEtoolSolutionCollection getDEtoolSolutionCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // Same flow as the unfiltered collection, with the EntityViewInfo passed through in
            // both the context arguments and the _getCollection call.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8ec543a4-1060-4c4a-9763-0c77b117f4a4"), new Object[]{ctx, view});
            this.invokeServiceBefore(svcCtx);
            
            if (!svcCtx.invokeBreak()) {
                DEtoolSolutionCollection retValue = (DEtoolSolutionCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(svcCtx);
            return (DEtoolSolutionCollection) svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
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
    @Override
    public DEtoolSolutionCollection getDEtoolSolutionCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // OQL-string variant of the collection lookup, returning a DEtoolSolutionCollection
            // read back from the context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c1464c03-3caa-48f5-816b-85b39dc10401"), new Object[]{ctx, oql});
            this.invokeServiceBefore(svcCtx);
            
            if (!svcCtx.invokeBreak()) {
                DEtoolSolutionCollection retValue = (DEtoolSolutionCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(svcCtx);
            return (DEtoolSolutionCollection) svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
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
    @Override
    public DEBaseInfo exportSqlData(Context ctx, List tableList, DEBaseInfo dataBaseInfo) throws BOSException
    {
        try {
            // Wraps the export in the same service sequence, passing tableList and dataBaseInfo
            // through as given. The DEBaseInfo returned is the one left in the context after
            // invokeServiceAfter.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("65dc18ac-9e01-4eec-bdb7-0ed8a8fa73a4"), new Object[]{ctx, tableList, dataBaseInfo});
            this.invokeServiceBefore(svcCtx);
            
            if (!svcCtx.invokeBreak()) {
                DEBaseInfo retValue = _exportSqlData(ctx, tableList, dataBaseInfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(svcCtx);
            return (DEBaseInfo) svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } 
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * A subclass supplies the export work. It runs only when invokeBreak() is false for this call.
     */
    protected abstract DEBaseInfo _exportSqlData(Context ctx, List tableList, DEBaseInfo dataBaseInfo) throws BOSException;
    /**
     * Each wider getter goes through the matching getDEtoolSolutionCollection overload, so the
     * hooks and cleanup above apply, then converts the result to the requested supertype with
     * cast.
     */
    public com.dornemex.eas.framework.TreeBaseCollection getTreeBaseCollection(Context ctx) throws BOSException {
        return (TreeBaseCollection)getDEtoolSolutionCollection(ctx).cast(TreeBaseCollection.class);
    }
    public com.dornemex.eas.framework.TreeBaseCollection getTreeBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (TreeBaseCollection)getDEtoolSolutionCollection(ctx, view).cast(TreeBaseCollection.class);
    }
    public com.dornemex.eas.framework.TreeBaseCollection getTreeBaseCollection(Context ctx, String oql) throws BOSException {
        return (TreeBaseCollection)getDEtoolSolutionCollection(ctx, oql).cast(TreeBaseCollection.class);
    }
    /**
     * Same delegation as the tree getters, typed as DataBaseCollection.
     */
    public com.dornemex.eas.framework.DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException {
        return (DataBaseCollection)getDEtoolSolutionCollection(ctx).cast(DataBaseCollection.class);
    }
    public com.dornemex.eas.framework.DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (DataBaseCollection)getDEtoolSolutionCollection(ctx, view).cast(DataBaseCollection.class);
    }
    public com.dornemex.eas.framework.DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException {
        return (DataBaseCollection)getDEtoolSolutionCollection(ctx, oql).cast(DataBaseCollection.class);
    }
    /**
     * If getDEtoolSolutionCollection returned null, calling cast on it would throw
     * NullPointerException here and in the sibling getters.
     */
    public com.dornemex.eas.framework.ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException {
        return (ObjectBaseCollection)getDEtoolSolutionCollection(ctx).cast(ObjectBaseCollection.class);
    }
    public com.dornemex.eas.framework.ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (ObjectBaseCollection)getDEtoolSolutionCollection(ctx, view).cast(ObjectBaseCollection.class);
    }
    public com.dornemex.eas.framework.ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException {
        return (ObjectBaseCollection)getDEtoolSolutionCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }
    /**
     * Widest of the four conversions. The view and OQL overloads below follow the same pattern.
     */
    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
        return (CoreBaseCollection)getDEtoolSolutionCollection(ctx).cast(CoreBaseCollection.class);
    }
    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (CoreBaseCollection)getDEtoolSolutionCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
        return (CoreBaseCollection)getDEtoolSolutionCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
    
}
