/*
 * Each public operation is handed to a single private nested store derived from the core base
 * controller, and an EASBizException from the store is rethrown wrapped in a BOSException, so
 * BOSException is the only checked failure callers see. The store takes its entity type from this
 * outer bean, so overriding getBOSType in a subclass also redirects the store. Typed reads cast
 * the store's generic results to the ExportSolutionSubTab info and collection.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabCollection;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabInfo;

/**
 * Base controller for ExportSolutionSubTab: plain create, read, update and delete of its rows, done by the
 * generic store and answered with the typed info and collection.
 */
public abstract class AbstractExportSolutionSubTabControllerBean extends AbstractBizControllerBean implements ExportSolutionSubTabController
{
    /**
     * Built with the bean and shared by all of its operations.
     */
    private final Store store = new Store();

    /** The generic store of this type's rows. */
    private class Store extends CoreBaseControllerBean
    {
        /**
         * Delegates to the outer bean, so an override of getBOSType there reaches the store too.
         */
        protected BOSObjectType getBOSType()
        {
            return AbstractExportSolutionSubTabControllerBean.this.getBOSType();
        }
        /**
         * Package-visible routes from the outer bean to the store's protected _getValue overloads.
         */
        IObjectValue value(Context ctx, IObjectPK pk) throws BOSException, EASBizException { return _getValue(ctx, pk); }
        IObjectValue value(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return _getValue(ctx, pk, selector); }
        IObjectValue value(Context ctx, String oql) throws BOSException, EASBizException { return _getValue(ctx, oql); }
    }

    protected AbstractExportSolutionSubTabControllerBean()
    {
    }

    /**
     * The fixed entity type of this bean; it is rebuilt on each call and is also what the store
     * reports as its own type.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("DDCDC0F6");
    }

    /**
     * Puts the business exception inside a BOSException, so the public methods need to declare
     * nothing else.
     */
    private static BOSException wrap(EASBizException e)
    {
        return new BOSException(e);
    }

    public boolean exists(Context ctx, IObjectPK pk) throws BOSException
    {
        try { return store.exists(ctx, pk); } catch (EASBizException e) { throw wrap(e); }
    }
    /**
     * Whatever business failure the store raises comes out here as a wrapping BOSException.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException
    {
        try { return store.exists(ctx, filter); } catch (EASBizException e) { throw wrap(e); }
    }
    public boolean exists(Context ctx, String oql) throws BOSException
    {
        try { return store.exists(ctx, oql); } catch (EASBizException e) { throw wrap(e); }
    }
    /**
     * Casts the store's untyped value to the typed info; the store reads it with _getValue
     * directly, not through a typed getter.
     */
    public ExportSolutionSubTabInfo getValue(Context ctx, IObjectPK pk) throws BOSException
    {
        try { return (ExportSolutionSubTabInfo)store.value(ctx, pk); } catch (EASBizException e) { throw wrap(e); }
    }
    public ExportSolutionSubTabInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException
    {
        try { return (ExportSolutionSubTabInfo)store.value(ctx, pk, selector); } catch (EASBizException e) { throw wrap(e); }
    }
    public ExportSolutionSubTabInfo getValue(Context ctx, String oql) throws BOSException
    {
        try { return (ExportSolutionSubTabInfo)store.value(ctx, oql); } catch (EASBizException e) { throw wrap(e); }
    }
    /**
     * The store's returned key is passed back to the caller; the next overload stores the model
     * under a key the caller chooses.
     */
    public IObjectPK addnew(Context ctx, ExportSolutionSubTabInfo model) throws BOSException
    {
        try { return store.addnew(ctx, model); } catch (EASBizException e) { throw wrap(e); }
    }
    public void addnew(Context ctx, IObjectPK pk, ExportSolutionSubTabInfo model) throws BOSException
    {
        try { store.addnew(ctx, pk, model); } catch (EASBizException e) { throw wrap(e); }
    }
    /**
     * Key and model reach the store as given; the typed parameter only limits what callers may
     * pass.
     */
    public void update(Context ctx, IObjectPK pk, ExportSolutionSubTabInfo model) throws BOSException
    {
        try { store.update(ctx, pk, model); } catch (EASBizException e) { throw wrap(e); }
    }
    public void updatePartial(Context ctx, ExportSolutionSubTabInfo model, SelectorItemCollection selector) throws BOSException
    {
        try { store.updatePartial(ctx, model, selector); } catch (EASBizException e) { throw wrap(e); }
    }
    /**
     * No try block is needed, since the store's updateBigObject throws no checked EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ExportSolutionSubTabInfo model) throws BOSException
    {
        store.updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException
    {
        try { store.delete(ctx, pk); } catch (EASBizException e) { throw wrap(e); }
    }
    public IObjectPK[] getPKList(Context ctx) throws BOSException
    {
        try { return store.getPKList(ctx); } catch (EASBizException e) { throw wrap(e); }
    }
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException
    {
        try { return store.getPKList(ctx, oql); } catch (EASBizException e) { throw wrap(e); }
    }
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException
    {
        try { return store.getPKList(ctx, filter, sorter); } catch (EASBizException e) { throw wrap(e); }
    }
    /**
     * The generic collection from the store is converted with cast to the typed collection.
     */
    public ExportSolutionSubTabCollection getCollection(Context ctx) throws BOSException
    {
        try { return (ExportSolutionSubTabCollection)store.getCollection(ctx).cast(ExportSolutionSubTabCollection.class); } catch (EASBizException e) { throw wrap(e); }
    }
    public ExportSolutionSubTabCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try { return (ExportSolutionSubTabCollection)store.getCollection(ctx, view).cast(ExportSolutionSubTabCollection.class); } catch (EASBizException e) { throw wrap(e); }
    }
    public ExportSolutionSubTabCollection getCollection(Context ctx, String oql) throws BOSException
    {
        try { return (ExportSolutionSubTabCollection)store.getCollection(ctx, oql).cast(ExportSolutionSubTabCollection.class); } catch (EASBizException e) { throw wrap(e); }
    }
    /**
     * Hands back the key array the store returns for the filter; the OQL form below behaves the
     * same way for a query string.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException
    {
        try { return store.delete(ctx, filter); } catch (EASBizException e) { throw wrap(e); }
    }
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException
    {
        try { return store.delete(ctx, oql); } catch (EASBizException e) { throw wrap(e); }
    }
    /**
     * One store call deletes every listed key; an EASBizException is wrapped as in the other
     * methods.
     */
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException
    {
        try { store.delete(ctx, pks); } catch (EASBizException e) { throw wrap(e); }
    }
}
