// Stand-in for the platform's com.dornemex.eas.framework.app.CoreBaseControllerBean: generic create/read/update/delete and
// queries of a business object, stored through the O/R mapping on the in-process database.
package com.dornemex.eas.framework.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectStore;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.launcher.ServerBoot;

import java.util.List;

public abstract class CoreBaseControllerBean extends AbstractBizControllerBean implements CoreBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return _exists(ctx, pk);
    }
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return _exists(ctx, filter);
    }
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        return _exists(ctx, oql);
    }
    public CoreBaseInfo getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (CoreBaseInfo) _getValue(ctx, pk);
    }
    public CoreBaseInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (CoreBaseInfo) _getValue(ctx, pk, selector);
    }
    public CoreBaseInfo getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (CoreBaseInfo) _getValue(ctx, oql);
    }
    public IObjectPK addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return _addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        // A framework value goes through the CoreBaseInfo form, which subclasses override.
        if (model instanceof CoreBaseInfo) update(ctx, pk, (CoreBaseInfo) model);
        else _update(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    /** Saves the value under the key: an update when the key exists, else an insert. */
    public void save(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        if (pk != null && _exists(ctx, pk)) _update(ctx, pk, model);
        else _save(ctx, model);
    }
    public void updatePartial(Context ctx, IObjectValue model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    public void updateBigObject(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        _updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return _delete(ctx, filter);
    }
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        return _delete(ctx, oql);
    }
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException
    {
        _delete(ctx, pks);
    }
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
    {
        return _getPKList(ctx);
    }
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        return _getPKList(ctx, oql);
    }
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        return _getPKList(ctx, filter, sorter);
    }
    public CoreBaseCollection getCollection(Context ctx) throws BOSException, EASBizException
    {
        return asCoreBaseCollection(_getCollection(ctx));
    }
    public CoreBaseCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException, EASBizException
    {
        return asCoreBaseCollection(_getCollection(ctx, view));
    }
    public CoreBaseCollection getCollection(Context ctx, String oql) throws BOSException, EASBizException
    {
        return asCoreBaseCollection(_getCollection(ctx, oql));
    }

    protected boolean _exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return !ObjectStore.find(infoClass(ctx, pk), new FilterInfo("id = '" + pk + "'")).isEmpty();
    }
    protected boolean _exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return !ObjectStore.find(infoClass(ctx, null), filter).isEmpty();
    }
    protected boolean _exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        return !ObjectStore.findByOql(infoClass(ctx, null), oql).isEmpty();
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        IObjectValue v = ObjectStore.load(infoClass(ctx, pk), pk.toString());
        if (v == null) throw new ObjectNotFoundException("no object " + pk);
        return v;
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        // The selector is ignored here, so every stored property comes back; on the platform,
        // getValue with a selector reads only the properties the selector names.
        return _getValue(ctx, pk);
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        java.util.List r = ObjectStore.findByOql(infoClass(ctx, null), oql);
        if (r.isEmpty()) throw new ObjectNotFoundException("no object for " + oql);
        return (IObjectValue) r.get(0);
    }
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return new ObjectUuidPK(ObjectStore.save(model));
    }
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        model.put("id", com.dornemex.bos.util.BOSUuid.read(pk.toString()));
        ObjectStore.save(model);
    }
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        model.put("id", com.dornemex.bos.util.BOSUuid.read(pk.toString()));
        ObjectStore.save(model);
    }
    protected void _updatePartial(Context ctx, IObjectValue model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        IObjectValue old = _getValue(ctx, model.getPK());
        // Every key set on the incoming model is copied onto the stored object and the selector is
        // never consulted, while the platform's updatePartial writes only the properties the
        // selector names.
        for (Object k : model.keySet()) old.put((String) k, model.get((String) k));
        ObjectStore.save(old);
    }
    protected void _updateBigObject(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        try { _update(ctx, pk, model); } catch (EASBizException e) { throw new BOSException(e); }
    }
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        ObjectStore.delete(infoClass(ctx, pk), pk.toString());
    }
    protected IObjectPK[] _delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        IObjectPK[] pks = _getPKList(ctx, filter, null);
        _delete(ctx, pks);
        return pks;
    }
    protected IObjectPK[] _delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        IObjectPK[] pks = _getPKList(ctx, oql);
        _delete(ctx, pks);
        return pks;
    }
    protected void _delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException
    {
        if (pks != null) for (IObjectPK pk : pks) _delete(ctx, pk);
    }
    protected IObjectPK[] _getPKList(Context ctx) throws BOSException, EASBizException
    {
        return _getPKList(ctx, (FilterInfo) null, null);
    }
    protected IObjectPK[] _getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        return pks(ObjectStore.findByOql(infoClass(ctx, null), oql));
    }
    protected IObjectPK[] _getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        EntityViewInfo v = new EntityViewInfo();
        v.setFilter(filter);
        v.setSorter(sorter);
        return pks(ObjectStore.find(infoClass(ctx, null), v));
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        try {
            return _getCollection(ctx);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    protected IObjectCollection _getCollection(Context ctx) throws BOSException, EASBizException
    {
        return _getCollection(ctx, (EntityViewInfo) null);
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        try {
            return asCalledFor(_getCollection(ctx, view));
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    protected IObjectCollection _getCollection(Context ctx, EntityViewInfo view) throws BOSException, EASBizException
    {
        return collection(ObjectStore.find(infoClass(ctx, null), view));
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        try {
            return asCalledFor(_getCollection(ctx, oql));
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    protected IObjectCollection _getCollection(Context ctx, String oql) throws BOSException, EASBizException
    {
        return collection(ObjectStore.findByOql(infoClass(ctx, null), oql));
    }

    /** Number uniqueness: true when another object of this type already has the model's number. */
    protected boolean _checkNumberDup(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        Object number = model.get("number");
        if (number == null) return false;
        FilterInfo f = new FilterInfo();
        f.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("number", number.toString()));
        Object id = pk != null ? pk.toString() : model.get("id");
        if (id != null) {
            f.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("id", id.toString(), com.dornemex.bos.metadata.query.util.CompareType.NOTEQUALS));
        }
        return !ObjectStore.find(model.getClass(), f).isEmpty();
    }
    protected void _checkNumberDup(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        if (_checkNumberDup(ctx, null, model)) throw new EASBizException(EASBizException.CHECKNUMBERDUP, new Object[]{model.get("number")});
    }

    /** The value class of this bean's business type: the concrete *Info class carrying its type code. */
    protected Class infoClass(Context ctx, IObjectPK pk) throws BOSException
    {
        String type = getBOSType() != null ? getBOSType().toString() : null;
        if (type == null && pk != null) {
            com.dornemex.bos.util.BOSObjectType t = com.dornemex.bos.util.BOSUuid.read(pk.toString()).getType();
            type = t == null ? null : t.toString();
        }
        if (type != null) {
            for (String n : ServerBoot.classesWithType(type)) {
                try {
                    Class c = Class.forName(n);
                    if (c.getSimpleName().startsWith("Abstract")) c = Class.forName(c.getPackage().getName() + "." + c.getSimpleName().substring(8));
                    if (IObjectValue.class.isAssignableFrom(c) && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())) return c;
                } catch (ClassNotFoundException e) { }
            }
        }
        throw new BOSException("no value class for the type " + type + " of " + getClass().getName());
    }
    private static IObjectPK[] pks(List r)
    {
        IObjectPK[] a = new IObjectPK[r.size()];
        for (int i = 0; i < a.length; i++) a[i] = new ObjectUuidPK(String.valueOf(((IObjectValue) r.get(i)).get("id")));
        return a;
    }
    /** The collection type of the calling service method: a base entity's getXCollection (called on a sub-entity's
     *  bean) gets its own XCollection, holding the sub-entity's values. */
    private static IObjectCollection asCalledFor(IObjectCollection c)
    {
        StackWalker.StackFrame f = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                .walk(s -> s.skip(1).limit(6).filter(x -> x.getMethodName().matches("get\\w+Collection") && x.getClassName().endsWith("ControllerBean")).findFirst()).orElse(null);
        if (f == null || !(c instanceof com.dornemex.bos.dao.AbstractBaseObjectCollection)) return c;
        String pkg = f.getDeclaringClass().getPackageName();
        if (pkg.endsWith(".app")) pkg = pkg.substring(0, pkg.length() - 4);
        String x = f.getMethodName().substring(3, f.getMethodName().length() - 10);
        try {
            Class t = Class.forName(pkg + "." + x + "Collection");
            if (t.isInstance(c) || !com.dornemex.bos.dao.AbstractBaseObjectCollection.class.isAssignableFrom(t)) return c;
            com.dornemex.bos.dao.AbstractBaseObjectCollection r = (com.dornemex.bos.dao.AbstractBaseObjectCollection) t.getDeclaredConstructor().newInstance();
            com.dornemex.bos.dao.AbstractBaseObjectCollection src = (com.dornemex.bos.dao.AbstractBaseObjectCollection) c;
            for (int i = 0; i < src.size(); i++) {
                if (!r.getElementClass().isInstance(src.getObject(i))) return c;
                r.addObject(src.getObject(i));
            }
            return r;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return c;
        }
    }
    /** The typed collection of the result's value class (XInfo -> XCollection), else a CoreBaseCollection. */
    protected IObjectCollection collection(List r) throws BOSException
    {
        IObjectCollection c = null;
        Class info = r.isEmpty() ? null : r.get(0).getClass();
        if (info == null) {
            try { info = infoClass(null, null); } catch (BOSException e) { }
        }
        if (info != null && info.getName().endsWith("Info")) {
            try {
                c = (IObjectCollection) Class.forName(info.getName().substring(0, info.getName().length() - 4) + "Collection").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) { }
        }
        if (c == null) c = new CoreBaseCollection();
        for (Object o : r) ((com.dornemex.bos.dao.AbstractBaseObjectCollection) c).addObject((IObjectValue) o);
        return c;
    }
    /** The display name of a property; without localized metadata it is the property's own name. */
    protected String _getPropertyAlias(Context ctx, IObjectValue model, String property) throws BOSException { return property; }
    public IObjectPK save(Context ctx, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException { return _save(ctx, model); }
    public IObjectPK submit(Context ctx, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException { return _submit(ctx, model); }
    /** Submits each object of the collection. */
    public com.dornemex.eas.framework.Result submit(Context ctx, CoreBaseCollection models) throws BOSException, EASBizException
    {
        submitBatchData(ctx, models);
        return new com.dornemex.eas.framework.Result();
    }
    /** Submits the object under the key. */
    public void submit(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException
    {
        if (pk != null && model != null) model.put("id", com.dornemex.bos.util.BOSUuid.read(pk.toString()));
        _submit(ctx, pk, model);
    }
    public IObjectPK[] submitBatchData(Context ctx, CoreBaseCollection models) throws BOSException, EASBizException
    {
        IObjectPK[] pks = new IObjectPK[models == null ? 0 : models.size()];
        for (int i = 0; i < pks.length; i++) pks[i] = submit(ctx, (com.dornemex.eas.framework.CoreBaseInfo) models.getObject(i));
        return pks;
    }
    public IObjectPK[] addnewBatchData(Context ctx, CoreBaseCollection models) throws BOSException, EASBizException
    {
        IObjectPK[] pks = new IObjectPK[models == null ? 0 : models.size()];
        for (int i = 0; i < pks.length; i++) pks[i] = addnew(ctx, models.getObject(i));
        return pks;
    }
    public void deleteBatchData(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException { delete(ctx, pks); }
    /** Saves a new object, or the changes to an existing one (same id). */
    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        if (model.get("id") != null && _exists(ctx, model.getPK())) { _update(ctx, model.getPK(), model); return model.getPK(); }
        return _addnew(ctx, model);
    }
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException { return _save(ctx, model); }
    public String getAssignUipk4Entity(Context ctx, IObjectPK id, IObjectValue model, String viewType) throws BOSException, EASBizException { return _getAssignUipk4Entity(ctx, id, model, viewType); }
    protected String _getAssignUipk4Entity(Context ctx, IObjectPK id, IObjectValue model, String viewType) throws BOSException, EASBizException { return null; }
    /** Whether the object's type has a property of that name. */
    protected boolean _isExistPropertyName(Context ctx, com.dornemex.eas.framework.CoreBaseInfo model, String propertyName) throws BOSException
    {
        com.dornemex.bos.metadata.entity.EntityObjectInfo e = com.dornemex.bos.metadata.entity.EntityObjectInfo.forValueClass(model.getClass());
        if (e != null) {
            try { if (e.getPropertyByName(propertyName) != null) return true; } catch (RuntimeException ex) { }
        }
        String n = Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
        for (java.lang.reflect.Method m : model.getClass().getMethods()) if (m.getName().equals("get" + n) || m.getName().equals("is" + n)) return true;
        return false;
    }
    /** Turns a failure to store an object whose effective dates clash into a business error. */
    protected void handlerEffectDateException(Context ctx, BOSException e) throws BOSException, EASBizException { throw e; }
    /** The generic collection view of a typed result (a typed XCollection is copied when it is not a CoreBaseCollection). */
    protected static CoreBaseCollection asCoreBaseCollection(IObjectCollection c)
    {
        if (c == null || c instanceof CoreBaseCollection) return (CoreBaseCollection) c;
        CoreBaseCollection r = new CoreBaseCollection();
        for (int i = 0; i < c.size(); i++) r.addObject(((com.dornemex.bos.dao.AbstractBaseObjectCollection) c).getObject(i));
        return r;
    }
    /** Stores the model under the key: an update when it exists, else an insert. */
    protected void _save(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException { if (_exists(ctx, pk)) _update(ctx, pk, model); else _addnew(ctx, pk, model); }
    /** Submits the object under the key (the key is already its id): as a submit of the object. */
    protected void _submit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException { _submit(ctx, model); }
    /** The control unit of the model, else the session's. */
    protected com.dornemex.eas.basedata.org.CtrlUnitInfo getCU(Context ctx, IObjectValue model)
    {
        Object cu = model == null ? null : model.get("CU");
        return cu instanceof com.dornemex.eas.basedata.org.CtrlUnitInfo ? (com.dornemex.eas.basedata.org.CtrlUnitInfo) cu : com.dornemex.eas.util.app.ContextUtil.getCurrentCtrlUnit(ctx);
    }
    /** The filter of the records visible from the model's control unit; the stand-in shares all records. */
    protected FilterInfo getFilterForDefaultCU(Context ctx, IObjectValue model) { return new FilterInfo(); }
    /** The object of the key; the sorter orders its entries, which the store keeps in their saved order. */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector, com.dornemex.bos.metadata.entity.SorterItemCollection sorter)
            throws BOSException, EASBizException
    {
        return _getValue(ctx, pk, selector);
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, com.dornemex.bos.metadata.entity.SorterItemCollection sorter) throws BOSException, EASBizException
    {
        return _getValue(ctx, pk);
    }
    /** Saves every value of the collection (update when it exists, else insert); the keys in the same order. */
    protected IObjectPK[] _saveBatchData(Context ctx, IObjectCollection models) throws BOSException, EASBizException
    {
        IObjectPK[] pks = new IObjectPK[models == null ? 0 : models.size()];
        for (int i = 0; i < pks.length; i++) pks[i] = _save(ctx, models.getObject(i));
        return pks;
    }
    /** The plain update of the store, bypassing subclass overrides of _update. */
    protected final void innerUpdate(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        model.put("id", com.dornemex.bos.util.BOSUuid.read(pk.toString()));
        ObjectStore.save(model);
    }
    protected final void innerUpdateBigObject(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        model.put("id", com.dornemex.bos.util.BOSUuid.read(pk.toString()));
        ObjectStore.save(model);
    }
}
