// Stand-in for the platform's com.dornemex.bos.dao.query.QueryExecutorFactory.
package com.dornemex.bos.dao.query;

public class QueryExecutorFactory
{
    /**
     * A query of the stand-in runs over its main entity's objects (see QueryInfo): the rows have
     * the columns id, the entity's own properties and, for each reference, ref.id/ref.number/ref.name.
     */
    public static IQueryExecutor getLocalInstance(com.dornemex.bos.Context ctx, com.dornemex.bos.metadata.IMetaDataPK queryPK) { return new Executor(queryPK); }
    public static IQueryExecutor getRemoteInstance(com.dornemex.bos.metadata.IMetaDataPK queryPK) { return new Executor(queryPK); }
    public static IQueryExecutor getRemoteInstance(String queryName) { return new Executor(new com.dornemex.bos.metadata.MetaDataPK(queryName)); }

    /**
     * Queries that join more than their main entity (the platform reads them from the project's query metadata): the
     * query's SQL, from db/bos-queries.properties; the view's filter is applied to its rows.
     */
    private static final java.util.Properties QUERIES = new java.util.Properties();
    static {
        try (java.io.InputStream in = QueryExecutorFactory.class.getResourceAsStream("/db/bos-queries.properties")) {
            if (in != null) QUERIES.load(in);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read db/bos-queries.properties", e);
        }
    }

    /** Whether the query is one given as SQL in db/bos-queries.properties. */
    public static boolean isSQLQuery(com.dornemex.bos.metadata.IMetaDataPK queryPK) { return queryPK != null && QUERIES.getProperty(queryPK.getFullName()) != null; }

