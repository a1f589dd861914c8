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
        public int getRowCount() throws com.dornemex.bos.BOSException { return objects().size(); }
        public com.dornemex.jdbc.rowset.IRowSet executeQuery() throws com.dornemex.bos.BOSException { return executeQuery(0, Integer.MAX_VALUE); }
        public com.dornemex.jdbc.rowset.IRowSet executeQuery(int start, int length) throws com.dornemex.bos.BOSException
        {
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
            try {
                return "select * from " + com.dornemex.bos.dao.ormapping.ObjectStore.tableOf(Class.forName(entity().getObjectValueClass()));
            } catch (ClassNotFoundException e) {
                throw new com.dornemex.bos.BOSException(e);
            }
        }
    }
}
