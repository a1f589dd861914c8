// Stand-in for the platform's com.dornemex.eas.framework.client.DataBinder.
package com.dornemex.eas.framework.client;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;

public class DataBinder
{
/**
 * Binds a screen's controls to the properties of its data object: loadFields copies property values into
 * the controls (text, selectedItem, selected, value, data...), storeFields copies them back. A table bound
 * to a collection property gets one row per element; "coll.prop" bound to "col.text" fills column col.
 */
    private final com.dornemex.bos.ui.face.CoreUIObject ui;
    private final List<Object[]> bindings = new ArrayList<Object[]>();

    public DataBinder(com.dornemex.bos.ui.face.CoreUIObject ui) { this.ui = ui; }

    public void registerBinding(String property, Class type, Object control, String controlProperty)
    {
        bindings.add(new Object[] { property, type, control, controlProperty });
    }

    public void unRegisterBinding(String property, Class type, Object control, String controlProperty)
    {
        bindings.removeIf(b -> b[0].equals(property) && b[2] == control);
    }

    /** The control bound to that property, or null. */
    public java.awt.Component getComponetByField(String property)
    {
        for (Object[] b : bindings) if (b[0].equals(property) && b[2] instanceof java.awt.Component) return (java.awt.Component) b[2];
        return null;
    }

    private IObjectValue data() { return ui == null ? null : ui.getDataObject(); }

    public void loadFields()
    {
        IObjectValue data = data();
        if (data == null) return;
        for (Object[] b : bindings) {
            String prop = (String) b[0];
            if (b[2] instanceof KDTable) {
                if (prop.indexOf('.') >= 0) continue;
                KDTable t = (KDTable) b[2];
                t.removeRows();
                Object coll = get(data, prop);
                // a table bound by "userObject" holds the collection (the screens' removeLine reads it there)
                if ("userObject".equals(b[3])) t.setUserObject(coll);
                if (coll instanceof IObjectCollection)
                    for (int i = 0; i < ((IObjectCollection) coll).size(); i++) {
                        IObjectValue item = ((IObjectCollection) coll).getObject(i);
                        IRow row = t.addRow();
                        row.setUserObject(item);
                        loadLineFields(t, row, item);
                    }
            } else {
                setControl(b[2], (String) b[3], get(data, prop));
            }
        }
    }

    public void storeFields()
    {
        IObjectValue data = data();
        if (data == null) return;
        for (Object[] b : bindings) {
            String prop = (String) b[0];
            if (b[2] instanceof KDTable) {
                if (prop.indexOf('.') >= 0) continue;
                KDTable t = (KDTable) b[2];
                Object coll = get(data, prop);
                if (!(coll instanceof IObjectCollection)) continue;
                ((IObjectCollection) coll).clear();
                for (int i = 0; i < t.getRowCount(); i++) {
                    Object item = t.getRow(i).getUserObject();
                    if (!(item instanceof IObjectValue)) continue;
                    storeLineFields(t, t.getRow(i), (IObjectValue) item);
                    ((IObjectCollection) coll).addObject((IObjectValue) item);
                }
            } else {
                try { put(data, prop, getControl(b[2], (String) b[3])); } catch (RuntimeException e) { }
            }
        }
    }

    /** Fills a table row from one element, through the "coll.prop" / "col.text" bindings of that table. */
    public void loadLineFields(KDTable table, IRow row, IObjectValue obj)
    {
        for (Object[] b : bindings) {
            String prop = (String) b[0], cp = (String) b[3];
            if (b[2] != table || prop.indexOf('.') < 0 || cp == null) continue;
            String col = cp.indexOf('.') < 0 ? cp : cp.substring(0, cp.indexOf('.'));
            if (row.getCell(col) != null) row.getCell(col).setValue(get(obj, prop.substring(prop.indexOf('.') + 1)));
        }
    }

    public void storeLineFields(KDTable table, IRow row, IObjectValue obj)
    {
        for (Object[] b : bindings) {
            String prop = (String) b[0], cp = (String) b[3];
            if (b[2] != table || prop.indexOf('.') < 0 || cp == null) continue;
            String col = cp.indexOf('.') < 0 ? cp : cp.substring(0, cp.indexOf('.'));
            if (row.getCell(col) != null) put(obj, prop.substring(prop.indexOf('.') + 1), row.getCell(col).getValue());
        }
    }

    /** A property by dotted path ("company.name"); a stored value of another type than the property's getter
     *  gives (an enum kept as its value) is read through the getter. */
    public static Object get(IObjectValue v, String path)
    {
        Object cur = v;
        for (String p : path.split("\\.")) {
            if (!(cur instanceof IObjectValue)) return null;
            Object raw = ((IObjectValue) cur).get(p);
            if (p.length() > 0) {
                String cap = Character.toUpperCase(p.charAt(0)) + p.substring(1);
                try {
                    java.lang.reflect.Method m;
                    try { m = cur.getClass().getMethod("get" + cap); } catch (NoSuchMethodException e) { m = cur.getClass().getMethod("is" + cap); }
                    // a flag stored as a number, or not set at all, reads as its is-getter gives it (unset: false)
                    if (m.getReturnType() == boolean.class ? !(raw instanceof Boolean) : raw != null && !m.getReturnType().isPrimitive() && !m.getReturnType().isInstance(raw)) raw = m.invoke(cur);
                } catch (Exception e) {
                    // no such getter: the stored value
                }
            }
            cur = raw;
        }
        return cur;
    }

    public static void put(IObjectValue v, String path, Object value)
    {
        int i = path.lastIndexOf('.');
        Object owner = i < 0 ? v : get(v, path.substring(0, i));
        if (owner instanceof IObjectValue) ((IObjectValue) owner).put(path.substring(i + 1), value);
    }

    private static String cap(String p) { return Character.toUpperCase(p.charAt(0)) + p.substring(1); }

    static void setControl(Object control, String prop, Object value)
    {
        if ("_multiLangItem".equals(prop)) prop = "text";
        if ("text".equals(prop)) value = value == null ? "" : value.toString();
        if ("selected".equals(prop)) value = Boolean.TRUE.equals(value);
        for (Method m : control.getClass().getMethods()) {
            if (!m.getName().equals("set" + cap(prop)) || m.getParameterCount() != 1) continue;
            Class<?> t = m.getParameterTypes()[0];
            if (value != null && !t.isPrimitive() && !t.isInstance(value)) continue;
            if (value == null && t.isPrimitive()) continue;
            try { m.invoke(control, value); return; } catch (Exception e) { return; }
        }
    }

    static Object getControl(Object control, String prop)
    {
        if ("_multiLangItem".equals(prop)) prop = "text";
        for (String n : new String[] { "get" + cap(prop), "is" + cap(prop) }) {
            try { return control.getClass().getMethod(n).invoke(control); } catch (Exception e) { }
        }
        throw new IllegalArgumentException(prop);
    }
}
