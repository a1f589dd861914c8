// Stand-in for the platform's O/R mapping: stores each value object in its table (T_xx_Name: a column F<property> for a
// value, F<property>ID for a reference, child rows with FPARENTID for an entries collection) on the in-process database,
// and turns filters, sorters and OQL into SQL. Tables and columns are added as the objects need them (the shipped tables
// get theirs at boot), on a connection of their own.
package com.dornemex.bos.dao.ormapping;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.AbstractBaseObjectCollection;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.launcher.ServerBoot;

import java.beans.Introspector;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ObjectStore
{
    private static final Properties TABLES = new Properties();
    private static final Properties COLS = new Properties();
    private static final Map<String, Set<String>> COLUMNS = new HashMap<String, Set<String>>();
    /** The columns the database computes (the schema's generated columns): read, never written. */
    private static final Map<String, Set<String>> GENERATED = new HashMap<String, Set<String>>();
    private static final Set<String> LOCALIZED = new HashSet<String>(Arrays.asList("name", "description", "simpleName"));
    private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList("and", "or", "not", "in", "like", "is", "null", "between",
            "exists", "select", "where", "from", "order", "by", "asc", "desc", "true", "false", "case", "when", "then", "else", "end", "escape"));

    static {
        try (InputStream in = ObjectStore.class.getResourceAsStream("/db/bos-tables.properties")) {
            if (in != null) TABLES.load(in);
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        try (InputStream in = ObjectStore.class.getResourceAsStream("/db/bos-columns.properties")) {
            if (in != null) COLS.load(in);
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    // ---- names ----
    /** The table of a value class: the name the project's SQL uses for it, else T_BO_<Name>. */
    public static String tableOf(Class infoClass)
    {
        String n = infoClass.getSimpleName();
        if (n.endsWith("Info")) n = n.substring(0, n.length() - 4);
        return TABLES.getProperty(n.toLowerCase(), "T_BO_" + n).toUpperCase();
    }
    public static String columnOf(String key) { return ("F" + key + (LOCALIZED.contains(key) ? "_L2" : "")).toUpperCase(); }
    /** The column of a property: the name db/bos-columns.properties gives it (per value class, "name.property"), else
     *  F<property> for a value and F<property>ID for a reference. */
    public static String col(Class cls, String key, boolean ref)
    {
        for (Class k = cls; k != null && k != Object.class; k = k.getSuperclass()) {
            String n = k.getSimpleName();
            if (n.endsWith("Info")) n = n.substring(0, n.length() - 4);
            String c = COLS.getProperty(n.toLowerCase() + "." + key.toLowerCase());
            if (c != null) return c.toUpperCase();
        }
        return ref ? ("F" + key + "ID").toUpperCase() : columnOf(key);
    }

    private static Method getter(Class c, String key)
    {
        String cap = Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (String n : new String[]{"get" + cap, "get" + key, "is" + cap}) {
            try {
                Method m = c.getMethod(n);
                if (m.getReturnType() != void.class) return m;
            } catch (NoSuchMethodException e) { }
        }
        // property names in filters and OQL match regardless of case ("partfi" is partFI)
        for (Method m : c.getMethods()) {
            String n = m.getName();
            if (m.getParameterCount() == 0 && m.getReturnType() != void.class && (n.equalsIgnoreCase("get" + key) || n.equalsIgnoreCase("is" + key))) return m;
        }
        return null;
    }
    private static Class propertyType(Class c, String key)
    {
        Method m = getter(c, key);
        return m == null ? null : m.getReturnType();
    }
    private static boolean isRef(Class t) { return t != null && IObjectValue.class.isAssignableFrom(t); }
    private static boolean isColl(Class t) { return t != null && AbstractBaseObjectCollection.class.isAssignableFrom(t); }
    private static Class elementOf(Class collClass)
    {
        try {
            return ((AbstractBaseObjectCollection) collClass.getDeclaredConstructor().newInstance()).getElementClass();
        } catch (Exception e) {
            throw new IllegalStateException("no element class for " + collClass, e);
        }
    }

    // ---- schema ----
    private static synchronized Set<String> columns(Connection c, String table) throws SQLException
    {
        Set<String> cols = COLUMNS.get(table);
        if (cols != null) return cols;
        Set<String> generated = new HashSet<String>();
        try (PreparedStatement ps = c.prepareStatement("select COLUMN_NAME, IS_GENERATED from INFORMATION_SCHEMA.COLUMNS where TABLE_NAME = ?")) {
            ps.setString(1, table);
            cols = new HashSet<String>();
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    cols.add(rs.getString(1).toUpperCase());
                    if ("ALWAYS".equals(rs.getString(2))) generated.add(rs.getString(1).toUpperCase());
                }
            }
        }
        GENERATED.put(table, generated);
        if (cols.isEmpty()) {
            ddl(c, table, "create table if not exists " + table + " (FID varchar(64) primary key)");
            cols.add("FID");
        }
        COLUMNS.put(table, cols);
        return cols;
    }
    private static synchronized void ensureColumn(Connection c, String table, String column, Class type) throws SQLException
    {
        Set<String> cols = columns(c, table);
        if (cols.contains(column)) return;
        ddl(c, table, "alter table " + table + " add column if not exists " + column + " " + sqlType(type));
        cols.add(column);
    }
    private static String sqlType(Class type)
    {
        String sqlType = "varchar(4000)";
        if (type != null) {
            if (BigDecimal.class.isAssignableFrom(type) || type == double.class || type == Double.class || type == float.class || type == Float.class) sqlType = "decimal(38,10)";
            else if (type == int.class || type == Integer.class || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) sqlType = "int";
            else if (type == long.class || type == Long.class) sqlType = "bigint";
            else if (java.util.Date.class.isAssignableFrom(type)) sqlType = "timestamp";
            else if (type == byte[].class) sqlType = "blob";
        }
        return sqlType;
    }
    /** Runs a change of a table on a connection of its own: the database (H2) commits the open transaction on such a
     *  statement, so a business call's transaction would not stay whole. Only when the call's transaction already holds
     *  that table (it wrote to it), which a second connection would wait on, does the change run on the call's connection. */
    private static void ddl(Connection c, String table, String sql) throws SQLException
    {
        boolean own = com.dornemex.bos.framework.AbstractBizCtrl.transaction() != null;
        if (own) {
            try (PreparedStatement ps = c.prepareStatement("select 1 from INFORMATION_SCHEMA.LOCKS where TABLE_NAME = upper(?) and SESSION_ID = SESSION_ID()")) {
                ps.setString(1, table);
                try (ResultSet rs = ps.executeQuery()) { own = !rs.next(); }
            }
        }
        synchronized (com.dornemex.eas.util.app.DbUtil.DDL) {
            try (Connection d = own ? ServerBoot.connect() : null; java.sql.Statement st = (own ? d : c).createStatement()) { st.execute(sql); }
        }
    }

    // ---- write ----
    /** Inserts or replaces a value object (and its entries); gives it an id first if it has none. */
    public static String save(IObjectValue v) throws BOSException
    {
        try (Connection c = ServerBoot.getConnection()) {
            return save(c, v, null);
        } catch (SQLException e) {
            throw new BOSException("cannot save " + v.getClass().getSimpleName() + ": " + e.getMessage(), e);
        }
    }
    private static String save(Connection c, IObjectValue v, String parentId) throws SQLException
    {
        Object idv = v.get("id");
        if (idv == null) {
            BOSObjectType t = v.getBOSType();
            BOSUuid id = BOSUuid.create(t == null ? "00000000" : t.toString());
            v.put("id", id);
            idv = id;
        }
        String id = idv.toString();
        String table = tableOf(v.getClass());
        columns(c, table);
        allColumns(c, v.getClass(), table);
        List<String> cols = new ArrayList<String>();
        List<Object> vals = new ArrayList<Object>();
        List<Object[]> children = new ArrayList<Object[]>();
        cols.add("FID");
        vals.add(id);
        for (Object ko : v.keySet()) {
            String key = (String) ko;
            if ("id".equals(key)) continue;
            Object val = v.get(key);
            if (val instanceof IObjectCollection) { children.add(new Object[]{key, val}); continue; }
            String col;
            Class type;
            if (val instanceof IObjectValue) {
                Object rid = ((IObjectValue) val).get("id");
                // a new object held by this one (built with it, no id yet, some values set) is stored with it
                if (rid == null && ((IObjectValue) val).keySet().size() > 1) rid = save(c, (IObjectValue) val, null);
                col = col(v.getClass(), key, true);
                val = rid == null ? null : rid.toString();
                type = String.class;
            } else {
                Class pt = propertyType(v.getClass(), key);
                if (val == null && isColl(pt)) continue;
                // a reference set to null clears its column
                boolean nullRef = val == null && isRef(pt);
                col = col(v.getClass(), key, nullRef);
                if (val instanceof com.dornemex.util.enums.Enum) val = ((com.dornemex.util.enums.Enum) val).rawValue();
                if (val instanceof Boolean) val = ((Boolean) val) ? 1 : 0;
                if (val instanceof BOSUuid || val instanceof com.dornemex.bos.dao.IObjectPK) val = val.toString();
                if (val instanceof java.util.Date && !(val instanceof java.sql.Timestamp)) val = new java.sql.Timestamp(((java.util.Date) val).getTime());
                if (val != null && !(val instanceof String || val instanceof Number || val instanceof java.util.Date || val instanceof byte[])) continue;
                type = nullRef ? String.class : val == null ? pt : val instanceof Boolean ? Integer.class : val.getClass();
            }
            if (GENERATED.get(table).contains(col)) continue;
            ensureColumn(c, table, col, type);
            // two keys of one column ("name" and its locale form "name_l2"): the first value that is set wins
            int at = cols.indexOf(col);
            if (at >= 0) { if (vals.get(at) == null) vals.set(at, val); continue; }
            cols.add(col);
            vals.add(val);
        }
        // a row saved in its owner's collection belongs to that owner, whatever parent it was read with
        if (parentId != null && cols.contains("FPARENTID")) vals.set(cols.indexOf("FPARENTID"), parentId);
        else if (parentId != null) {
            ensureColumn(c, table, "FPARENTID", String.class);
            cols.add("FPARENTID");
            vals.add(parentId);
        }
        StringBuilder q = new StringBuilder("merge into " + table + " (" + String.join(",", cols) + ") key (FID) values (");
        for (int i = 0; i < cols.size(); i++) q.append(i == 0 ? "?" : ",?");
        try (PreparedStatement ps = c.prepareStatement(q.append(")").toString())) {
            for (int i = 0; i < vals.size(); i++) ps.setObject(i + 1, vals.get(i));
            ps.executeUpdate();
        }
        for (Object[] ch : children) {
            IObjectCollection coll = (IObjectCollection) ch[1];
            Class elem = coll instanceof AbstractBaseObjectCollection ? ((AbstractBaseObjectCollection) coll).getElementClass() : null;
            if (elem != null && elem != IObjectValue.class) {
                String ct = tableOf(elem);
                columns(c, ct);
                // the entry table has its entity's columns, also when no entry is stored with this object
                allColumns(c, elem, ct);
                ensureColumn(c, ct, "FPARENTID", String.class);
                try (PreparedStatement ps = c.prepareStatement("delete from " + ct + " where FPARENTID = ?")) { ps.setString(1, id); ps.executeUpdate(); }
            }
            for (int i = 0; i < coll.size(); i++) save(c, coll.getObject(i), id);
        }
        return id;
    }
    public static int delete(Class infoClass, String id) throws BOSException
    {
        return update("delete from " + tableOf(infoClass) + " where FID = ?", infoClass, id);
    }
    private static int update(String sql, Class infoClass, String id) throws BOSException
    {
        try (Connection c = ServerBoot.getConnection()) {
            columns(c, tableOf(infoClass));
            try (PreparedStatement ps = c.prepareStatement(sql)) { ps.setString(1, id); return ps.executeUpdate(); }
        } catch (SQLException e) {
            throw new BOSException(e.getMessage(), e);
        }
    }

    // ---- read ----
    public static IObjectValue load(Class infoClass, String id) throws BOSException
    {
        List<IObjectValue> r = query(infoClass, "t0.FID = ?", new ArrayList<Object>(Arrays.asList((Object) id)), null, 2);
        return r.isEmpty() ? null : r.get(0);
    }
    public static List<IObjectValue> find(Class infoClass, EntityViewInfo view) throws BOSException
    {
        List<Object> params = new ArrayList<Object>();
        String where = null, order = null;
        if (view != null) {
            if (view.getOql() != null) {
                String[] wo = splitOql(view.getOql());
                where = wo[0] == null ? null : translate(infoClass, wo[0]);
                order = wo[1] == null ? null : translate(infoClass, wo[1]);
            }
            if (view.getFilter() != null) {
                String w = where(infoClass, view.getFilter(), params);
                where = where == null ? w : w == null ? where : "(" + where + ") and (" + w + ")";
            }
            if (view.getSorter() != null && !view.getSorter().isEmpty()) order = orderBy(infoClass, view.getSorter());
        }
        return query(infoClass, where, params, order, 2);
    }
    public static List<IObjectValue> find(Class infoClass, FilterInfo filter) throws BOSException
    {
        EntityViewInfo v = new EntityViewInfo();
        v.setFilter(filter);
        return find(infoClass, v);
    }
    public static List<IObjectValue> findByOql(Class infoClass, String oql) throws BOSException
    {
        return find(infoClass, oql == null || oql.trim().length() == 0 ? null : new EntityViewInfo(oql));
    }

    private static List<IObjectValue> query(Class infoClass, String where, List<Object> params, String order, int depth) throws BOSException
    {
        String table = tableOf(infoClass);
        String sql = "select t0.* from " + table + " t0" + (where == null || where.trim().length() == 0 ? "" : " where " + where)
                + " order by " + (order == null ? "" : order + ", ") + "t0._ROWID_";
        try (Connection c = ServerBoot.getConnection()) {
            columns(c, table);
            allColumns(c, infoClass, table);
            if (where != null) prepareColumns(c, infoClass, where);
            List<IObjectValue> out = new ArrayList<IObjectValue>();
            try (PreparedStatement ps = c.prepareStatement(sql)) {
                for (int i = 0; i < params.size(); i++) ps.setObject(i + 1, params.get(i));
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) out.add(read(c, infoClass, rs, depth));
                }
            }
            return out;
        } catch (SQLException e) {
            throw new BOSException("query on " + table + " failed: " + e.getMessage() + " [" + sql + "]", e);
        } catch (ReflectiveOperationException e) {
            throw new BOSException("cannot build " + infoClass.getName(), e);
        }
    }

    private static IObjectValue read(Connection c, Class infoClass, ResultSet rs, int depth) throws SQLException, ReflectiveOperationException, BOSException
    {
        IObjectValue v = (IObjectValue) infoClass.getDeclaredConstructor().newInstance();
        ResultSetMetaData md = rs.getMetaData();
        Map<String, String> keys = keysOf(infoClass);
        String id = rs.getString("FID");
        v.put("id", BOSUuid.read(id));
        for (int i = 1; i <= md.getColumnCount(); i++) {
            String col = md.getColumnLabel(i).toUpperCase();
            if (col.equals("FID")) continue;
            Object val = rs.getObject(i);
            if (val instanceof java.sql.Clob) val = ((java.sql.Clob) val).getSubString(1, (int) ((java.sql.Clob) val).length());
            if (val instanceof java.sql.Blob) val = ((java.sql.Blob) val).getBytes(1, (int) ((java.sql.Blob) val).length());
            String key = keys.get(col);
            if (key != null && key.startsWith("@")) {
                key = key.substring(1);
                if (val == null) continue;
                Class rt = propertyType(infoClass, key);
                IObjectValue ref = null;
                if (depth > 0 && !"parent".equals(key)) ref = load1(rt, val.toString(), depth - 1);
                if (ref == null) {
                    ref = (IObjectValue) rt.getDeclaredConstructor().newInstance();
                    ref.put("id", BOSUuid.read(val.toString()));
                }
                v.put(key, ref);
            } else {
                if (key == null) key = col.length() > 1 ? col.substring(1).toLowerCase() : col;
                // a flag (a property of a boolean is-getter) is loaded as a Boolean, as the platform gives it
                if (val instanceof Number && propertyType(infoClass, key) == boolean.class) val = Boolean.valueOf(((Number) val).intValue() != 0);
                if (val != null || !v.containsKey(key)) v.put(key, val);
            }
        }
        for (Map.Entry<String, String> e : keys.entrySet()) {
            if (!e.getValue().startsWith("*")) continue;
            String key = e.getValue().substring(1);
            Class ct = propertyType(infoClass, key);
            IObjectCollection coll = (IObjectCollection) ct.getDeclaredConstructor().newInstance();
            Class elem = elementOf(ct);
            if (depth > 0 && elem != null && elem != IObjectValue.class) {
                String et = tableOf(elem);
                columns(c, et);
                ensureColumn(c, et, "FPARENTID", String.class);
                for (IObjectValue child : query(elem, "t0.FPARENTID = ?", new ArrayList<Object>(Arrays.asList((Object) id)), null, depth - 1)) {
                    if (getter(elem, "parent") != null && propertyType(elem, "parent").isInstance(v)) child.put("parent", v);
                    coll.addObject(child);
                }
            }
            v.put(key, coll);
        }
        return v;
    }
    private static IObjectValue load1(Class infoClass, String id, int depth) throws BOSException
    {
        if (infoClass == null || java.lang.reflect.Modifier.isAbstract(infoClass.getModifiers()) || infoClass.isInterface()) return null;
        List<IObjectValue> r = query(infoClass, "t0.FID = ?", new ArrayList<Object>(Arrays.asList((Object) id)), null, depth);
        return r.isEmpty() ? null : r.get(0);
    }

    /** Column name -> property key ("@key" for a reference, "*key" for an entries collection) from the value class's getters. */
    private static Map<String, String> keysOf(Class infoClass)
    {
        Map<String, String> m = new HashMap<String, String>();
        for (Method g : infoClass.getMethods()) {
            boolean is = g.getName().startsWith("is") && g.getName().length() > 2 && (g.getReturnType() == boolean.class || g.getReturnType() == Boolean.class);
            if (g.getParameterCount() != 0 || (!is && (!g.getName().startsWith("get") || g.getName().length() < 4)) || g.getDeclaringClass() == Object.class) continue;
            String key = Introspector.decapitalize(g.getName().substring(is ? 2 : 3));
            Class t = g.getReturnType();
            if (isRef(t)) m.put(col(infoClass, key, true), "@" + key);
            else if (isColl(t)) m.put("*" + key, "*" + key);
            else m.put(col(infoClass, key, false), key);
        }
        return m;
    }

    // ---- filters ----
    public static String where(Class infoClass, FilterInfo f, List<Object> params)
    {
        String s = null;
        if (f.getFilterItems().size() > 0) {
            String mask = f.getEffectiveMask();
            Matcher m = Pattern.compile("#(\\d+)").matcher(mask);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                FilterItemInfo it = f.getFilterItems().get(Integer.parseInt(m.group(1)));
                m.appendReplacement(sb, Matcher.quoteReplacement("(" + cond(infoClass, "t0", 0, it.getPropertyName(), it.getCompareType(), it.getCompareValue(), params) + ")"));
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        if (f.getOql() != null) {
            String o = translate(infoClass, splitOql(f.getOql())[0]);
            s = s == null ? o : "(" + s + ") and (" + o + ")";
        }
        return s;
    }
    private static String cond(Class cls, String alias, int depth, String path, CompareType op, Object value, List<Object> params)
    {
        // a function of an own property ("upper(name)", the F7 pickers' quick search): the function of its column
        Matcher fn = Pattern.compile("(\\w+)\\((\\w+)\\)").matcher(path);
        if (fn.matches()) return compare(fn.group(1) + "(" + alias + "." + col(cls, fn.group(2), false) + ")", op, value, params);
        int dot = path.indexOf('.');
        String head = dot < 0 ? path : path.substring(0, dot);
        String rest = dot < 0 ? null : path.substring(dot + 1);
        Class t = propertyType(cls, head);
        if (rest != null && isColl(t)) {
            Class e = elementOf(t);
            String a = "t" + (depth + 1);
            return "exists (select 1 from " + tableOf(e) + " " + a + " where " + a + ".FPARENTID = " + alias + ".FID and "
                    + cond(e, a, depth + 1, rest, op, value, params) + ")";
        }
        if (rest != null && !"id".equalsIgnoreCase(rest) && isRef(t)) {
            String a = "t" + (depth + 1);
            return alias + "." + col(cls, head, true) + " in (select " + a + ".FID from " + tableOf(t) + " " + a + " where "
                    + cond(t, a, depth + 1, rest, op, value, params) + ")";
        }
        String col = "id".equals(head) && rest == null ? alias + ".FID" : rest != null || isRef(t) ? alias + "." + col(cls, head, true) : alias + "." + col(cls, head, false);
        return compare(col, op, value, params);
    }
    private static String compare(String col, CompareType op, Object value, List<Object> params)
    {
        if (op == null) op = CompareType.EQUALS;
        if (value instanceof com.dornemex.util.enums.Enum) value = ((com.dornemex.util.enums.Enum) value).rawValue();
        if (value instanceof Boolean) value = ((Boolean) value) ? 1 : 0;
        if (value instanceof BOSUuid || value instanceof com.dornemex.bos.dao.IObjectPK) value = value.toString();
        if (value instanceof IObjectValue) value = String.valueOf(((IObjectValue) value).get("id"));
        String n = op.getName();
        if (n.equals("EMPTY")) return col + " is null";
        if (n.equals("NOTEMPTY")) return col + " is not null";
        if (n.equals("IS") || n.equals("ISNOT")) {
            if (value == null || "null".equalsIgnoreCase(value.toString().trim())) return col + (n.equals("IS") ? " is null" : " is not null");
            params.add(value);
            return col + (n.equals("IS") ? " = ?" : " <> ?");
        }
        if (n.equals("INCLUDE") || n.equals("NOTINCLUDE") || n.equals("INNER")) {
            Collection items = null;
            if (value instanceof Collection) items = (Collection) value;
            else if (value instanceof Object[]) items = Arrays.asList((Object[]) value);
            else if (value instanceof String) {
                String s = ((String) value).trim();
                // a subquery is the project's own SQL, in the platform's dialect (isnull, top…)
                if (s.toLowerCase().startsWith("select")) return col + (n.equals("NOTINCLUDE") ? " not in (" : " in (") + com.dornemex.eas.util.app.DbUtil.ksql(s) + ")";
                if (s.startsWith("(") && s.endsWith(")")) return col + (n.equals("NOTINCLUDE") ? " not in " : " in ") + s;
                items = Arrays.asList(s.split(","));
            } else items = Arrays.asList(value);
            if (items.isEmpty()) return n.equals("NOTINCLUDE") ? "1=1" : "1=0";
            StringBuilder b = new StringBuilder(col + (n.equals("NOTINCLUDE") ? " not in (" : " in ("));
            int i = 0;
            for (Object o : items) {
                b.append(i++ == 0 ? "?" : ",?");
                params.add(o instanceof com.dornemex.util.enums.Enum ? ((com.dornemex.util.enums.Enum) o).rawValue() : o == null ? null : o instanceof Number ? o : o.toString().trim());
            }
            return b.append(")").toString();
        }
        if (value == null) return col + (n.equals("NOTEQUALS") ? " is not null" : " is null");
        if (n.equals("LIKE") || n.equals("NOTLIKE")) {
            String s = value.toString();
            if (s.indexOf('%') < 0 && s.indexOf('_') < 0) s = "%" + s + "%";
            params.add(s);
            return col + (n.equals("LIKE") ? " like ?" : " not like ?");
        }
        if (value instanceof java.util.Date && !(value instanceof java.sql.Timestamp)) value = new java.sql.Timestamp(((java.util.Date) value).getTime());
        params.add(value);
        return col + " " + op.getValue() + " ?";
    }
    private static String orderBy(Class cls, SorterItemCollection sorter)
    {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < sorter.size(); i++) {
            SorterItemInfo s = sorter.get(i);
            String p = s.getPropertyName();
            if (p == null) continue;
            String col = p.equals("id") ? "t0.FID" : p.contains(".") ? "t0." + col(cls, p.substring(0, p.indexOf('.')), true) : "t0." + col(cls, p, false);
            b.append(b.length() == 0 ? "" : ", ").append(col).append(s.getSortType() == SortType.DESCEND ? " desc" : "");
        }
        return b.length() == 0 ? null : b.toString();
    }

    /** Splits "select … where A order by B" into {A, B}. */
    static String[] splitOql(String oql)
    {
        String s = oql.trim();
        String lower = s.toLowerCase();
        int w = indexOfWord(lower, "where");
        if (lower.startsWith("select")) s = w < 0 ? "" : s.substring(w + 5);
        else if (w == 0) s = s.substring(5);
        lower = s.toLowerCase();
        int o = indexOfWord(lower, "order by");
        String order = null;
        if (o >= 0) { order = s.substring(o + 8).trim(); s = s.substring(0, o); }
        return new String[]{s.trim().length() == 0 ? null : s.trim(), order};
    }
    private static int indexOfWord(String s, String word)
    {
        Matcher m = Pattern.compile("(^|\\s)" + Pattern.quote(word) + "(\\s|$)").matcher(s);
        return m.find() ? m.start() + (m.group(1).length()) : -1;
    }
    /** Rewrites the property paths of an OQL condition into the table's columns; quoted strings stay as they are. */
    static String translate(Class cls, String oql)
    {
        if (oql == null) return null;
        StringBuilder out = new StringBuilder();
        Matcher m = Pattern.compile("'(?:[^']|'')*'|[A-Za-z_][\\w]*(?:\\.[A-Za-z_*][\\w]*)*").matcher(oql);
        int last = 0;
        while (m.find()) {
            out.append(oql, last, m.start());
            String tok = m.group();
            last = m.end();
            int next = last;
            while (next < oql.length() && oql.charAt(next) == ' ') next++;
            if (tok.startsWith("'") || KEYWORDS.contains(tok.toLowerCase()) || (next < oql.length() && oql.charAt(next) == '(')
                    || tok.matches("(?i)t\\d+\\.F\\w*") || tok.matches("(?i)F[A-Z0-9_]+") && tok.equals(tok.toUpperCase())) {
                out.append(tok);
                continue;
            }
            out.append(pathColumn(cls, tok));
        }
        out.append(oql.substring(last));
        return out.toString();
    }
    private static String pathColumn(Class cls, String path)
    {
        String[] seg = path.split("\\.");
        if (seg.length == 1) return seg[0].equals("id") ? "t0.FID" : isRef(propertyType(cls, seg[0])) ? "t0." + col(cls, seg[0], true) : "t0." + col(cls, seg[0], false);
        if (seg.length == 2 && seg[1].equals("id")) return "t0." + col(cls, seg[0], true);
        Class t = propertyType(cls, seg[0]);
        if (isRef(t)) {
            String rest = path.substring(seg[0].length() + 1);
            String inner = pathColumn(t, rest).replace("t0.", "r.");
            return "(select " + inner + " from " + tableOf(t) + " r where r.FID = t0." + col(cls, seg[0], true) + ")";
        }
        return "t0." + columnOf(seg[seg.length - 1]);
    }
    /** Makes sure every t0 column a condition names exists, so a query on a new table does not fail. */
    private static void prepareColumns(Connection c, Class cls, String where) throws SQLException
    {
        Matcher m = Pattern.compile("t0\\.(F[A-Z0-9_]+)").matcher(where);
        String table = tableOf(cls);
        while (m.find()) if (!m.group(1).equals("FID")) ensureColumn(c, table, m.group(1), null);
        Matcher r = Pattern.compile("(?:from|FROM) (T_\\w+) (t\\d+|r)\\b").matcher(where);
        while (r.find()) {
            columns(c, r.group(1));
            Matcher cm = Pattern.compile(r.group(2) + "\\.(F[A-Z0-9_]+)").matcher(where);
            while (cm.find()) if (!cm.group(1).equals("FID")) ensureColumn(c, r.group(1), cm.group(1), null);
        }
    }
    /** At boot: each shipped table (db/schema.sql) gets the columns of the value classes stored in it, so that a business
     *  call never has to change a table its own transaction already wrote to (the project's SQL may write it before the
     *  first object of its class is stored or read). */
    public static void prepareShipped(Connection c) throws SQLException, java.io.IOException
    {
        Set<String> tables = new HashSet<String>();
        try (java.sql.Statement st = c.createStatement(); ResultSet rs = st.executeQuery("select TABLE_NAME from INFORMATION_SCHEMA.TABLES where TABLE_SCHEMA = 'PUBLIC'")) {
            while (rs.next()) tables.add(rs.getString(1).toUpperCase());
        }
        List<String> names = new ArrayList<String>();
        for (String entry : System.getProperty("java.class.path").split(java.io.File.pathSeparator)) {
            java.io.File f = new java.io.File(entry);
            java.nio.file.Path base = f.toPath().resolve("com/dornemex");
            if (java.nio.file.Files.isDirectory(base)) {
                try (java.util.stream.Stream<java.nio.file.Path> s = java.nio.file.Files.walk(base)) {
                    s.forEach(p -> names.add(f.toPath().relativize(p).toString().replace(java.io.File.separatorChar, '/')));
                }
            } else if (f.isFile() && entry.endsWith(".jar")) {
                try (java.util.jar.JarFile jar = new java.util.jar.JarFile(f)) {
                    for (java.util.Enumeration<java.util.jar.JarEntry> en = jar.entries(); en.hasMoreElements(); ) names.add(en.nextElement().getName());
                }
            }
        }
        for (String n : names) {
            if (!n.startsWith("com/dornemex/") || !n.endsWith("Info.class") || n.contains("$")) continue;
            String simple = n.substring(n.lastIndexOf('/') + 1, n.length() - 10);
            String table = TABLES.getProperty(simple.toLowerCase(), "T_BO_" + simple).toUpperCase();
            if (!tables.contains(table) || simple.startsWith("Abstract")) continue;
            try {
                Class k = Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, ObjectStore.class.getClassLoader());
                if (!IObjectValue.class.isAssignableFrom(k) || java.lang.reflect.Modifier.isAbstract(k.getModifiers())) continue;
                columns(c, table);
                allColumns(c, k, table);
            } catch (ClassNotFoundException | LinkageError e) {
                // a class that cannot be loaded here is never stored either
            }
        }
    }
    /** Once per value class: a column for every property its getters name, so the project's own SQL finds them before any value is stored. */
    private static final Set<Class> PREPARED = new HashSet<Class>();
    private static synchronized void allColumns(Connection c, Class infoClass, String table) throws SQLException
    {
        if (!PREPARED.add(infoClass)) return;
        Set<String> cols = columns(c, table);
        Map<String, String> add = new java.util.LinkedHashMap<String, String>();
        for (Map.Entry<String, String> e : keysOf(infoClass).entrySet()) {
            String col = e.getKey(), key = e.getValue();
            if (!col.startsWith("*") && !cols.contains(col)) add.put(col, sqlType(key.startsWith("@") ? String.class : propertyType(infoClass, key)));
        }
        if (add.isEmpty()) return;
        // the missing columns in one statement (those the project's own SQL added meanwhile left out)
        try (PreparedStatement ps = c.prepareStatement("select COLUMN_NAME from INFORMATION_SCHEMA.COLUMNS where TABLE_NAME = ?")) {
            ps.setString(1, table);
            try (ResultSet rs = ps.executeQuery()) { while (rs.next()) { cols.add(rs.getString(1).toUpperCase()); add.remove(rs.getString(1).toUpperCase()); } }
        }
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : add.entrySet()) b.append(b.length() == 0 ? "" : ", ").append(e.getKey()).append(' ').append(e.getValue());
        if (b.length() > 0) ddl(c, table, "alter table " + table + " add (" + b + ")");
        cols.addAll(add.keySet());
    }
}
