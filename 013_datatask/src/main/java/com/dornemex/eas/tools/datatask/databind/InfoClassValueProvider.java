/*
 * Builds CoreBaseInfo value objects for link properties from a tree of PropertyField nodes. For
 * association links it turns the children's values into a query filter and loads a matching
 * existing object through IDynamicObject. For other link types it creates a new instance of the
 * property class and fills it through JavaBeans setters or CoreBaseInfo.put. Nested link children
 * are resolved recursively by the same methods. Lookups use the static ctx, so setCtx must be
 * called before any association lookup or metadata-aware call. The overload taking
 * EntityObjectInfo reads the target type from relationship metadata; the other uses the new
 * instance's own BOS type.
 */
package com.dornemex.eas.tools.datatask.databind;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ICommonBOSType;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.framework.DynamicObjectFactory;
import com.dornemex.bos.framework.IDynamicObject;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.RelationshipInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.util.EntityUtility;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Iterator;

public class InfoClassValueProvider {
    /**
     * Shared by every call and thread; it stays null until setCtx is called and is handed to
     * DynamicObjectFactory and EntityUtility.
     */
    protected static Context ctx = null;

    /**
     * Example: children code="A01" and a nested link unit that resolves to an object with id 5
     * give filter items code=A01 and unit.id=5; the first object found is returned.
     */
    public static CoreBaseInfo getValueObject(LinkPropertyField propField) throws TaskExternalException {
        // In the association branch only this instance's BOS type is used for the query; in the
        // other branch it is filled in and returned.
        Object value = getClassInstance(propField.getPropClass());
        propField.getChildren().size();
        // Children come from a HashMap, so the visiting order, and with it which simple child ends
        // up as lastPField, does not follow insertion order.
        Iterator iterator = propField.getChildren().keySet().iterator();
        if(propField.getLinkType() == LinkPropertyField.AssoLinkType) {
            EntityViewInfo evInfo = new EntityViewInfo();
            FilterInfo fInfo = new FilterInfo();
            evInfo.setFilter(fInfo);
            evInfo.getSelector().add(new SelectorItemInfo("id"));
            evInfo.getSelector().add(new SelectorItemInfo("name"));
            // Holds the last simple child visited, even one with an empty value, so the not-found
            // message can name its file field and value.
            SimplePropertyField lastPField = null;
            while(iterator.hasNext()) {
                Object o = iterator.next();
                PropertyField oneField = propField.getChildBy((String) o);
                if(oneField.isSimpleClassProp()) {
                    lastPField = (SimplePropertyField) oneField;
                    // lastPField is already set before this skip, so empty values never become
                    // filter conditions but still count as the last simple child.
                    if(DataBindUtil.isNull(((SimplePropertyField) oneField).getPropValue())) continue;
                    Object propValue = SimpleClassValueProvider.getValueObject((SimplePropertyField) oneField);
                    FilterItemInfo fiInfo = new FilterItemInfo(oneField.getPropName(), propValue);
                    fInfo.getFilterItems().add(fiInfo);
                } else {
                    // The nested link is matched by its id through "name.id", and only when the
                    // recursive lookup returned an object with a non-null id.
                    LinkPropertyField tmp = (LinkPropertyField) oneField;
                    CoreBaseInfo propValue = getValueObject(tmp);
                    if(propValue != null && propValue.getId() != null) {
                        FilterItemInfo fiInfo = new FilterItemInfo(oneField.getPropName() + ".id", propValue.getId().toString());
                        fInfo.getFilterItems().add(fiInfo);
                    }
                }
            }
            // If every child was empty or unresolved, no query is made and null is returned.
            if(fInfo.getFilterItems().size() == 0) return null;
            IDynamicObject ido = DynamicObjectFactory.getLocalInstance(ctx);
            try {
                IObjectCollection  oColl = ido.getCollection(((CoreBaseInfo)value).getBOSType(), evInfo);
                // Only the first object of the result is used; any further matches are ignored.
                if(oColl != null && oColl.size() > 0) {
                    return (CoreBaseInfo) oColl.getObject(0);
                } else {
                    // If nothing matches and the last simple child had no value, no exception is
                    // thrown; control leaves the try and the fresh, unqueried instance is returned
                    // at the end.
                    if(lastPField != null && lastPField.getPropValue() != null && (!lastPField.getPropValue().equals(""))) {
                        throw new TaskExternalException(EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "37_InfoClassValueProvider", new Object[]{lastPField.getFileField(), lastPField.getPropValue()}));
                    }
                }
            } catch (BOSException e) {
                // The BOSException is kept as the cause of the wrapped exception.
                throw new TaskExternalException(e.getMessage(), e);
            }
        } else {
            // Any link type other than AssoLinkType builds the object in memory without a query.
            while(iterator.hasNext()) {
                Object o = iterator.next();
                PropertyField oneField = propField.getChildBy((String) o);
                if(oneField.isSimpleClassProp()) {
                    SimplePropertyField tmp = (SimplePropertyField) oneField;
                    if(DataBindUtil.isNull(tmp.getPropValue())) continue;
                    Object propValue = null;
                    // The conversion also receives the parent's class name.
                    propValue = SimpleClassValueProvider.getValueObject(tmp, propField.getPropClass());
                    setDisBaseObject(value, oneField.getPropName(), propField.getPropClass(), propValue);
                } else {
                    LinkPropertyField tmp = (LinkPropertyField) oneField;
                    // A nested association can yield null (no filter items or no match), and that
                    // null is then set as the property value.
                    CoreBaseInfo propValue = getValueObject(tmp);
                    setDisBaseObject(value, oneField.getPropName(), propField.getPropClass(), propValue);
                }
            }
        }
        return (CoreBaseInfo) value;
    }

    /**
     * Returns a new instance of propClassName via getClassInstance.
     */
    public static Object getValueObject(String propName, String propClassName, String value) throws TaskExternalException {
        return getClassInstance(propClassName);
    }

    /**
     * Loads the class by fully qualified name and calls its no-argument constructor; any failure,
     * such as an unknown class or a missing accessible constructor, is rethrown as
     * TaskExternalException.
     */
    private static Object getClassInstance(String propClassName) throws TaskExternalException {
        Object control = null;
        try {
            Class clazz = Class.forName(propClassName);
            control = clazz.newInstance();
        }
        catch (Exception e) {
            throw new TaskExternalException(e.getMessage(), e.getCause());
        }
        return control;
    }

    /**
     * Searches the bean properties of propClassName for one named propName and calls its setter on
     * propValueObject. If there is none, a CoreBaseInfo target stores the value with put; any
     * other target leaves the value unset without an error.
     */
    private static void setDisBaseObject(Object propValueObject, String propName, String propClassName, Object value) throws TaskExternalException {
        try {
            Class clazz = Class.forName(propClassName);
            BeanInfo info = Introspector.getBeanInfo(clazz);
            PropertyDescriptor[] props = info.getPropertyDescriptors();
            boolean exist = false;
            for(int i=0;i<props.length;i++) {
                if(props[i].getName().equals(propName)) {
                    // A matching property without a setter gives a null write method here, and the
                    // resulting exception is caught below and wrapped.
                    props[i].getWriteMethod().invoke(propValueObject, value);
                    exist = true;
                    break;
                }
            }
            if(!exist) {
                if(propValueObject instanceof CoreBaseInfo) {
                    ((CoreBaseInfo)propValueObject).put(propName, value);
                }
            }
        }
        catch (Exception e) {
            throw new TaskExternalException(e.getMessage(), e.getCause());
        }
    }

    public static Context getCtx() {
        return ctx;
    }

    public static void setCtx(Context ctx) {
        InfoClassValueProvider.ctx = ctx;
    }

    /**
     * Returns the supplier type of the relationship behind propName when the property exists, the
     * entity is dynamic or the property is configured, and it is a link with a supplier; it also
     * sets that type on baseInfo if it is an ICommonBOSType. In every other case it returns
     * baseInfo's own BOS type.
     */
    private static BOSObjectType getRelationEntityType(EntityObjectInfo eoInfo, String propName, CoreBaseInfo baseInfo) throws TaskExternalException {
        PropertyInfo propInfo = eoInfo.getPropertyByName(propName);
        if (propInfo != null && (eoInfo.isDynamic() || propInfo.isConfigured())) {
            if ((Object)propInfo instanceof LinkPropertyInfo) {
                RelationshipInfo resInfo = ((LinkPropertyInfo)(Object)propInfo).getRelationship();
                if (resInfo != null && resInfo.getSupplierObject() != null) {
                    BOSObjectType type = resInfo.getSupplierObject().getType();
                    if(baseInfo instanceof ICommonBOSType) {
                        ((ICommonBOSType)baseInfo).setBOSType(type);
                    }
                    return type;
                }
            }
        }
        return baseInfo.getBOSType();
    }

    /**
     * Does the same relationship lookup without the dynamic/configured check and without changing
     * anything, returning the supplier entity's metadata or null.
     */
    private static EntityObjectInfo getRelationEntityInfo(EntityObjectInfo eoInfo, String propName) throws TaskExternalException {
        PropertyInfo propInfo = eoInfo.getPropertyByName(propName);
        if (propInfo != null && (Object)propInfo instanceof LinkPropertyInfo) {
            RelationshipInfo resInfo = ((LinkPropertyInfo)(Object)propInfo).getRelationship();
            if (resInfo != null && resInfo.getSupplierObject() != null) {
                return resInfo.getSupplierObject();
            }
        }
        return null;
    }

    /**
     * Unlike the overload above, this one resolves the target type from eoInfo's relationship
     * metadata and passes the related entity's metadata down to nested links, so each recursion
     * level moves one relationship deeper. Example: for a unit link on a material entity, the
     * query runs on the unit entity's type, and unit's own link children are looked up on the unit
     * entity's metadata.
     */
    public static CoreBaseInfo getValueObject(LinkPropertyField propField, EntityObjectInfo eoInfo) throws TaskExternalException {
        Object value = getClassInstance(propField.getPropClass());
        BOSObjectType bosType = getRelationEntityType(eoInfo, propField.getPropName(), (CoreBaseInfo) value);
        EntityObjectInfo propEntityInfo = getRelationEntityInfo(eoInfo, propField.getPropName());
        // If no relationship metadata is found, the entity metadata is loaded by BOS type through
        // the shared ctx.
        if(propEntityInfo == null) propEntityInfo = EntityUtility.getBOSEntity(ctx, bosType);
        Iterator iterator = propField.getChildren().keySet().iterator();
        if(propField.getLinkType() == LinkPropertyField.AssoLinkType) {
            EntityViewInfo evInfo = new EntityViewInfo();
            FilterInfo fInfo = new FilterInfo();
            evInfo.setFilter(fInfo);
            // Only id is selected here, whereas the other overload also selects name.
            evInfo.getSelector().add(new SelectorItemInfo("id"));
            SimplePropertyField lastPField = null;
            while(iterator.hasNext()) {
                Object o = iterator.next();
                PropertyField oneField = propField.getChildBy((String) o);
                if(oneField.isSimpleClassProp()) {
                    lastPField = (SimplePropertyField) oneField;
                    if(DataBindUtil.isNull(((SimplePropertyField) oneField).getPropValue())) continue;
                    Object propValue = SimpleClassValueProvider.getValueObject((SimplePropertyField) oneField);
                    FilterItemInfo fiInfo = new FilterItemInfo(oneField.getPropName(), propValue);
                    fInfo.getFilterItems().add(fiInfo);
                } else {
                    LinkPropertyField tmp = (LinkPropertyField) oneField;
                    // The related entity's metadata is passed on so that the child's property name
                    // is looked up on the entity it belongs to.
                    CoreBaseInfo propValue = getValueObject(tmp, propEntityInfo);
                   if(propValue != null && propValue.getId() != null) {
                       FilterItemInfo fiInfo = new FilterItemInfo(oneField.getPropName() + ".id", propValue.getId().toString());
                       fInfo.getFilterItems().add(fiInfo);
                   }
                }
            }
            // As above, if there are no filter items no query is made and null is returned.
            if(fInfo.getFilterItems().size() == 0) return null;
            IDynamicObject ido = DynamicObjectFactory.getLocalInstance(ctx);
            try {
                IObjectCollection  oColl = ido.getCollection(bosType, evInfo);
                if(oColl != null && oColl.size() > 0) {
                    return (CoreBaseInfo) oColl.getObject(0);
                } else {
                    // Same rule as above: with an empty last simple child and no match, the new
                    // instance is returned instead of an exception.
                    if(lastPField != null && lastPField.getPropValue() != null && (!lastPField.getPropValue().equals(""))) {
                        throw new TaskExternalException(EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "37_InfoClassValueProvider", new Object[]{lastPField.getFileField(), lastPField.getPropValue()}));
                    }
                }
            } catch (BOSException e) {
                throw new TaskExternalException(e.getMessage(), e);
            }
        } else {
            while(iterator.hasNext()) {
                Object o = iterator.next();
                PropertyField oneField = propField.getChildBy((String) o);
                if(oneField.isSimpleClassProp()) {
                    SimplePropertyField tmp = (SimplePropertyField) oneField;
                    if(DataBindUtil.isNull(tmp.getPropValue())) continue;
                    Object propValue = null;
                    // Simple children are converted with the parent's metadata eoInfo, while
                    // nested links below receive propEntityInfo.
                    propValue = SimpleClassValueProvider.getValueObject(tmp, propField.getPropClass(), eoInfo);
                    setDisBaseObject(value, oneField.getPropName(), propField.getPropClass(), propValue);
                } else {
                    LinkPropertyField tmp = (LinkPropertyField) oneField;
                    CoreBaseInfo propValue = getValueObject(tmp, propEntityInfo);
                    setDisBaseObject(value, oneField.getPropName(), propField.getPropClass(), propValue);
                }
            }
        }
        return (CoreBaseInfo) value;
    }
}
