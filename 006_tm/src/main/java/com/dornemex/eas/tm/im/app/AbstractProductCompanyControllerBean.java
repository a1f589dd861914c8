/*
 * Exposes create, read, update, delete and query operations for product-company records by
 * delegating each one to a private CoreBaseControllerBean held in the field store. That store is
 * tied to this controller's object type. Every delegating method except updateBigObject catches
 * EASBizException from the store and rethrows it wrapped in a new BOSException, so those methods
 * declare only BOSException. Collection queries copy the store's CoreBaseCollection into a typed
 * ProductCompanyCollection. Allocation and reverse allocation are left to abstract hooks that a
 * subclass must implement, and their exceptions are not wrapped.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.ProductCompanyCollection;
import com.dornemex.eas.tm.im.ProductCompanyInfo;
import java.rmi.RemoteException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CtrlUnitCollection;
import com.dornemex.eas.basedata.org.CtrlUnitFactory;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.ProductCompanyFactory;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.apache.log4j.Logger;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.framework.CoreBaseCollection;

/**
 * Extends AbstractBizControllerBean rather than a core-base controller, so the record operations
 * come from the composed store field instead of from inheritance.
 */
public abstract class AbstractProductCompanyControllerBean extends AbstractBizControllerBean implements ProductCompanyController
{
    /**
     * Returns a new BOSObjectType from a constant string. The store reads its type through this
     * method too.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("30A993B5");
    }
    /** The records are kept by the framework store under this object type. */
    private final CoreBaseControllerBean store = new CoreBaseControllerBean()
    {
        // Calls the outer getBOSType through virtual dispatch, so a subclass that overrides
        // getBOSType also changes the type the store works with.
        protected BOSObjectType getBOSType()
        {
            return AbstractProductCompanyControllerBean.this.getBOSType();
        }
    };
    /**
     * exists checks by key, by filter or by OQL. A business exception from the store comes back as
     * a BOSException wrapping it.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException
    {
        try {
        return store.exists(ctx, pk);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException
    {
        try {
        return store.exists(ctx, filter);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public boolean exists(Context ctx, String oql) throws BOSException
    {
        try {
        return store.exists(ctx, oql);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * The value is cast first to IObjectValue and then to ProductCompanyInfo. A stored value of
     * another type throws ClassCastException, which is not caught here and so is not wrapped.
     */
    public ProductCompanyInfo getValue(Context ctx, IObjectPK pk) throws BOSException
    {
        try {
        return (ProductCompanyInfo)(com.dornemex.bos.dao.IObjectValue)store.getValue(ctx, pk);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public ProductCompanyInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException
    {
        try {
        return (ProductCompanyInfo)(com.dornemex.bos.dao.IObjectValue)store.getValue(ctx, pk, selector);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public ProductCompanyInfo getValue(Context ctx, String oql) throws BOSException
    {
        try {
        return (ProductCompanyInfo)(com.dornemex.bos.dao.IObjectValue)store.getValue(ctx, oql);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Returns the key the store assigns. The overload below takes the key from the caller and
     * returns nothing.
     */
    public IObjectPK addnew(Context ctx, ProductCompanyInfo model) throws BOSException
    {
        try {
        return (IObjectPK)store.addnew(ctx, model);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public void addnew(Context ctx, IObjectPK pk, ProductCompanyInfo model) throws BOSException
    {
        try {
        store.addnew(ctx, pk, model);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Full update of the record with the given key. updatePartial below passes a selector to the
     * store and no key.
     */
    public void update(Context ctx, IObjectPK pk, ProductCompanyInfo model) throws BOSException
    {
        try {
        store.update(ctx, pk, model);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public void updatePartial(Context ctx, ProductCompanyInfo model, SelectorItemCollection selector) throws BOSException
    {
        try {
        store.updatePartial(ctx, model, selector);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * No try block here, so whatever the store throws passes up unchanged.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ProductCompanyInfo model) throws BOSException
    {
        store.updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException
    {
        try {
        store.delete(ctx, pk);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * The three getPKList overloads return keys for all records, for records matched by OQL, or
     * for records matched by a filter and ordered by the sorter.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException
    {
        try {
        return (IObjectPK[])store.getPKList(ctx);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException
    {
        try {
        return (IObjectPK[])store.getPKList(ctx, oql);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException
    {
        try {
        return (IObjectPK[])store.getPKList(ctx, filter, sorter);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Copies the store's untyped collection into a new ProductCompanyCollection by index. Each
     * element is cast, so one non-ProductCompanyInfo element throws ClassCastException and ends
     * the copy. An empty store result yields an empty collection.
     */
    public ProductCompanyCollection getCollection(Context ctx) throws BOSException
    {
        try {
        CoreBaseCollection r = store.getCollection(ctx);
        ProductCompanyCollection c = new ProductCompanyCollection();
        for (int i = 0; i < r.size(); i++) c.add((ProductCompanyInfo) r.getObject(i));
        return c;
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Same copy as above, with the EntityViewInfo handed unchanged to the store.
     */
    public ProductCompanyCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
        CoreBaseCollection r = store.getCollection(ctx, view);
        ProductCompanyCollection c = new ProductCompanyCollection();
        for (int i = 0; i < r.size(); i++) c.add((ProductCompanyInfo) r.getObject(i));
        return c;
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Same copy as above, with records chosen by the OQL string.
     */
    public ProductCompanyCollection getCollection(Context ctx, String oql) throws BOSException
    {
        try {
        CoreBaseCollection r = store.getCollection(ctx, oql);
        ProductCompanyCollection c = new ProductCompanyCollection();
        for (int i = 0; i < r.size(); i++) c.add((ProductCompanyInfo) r.getObject(i));
        return c;
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Returns the key array the store reports for the filter or OQL delete. The array overload
     * below returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException
    {
        try {
        return (IObjectPK[])store.delete(ctx, filter);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException
    {
        try {
        return (IObjectPK[])store.delete(ctx, oql);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException
    {
        try {
        store.delete(ctx, arrayPK);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * productIds and companyIds are single strings handed unchanged to the hook, which alone
     * decides how several ids are packed into them. EASBizException propagates unwrapped here.
     */
    public String productAllocation(Context ctx, String productIds, String companyIds) throws BOSException, EASBizException
    {
        return (String)_productAllocation(ctx, productIds, companyIds);
    }
    protected abstract String _productAllocation(Context ctx, String productIds, String companyIds) throws BOSException, EASBizException;
    /**
     * Takes one companyId rather than a group of companies, and passes the product ids through as
     * given.
     */
    public String productReverseAllocation(Context ctx, String productIds, String companyId) throws BOSException, EASBizException
    {
        return (String)_productReverseAllocation(ctx, productIds, companyId);
    }
    protected abstract String _productReverseAllocation(Context ctx, String productIds, String companyId) throws BOSException, EASBizException;
}
