// Stand-in for the platform's com.dornemex.bos.metadata.bot.BOTRelationFactory.
package com.dornemex.bos.metadata.bot;

public class BOTRelationFactory
{
    private static final String[] PROPS = { "srcEntityID", "srcObjectID", "destEntityID", "destObjectID", "type" };

    public static IBOTRelation getRemoteInstance() { return getLocalInstance(null); }
    public static IBOTRelation getLocalInstance(com.dornemex.bos.Context ctx)
    {
        return new IBOTRelation() {
            public void addnew(BOTRelationInfo r) throws com.dornemex.bos.BOSException
            {
                update("insert into T_BOT_Relation (FID, FSrcEntityID, FSrcObjectID, FDestEntityID, FDestObjectID, FOperatorID, FisEffected, FType, FDate)"
                    + " values (?, ?, ?, ?, ?, ?, ?, ?, ?)", java.util.UUID.randomUUID().toString(), r.getSrcEntityID(), r.getSrcObjectID(),
                    r.getDestEntityID(), r.getDestObjectID(), r.getOperatorID(), r.isIsEffected() ? 1 : 0, r.getType(),
                    new java.sql.Timestamp(r.getDate() == null ? System.currentTimeMillis() : r.getDate().getTime()));
            }
            public BOTRelationCollection getCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException
            {
                StringBuilder sql = new StringBuilder("select FSrcEntityID, FSrcObjectID, FDestEntityID, FDestObjectID, FType, FOperatorID, FDate, FisEffected from T_BOT_Relation where 1 = 1");
                java.util.List<Object> args = new java.util.ArrayList<Object>();
                if (view != null && view.getFilter() != null) {
                    for (int i = 0; i < view.getFilter().getFilterItems().size(); i++) {
                        com.dornemex.bos.metadata.entity.FilterItemInfo it = view.getFilter().getFilterItems().get(i);
                        for (String p : PROPS) if (p.equalsIgnoreCase(it.getPropertyName())) { sql.append(" and F").append(p).append(" = ?"); args.add(it.getCompareValue()); }
                    }
                }
                BOTRelationCollection c = new BOTRelationCollection();
                try (java.sql.Connection cn = com.dornemex.launcher.ServerBoot.getConnection(); java.sql.PreparedStatement ps = cn.prepareStatement(sql.toString())) {
                    for (int i = 0; i < args.size(); i++) ps.setObject(i + 1, args.get(i));
                    try (java.sql.ResultSet rs = ps.executeQuery()) {
                        while (rs.next()) {
                            BOTRelationInfo r = new BOTRelationInfo();
                            r.setSrcEntityID(rs.getString(1)); r.setSrcObjectID(rs.getString(2)); r.setDestEntityID(rs.getString(3));
                            r.setDestObjectID(rs.getString(4)); r.setType(rs.getInt(5)); r.setOperatorID(rs.getString(6)); r.setDate(rs.getTimestamp(7)); r.setIsEffected(rs.getInt(8) != 0);
                            c.add(r);
                        }
                    }
                } catch (java.sql.SQLException e) {
                    throw new com.dornemex.bos.BOSException(e);
                }
                return c;
            }
            public java.util.List getDestObjIdByDestType(String srcObjectId, String destEntityId) throws com.dornemex.bos.BOSException
            {
                com.dornemex.bos.metadata.entity.EntityViewInfo v = new com.dornemex.bos.metadata.entity.EntityViewInfo();
                com.dornemex.bos.metadata.entity.FilterInfo f = new com.dornemex.bos.metadata.entity.FilterInfo();
                f.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("srcObjectID", srcObjectId));
                if (destEntityId != null) f.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("destEntityID", destEntityId));
                v.setFilter(f);
                BOTRelationCollection c = getCollection(v);
                java.util.List<String> ids = new java.util.ArrayList<String>();
                for (int i = 0; i < c.size(); i++) ids.add(c.get(i).getDestObjectID());
                return ids;
            }
        };
    }

    private static void update(String sql, Object... args) throws com.dornemex.bos.BOSException
    {
        try (java.sql.Connection cn = com.dornemex.launcher.ServerBoot.getConnection(); java.sql.PreparedStatement ps = cn.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
            ps.executeUpdate();
        } catch (java.sql.SQLException e) {
            throw new com.dornemex.bos.BOSException(e);
        }
    }
}
