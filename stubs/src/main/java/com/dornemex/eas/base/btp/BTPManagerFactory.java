// Stand-in for the platform's com.dornemex.eas.base.btp.BTPManagerFactory.
package com.dornemex.eas.base.btp;

/** The BOTP manager, over the relation table T_BOT_Relation. */
public class BTPManagerFactory
{
    public static IBTPManager getRemoteInstance() { return getLocalInstance(null); }
    public static IBTPManager getLocalInstance(final com.dornemex.bos.Context ctx)
    {
        return new IBTPManager() {
            public boolean ifHaveDestBills(String srcBillId) throws com.dornemex.bos.BOSException
            {
                try (java.sql.Connection c = com.dornemex.bos.framework.ejb.EJBFactory.getConnection(ctx);
                     java.sql.PreparedStatement ps = c.prepareStatement("select count(*) from T_BOT_Relation where FSrcObjectID = ?")) {
                    ps.setString(1, srcBillId);
                    try (java.sql.ResultSet rs = ps.executeQuery()) { return rs.next() && rs.getInt(1) > 0; }
                } catch (java.sql.SQLException e) {
                    throw new com.dornemex.bos.BOSException(e);
                }
            }
            public void removeAllSRCRelation(com.dornemex.eas.framework.CoreBillBaseInfo bill) throws com.dornemex.bos.BOSException
            {
                if (bill == null || bill.getId() == null) return;
                try (java.sql.Connection c = com.dornemex.bos.framework.ejb.EJBFactory.getConnection(ctx);
                     java.sql.PreparedStatement ps = c.prepareStatement("delete from T_BOT_Relation where FDestObjectID = ?")) {
                    ps.setString(1, bill.getId().toString());
                    ps.executeUpdate();
                } catch (java.sql.SQLException e) {
                    throw new com.dornemex.bos.BOSException(e);
                }
            }
        };
    }
}
