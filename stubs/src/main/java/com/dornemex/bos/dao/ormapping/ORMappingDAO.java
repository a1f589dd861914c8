// Stand-in for the platform's com.dornemex.bos.dao.ormapping.ORMappingDAO: the O/R mapping of one business type over ObjectStore.
package com.dornemex.bos.dao.ormapping;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.AbstractBaseObjectCollection;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.launcher.ServerBoot;

import java.sql.Connection;
import java.util.List;

public class ORMappingDAO implements IORMappingDAO
{
    private final Class infoClass;

    private ORMappingDAO(Class infoClass) { this.infoClass = infoClass; }

    public static IORMappingDAO getInstance(BOSObjectType type, Context ctx, Connection cn) throws BOSException
    {
        for (String n : ServerBoot.classesWithType(type.toString())) {
            try {
                Class c = Class.forName(n);
                if (IObjectValue.class.isAssignableFrom(c) && !java.lang.reflect.Modifier.isAbstract(c.getModifiers()) && !c.getSimpleName().startsWith("Abstract")) return new ORMappingDAO(c);
            } catch (ClassNotFoundException e) { }
        }
        throw new BOSException("no value class for the type " + type);
    }

    public boolean exists(IObjectPK pk) throws BOSException { return ObjectStore.load(infoClass, pk.toString()) != null; }
    public boolean exists(FilterInfo filter) throws BOSException { return !ObjectStore.find(infoClass, filter).isEmpty(); }
    public boolean exists(String oql) throws BOSException { return !ObjectStore.findByOql(infoClass, oql).isEmpty(); }
    public IObjectValue getValue(IObjectPK pk) throws BOSException
    {
        IObjectValue v = ObjectStore.load(infoClass, pk.toString());
        if (v == null) throw new ObjectNotFoundException("no object " + pk);
        return v;
    }
    public IObjectValue getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException { return getValue(pk); }
    public IObjectValue getValue(String oql) throws BOSException
    {
        List r = ObjectStore.findByOql(infoClass, oql);
        if (r.isEmpty()) throw new ObjectNotFoundException("no object for " + oql);
        return (IObjectValue) r.get(0);
    }
    public IObjectPK addNew(IObjectValue model) throws BOSException { return new ObjectUuidPK(ObjectStore.save(model)); }
    public void addNew(IObjectPK pk, IObjectValue model) throws BOSException { update(pk, model); }
    public void update(IObjectPK pk, IObjectValue model) throws BOSException
    {
        model.put("id", BOSUuid.read(pk.toString()));
        ObjectStore.save(model);
    }
    public void updatePartial(IObjectValue model, SelectorItemCollection selector) throws BOSException
    {
        IObjectValue old = getValue(new ObjectUuidPK(String.valueOf(model.get("id"))));
        for (Object k : model.keySet()) old.put((String) k, model.get((String) k));
        ObjectStore.save(old);
    }
    public void delete(IObjectPK pk) throws BOSException { ObjectStore.delete(infoClass, pk.toString()); }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException { IObjectPK[] p = getPKList(filter, null); delete(p); return p; }
    public IObjectPK[] delete(String oql) throws BOSException { IObjectPK[] p = getPKList(oql); delete(p); return p; }
    public void delete(IObjectPK[] pks) throws BOSException { if (pks != null) for (IObjectPK pk : pks) delete(pk); }
    public IObjectPK[] getPKList() throws BOSException { return pks(ObjectStore.find(infoClass, (EntityViewInfo) null)); }
    public IObjectPK[] getPKList(String oql) throws BOSException { return pks(ObjectStore.findByOql(infoClass, oql)); }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException
    {
        EntityViewInfo v = new EntityViewInfo();
        v.setFilter(filter);
        v.setSorter(sorter);
        return pks(ObjectStore.find(infoClass, v));
    }
    public IObjectCollection getCollection(EntityViewInfo view) throws BOSException { return collection(ObjectStore.find(infoClass, view)); }
    public IObjectCollection getCollection(String oql) throws BOSException { return collection(ObjectStore.findByOql(infoClass, oql)); }

    private static IObjectPK[] pks(List r)
    {
        IObjectPK[] a = new IObjectPK[r.size()];
        for (int i = 0; i < a.length; i++) a[i] = new ObjectUuidPK(String.valueOf(((IObjectValue) r.get(i)).get("id")));
        return a;
    }
    /** The typed collection of the value class (XInfo -> XCollection). */
    private IObjectCollection collection(List r) throws BOSException
    {
        String n = infoClass.getName();
        try {
            AbstractBaseObjectCollection c = (AbstractBaseObjectCollection) Class.forName(n.substring(0, n.length() - 4) + "Collection").getDeclaredConstructor().newInstance();
            for (Object o : r) c.addObject((IObjectValue) o);
            return (IObjectCollection) c;
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new BOSException("no collection class for " + n, e);
        }
    }
}