    private static class Executor implements IQueryExecutor
    {
        private final com.dornemex.bos.metadata.IMetaDataPK pk;
        private com.dornemex.bos.metadata.entity.EntityViewInfo view;
        private final QueryExecutorOption option = new QueryExecutorOption();
        Executor(com.dornemex.bos.metadata.IMetaDataPK pk) { this.pk = pk; }
        public void setObjectView(com.dornemex.bos.metadata.entity.EntityViewInfo view) { this.view = view; }
        public com.dornemex.bos.metadata.entity.EntityViewInfo getObjectView() { return view; }
        public QueryExecutorOption option() { return option; }
        private com.dornemex.bos.metadata.entity.EntityObjectInfo entity() throws com.dornemex.bos.BOSException
        {
            com.dornemex.bos.metadata.entity.EntityObjectInfo e = new com.dornemex.bos.metadata.query.QueryInfo(pk == null ? null : pk.getFullName()).getMainEntity();
            if (e == null) throw new com.dornemex.bos.BOSException("unknown query " + (pk == null ? null : pk.getFullName()));
            return e;
        }
        private java.util.List<com.dornemex.bos.dao.IObjectValue> objects() throws com.dornemex.bos.BOSException
        {
            try {
                return com.dornemex.bos.dao.ormapping.ObjectStore.find(Class.forName(entity().getObjectValueClass()), view == null ? new com.dornemex.bos.metadata.entity.EntityViewInfo() : view);
            } catch (ClassNotFoundException e) {
                throw new com.dornemex.bos.BOSException(e);
            }
        }
        private String sql() { return pk == null ? null : QUERIES.getProperty(pk.getFullName()); }
        /** The rows of a query given as SQL that pass the view's filter items (all of them, each an equality, inequality or inclusion in a set), in the order of its sorters. */
        private java.util.List<Object[]> sqlRows(String sql, java.util.List<String> labels) throws com.dornemex.bos.BOSException
        {
            java.util.List<Object[]> rows = new java.util.ArrayList<Object[]>();
            com.dornemex.bos.metadata.entity.FilterInfo filter = view == null ? null : view.getFilter();
            String mask = filter == null ? null : filter.getMaskString();
            if (mask != null && mask.toLowerCase().matches(".*\\b(or|not)\\b.*"))
                throw new com.dornemex.bos.BOSException("query " + pk.getFullName() + ": only filters of all their items are supported");
            try (java.sql.Connection c = com.dornemex.launcher.ServerBoot.getConnection(); java.sql.Statement st = c.createStatement();
                 java.sql.ResultSet rs = st.executeQuery(sql)) {
                java.sql.ResultSetMetaData md = rs.getMetaData();
                for (int i = 1; i <= md.getColumnCount(); i++) labels.add(md.getColumnLabel(i));
                while (rs.next()) {
                    Object[] row = new Object[labels.size()];
                    for (int i = 0; i < row.length; i++) row[i] = rs.getObject(i + 1);
                    boolean keep = true;
                    for (int f = 0; filter != null && keep && f < filter.getFilterItems().size(); f++) {
                        com.dornemex.bos.metadata.entity.FilterItemInfo item = filter.getFilterItems().get(f);
                        int at = -1;
                        for (int i = 0; i < labels.size(); i++) if (labels.get(i).equalsIgnoreCase(item.getPropertyName())) at = i;
                        if (at < 0) throw new com.dornemex.bos.BOSException("query " + pk.getFullName() + " has no field " + item.getPropertyName());
                        boolean same = String.valueOf(row[at]).equals(String.valueOf(item.getCompareValue()));
                        if (item.getCompareType() == com.dornemex.bos.metadata.query.util.CompareType.EQUALS) keep = same;
                        else if (item.getCompareType() == com.dornemex.bos.metadata.query.util.CompareType.NOTEQUALS) keep = !same;
                        else if (item.getCompareType() == com.dornemex.bos.metadata.query.util.CompareType.INCLUDE && item.getCompareValue() instanceof java.util.Collection) {
                            keep = false;
                            for (Object o : (java.util.Collection) item.getCompareValue()) keep |= String.valueOf(row[at]).equals(String.valueOf(o));
                        }
                        else if (item.getCompareType() == com.dornemex.bos.metadata.query.util.CompareType.INCLUDE) keep = same;
                        else throw new com.dornemex.bos.BOSException("query " + pk.getFullName() + ": unsupported comparison " + item);
                    }
                    if (keep) rows.add(row);
                }
            } catch (java.sql.SQLException x) {
                throw new com.dornemex.bos.BOSException(x);
            }
            // the view's sorters, in their order (nulls first)
            com.dornemex.bos.metadata.entity.SorterItemCollection sorter = view == null ? null : view.getSorter();
            for (int s = sorter == null ? -1 : sorter.size() - 1; s >= 0; s--) {
                int at = -1;
                for (int i = 0; i < labels.size(); i++) if (labels.get(i).equalsIgnoreCase(sorter.get(s).getPropertyName())) at = i;
                if (at < 0) throw new com.dornemex.bos.BOSException("query " + pk.getFullName() + " has no field " + sorter.get(s).getPropertyName());
                final int col = at;
                java.util.Comparator<Object[]> order = java.util.Comparator.comparing((Object[] r) -> (Comparable) r[col], java.util.Comparator.nullsFirst(java.util.Comparator.naturalOrder()));
                rows.sort(sorter.get(s).getSortType() == com.dornemex.bos.metadata.data.SortType.DESCEND ? order.reversed() : order);
            }
            return rows;
        }
        public int getRowCount() throws com.dornemex.bos.BOSException { return sql() != null ? sqlRows(sql(), new java.util.ArrayList<String>()).size() : objects().size(); }
        public com.dornemex.jdbc.rowset.IRowSet executeQuery() throws com.dornemex.bos.BOSException { return executeQuery(0, Integer.MAX_VALUE); }
        public com.dornemex.jdbc.rowset.IRowSet executeQuery(int start, int length) throws com.dornemex.bos.BOSException
        {
            if (sql() != null) {
                java.util.List<String> labels = new java.util.ArrayList<String>();
                java.util.List<Object[]> rows = sqlRows(sql(), labels);
                org.h2.tools.SimpleResultSet rs = new org.h2.tools.SimpleResultSet();
                for (String l : labels) rs.addColumn(l, java.sql.Types.JAVA_OBJECT, 0, 0);
                for (int r = Math.max(0, start); r < rows.size() && r - start < length; r++) rs.addRow(rows.get(r));
                try {
                    com.dornemex.jdbc.rowset.impl.JdbcRowSet r = new com.dornemex.jdbc.rowset.impl.JdbcRowSet();
                    r.populate(rs);
                    return r;
                } catch (java.sql.SQLException x) {
                    throw new com.dornemex.bos.BOSException(x);
                }
            }
            com.dornemex.bos.metadata.entity.EntityObjectInfo e = entity();
            java.util.List<com.dornemex.bos.dao.IObjectValue> all = objects();
            java.util.List<String> cols = new java.util.ArrayList<String>();
            cols.add("id");
            com.dornemex.bos.metadata.entity.PropertyCollection pc = e.getInheritedNoDuplicatedProperties();
            for (int i = 0; i < pc.size(); i++) {
                com.dornemex.bos.metadata.entity.PropertyInfo p = pc.get(i);
                if (p instanceof com.dornemex.bos.metadata.entity.OwnPropertyInfo) { if (!cols.contains(p.getName())) cols.add(p.getName()); }
                else if (p instanceof com.dornemex.bos.metadata.entity.LinkPropertyInfo && !com.dornemex.bos.dao.IObjectCollection.class.isAssignableFrom(p.getValueClass()))
                    for (String s : new String[] {"id", "number", "name"}) cols.add(p.getName() + "." + s);
            }
            org.h2.tools.SimpleResultSet rs = new org.h2.tools.SimpleResultSet();
            for (String c : cols) rs.addColumn(c, java.sql.Types.JAVA_OBJECT, 0, 0);
            for (int r = Math.max(0, start); r < all.size() && r - start < length; r++) {
                com.dornemex.bos.dao.IObjectValue v = all.get(r);
                Object[] row = new Object[cols.size()];
                for (int i = 0; i < cols.size(); i++) {
                    String c = cols.get(i);
                    int dot = c.indexOf('.');
                    Object o = dot < 0 ? v.get(c) : v.get(c.substring(0, dot));
                    if (dot >= 0) o = o instanceof com.dornemex.bos.dao.IObjectValue ? ((com.dornemex.bos.dao.IObjectValue) o).get(c.substring(dot + 1)) : null;
                    if (o instanceof com.dornemex.util.enums.Enum) o = ((com.dornemex.util.enums.Enum) o).rawValue();
                    row[i] = o == null ? null : (o instanceof Number || o instanceof java.util.Date || o instanceof Boolean || o instanceof String) ? o : o.toString();
                }
                rs.addRow(row);
            }
            try {
                com.dornemex.jdbc.rowset.impl.JdbcRowSet r = new com.dornemex.jdbc.rowset.impl.JdbcRowSet();
                r.populate(rs);
                return r;
            } catch (java.sql.SQLException x) {
                throw new com.dornemex.bos.BOSException(x);
            }
        }
        public String openQuery() throws com.dornemex.bos.BOSException { return pk == null ? "" : pk.getFullName(); }
        public java.util.Map doAllQueryTask(String handle, int start, int length, Object option, boolean withCount) throws com.dornemex.bos.BOSException
        {
            java.util.Map<String, Object> m = new java.util.HashMap<String, Object>();
            m.put("rowSet", executeQuery(start, length));
            if (withCount) m.put("rowCount", Integer.valueOf(getRowCount()));
            return m;
        }
        public String getSQL() throws com.dornemex.bos.BOSException
        {
            if (sql() != null) return sql();
            try {
                Class cls = Class.forName(entity().getObjectValueClass());
                // the view's selected properties (each under its name in capitals) and its filter, values written in
                StringBuilder cols = new StringBuilder();
                com.dornemex.bos.metadata.entity.SelectorItemCollection sic = view == null ? null : view.getSelector();
                for (int i = 0; sic != null && i < sic.size(); i++) {
                    String p = sic.get(i).getPropertyName();
                    if (p == null || p.contains("*") || p.contains(".")) continue;
                    cols.append(cols.length() == 0 ? "" : ", ").append(p.equals("id") ? "t0.FID" : "t0." + com.dornemex.bos.dao.ormapping.ObjectStore.col(cls, p, false)).append(" as \"").append(p.toUpperCase()).append('"');
                }
                String sql = "select " + (cols.length() == 0 ? "t0.*" : cols) + " from " + com.dornemex.bos.dao.ormapping.ObjectStore.tableOf(cls) + " t0";
                if (view == null || view.getFilter() == null) return sql;
                java.util.List<Object> params = new java.util.ArrayList<Object>();
                String where = com.dornemex.bos.dao.ormapping.ObjectStore.where(cls, view.getFilter(), params);
                if (where == null || where.trim().length() == 0) return sql;
                StringBuilder b = new StringBuilder();
                int n = 0;
                boolean quoted = false;
                for (char ch : where.toCharArray()) {
                    if (ch == '\'') quoted = !quoted;
                    if (ch != '?' || quoted) { b.append(ch); continue; }
                    Object v = params.get(n++);
                    b.append(v == null ? "null" : v instanceof Number ? v.toString() : v instanceof java.util.Date ? "TIMESTAMP '" + new java.sql.Timestamp(((java.util.Date) v).getTime()) + "'"
                        : "'" + v.toString().replace("'", "''") + "'");
                }
                return sql + " where " + b;
            } catch (ClassNotFoundException e) {
                throw new com.dornemex.bos.BOSException(e);
            }
        }
    }
}
