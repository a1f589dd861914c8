// Stand-in for the platform's com.dornemex.eas.base.codingrule.CodingRuleManagerFactory.
package com.dornemex.eas.base.codingrule;

public class CodingRuleManagerFactory
{
    /** The numbering service of this install. Its coding rules are rows of T_BAS_CodingRule (db/schema.sql ships none): one
     *  per bill type (FBOSType) for an organisation unit (FOrgUnitID; null for every unit, the unit's own rule first);
     *  a number, asked for, is the bill type's name and a running count. */
    public static ICodingRuleManager getLocalInstance(com.dornemex.bos.Context ctx) { return NONE; }
    public static ICodingRuleManager getRemoteInstance() { return NONE; }
    private static final java.util.concurrent.atomic.AtomicLong SEQ = new java.util.concurrent.atomic.AtomicLong(System.currentTimeMillis() % 100000);
    private static final ICodingRuleManager NONE = new ICodingRuleManager() {
        public CodingRuleInfo getCodingRule(com.dornemex.bos.dao.IObjectValue model, String orgId) throws com.dornemex.bos.BOSException
        {
            if (model == null || model.getBOSType() == null) return null;
            try (java.sql.Connection c = com.dornemex.launcher.ServerBoot.getConnection(); java.sql.PreparedStatement ps = c.prepareStatement(
                    "select FName_L2, FIsAddView, FIsModifiable, FIsAddNewBreak from T_BAS_CodingRule where FBOSType = ? and (FOrgUnitID = ? or FOrgUnitID is null) order by FOrgUnitID nulls last")) {
                ps.setString(1, model.getBOSType().toString());
                ps.setString(2, orgId);
                try (java.sql.ResultSet rs = ps.executeQuery()) {
                    if (!rs.next()) return null;
                    CodingRuleInfo rule = new CodingRuleInfo();
                    rule.setName(rs.getString(1));
                    rule.setIsAddView(rs.getInt(2) != 0);
                    rule.setIsModifiable(rs.getInt(3) != 0);
                    rule.setIsaddnewbreak(rs.getInt(4) != 0);
                    return rule;
                }
            } catch (java.sql.SQLException e) {
                throw new com.dornemex.bos.BOSException(e);
            }
        }
        public CodingRuleInfo getCodingRule(com.dornemex.bos.dao.IObjectValue model, String orgId, String bindProperty, String bindValue) throws com.dornemex.bos.BOSException { return getCodingRule(model, orgId); }
        public boolean isExist(com.dornemex.bos.dao.IObjectValue model, String orgId) throws com.dornemex.bos.BOSException { return getCodingRule(model, orgId) != null; }
        public boolean isExist(com.dornemex.bos.dao.IObjectValue model, String orgId, String bindProperty) throws com.dornemex.bos.BOSException { return isExist(model, orgId); }
        public RuleStatus getRuleStatus(com.dornemex.bos.dao.IObjectValue model, String orgId) throws com.dornemex.bos.BOSException
        {
            CodingRuleInfo rule = getCodingRule(model, orgId);
            return new RuleStatus(rule != null, rule != null && rule.isIsAddView());
        }
        public boolean isUseIntermitNumber(com.dornemex.bos.dao.IObjectValue model, String orgId) { return false; }
        public boolean isUseIntermitNumber(com.dornemex.bos.dao.IObjectValue model, String orgId, String bindProperty) { return false; }
        public String getNumber(com.dornemex.bos.dao.IObjectValue model, CodingRuleInfo rule) { return next(model); }
        public String getNumber(com.dornemex.bos.dao.IObjectValue model, String orgId) { return next(model); }
        public String readNumber(com.dornemex.bos.dao.IObjectValue model, String orgId, String customString) { return next(model); }
        public boolean recycleNumber(com.dornemex.bos.dao.IObjectValue model, String orgId, String number) { return false; }
        private String next(com.dornemex.bos.dao.IObjectValue model)
        {
            String n = model == null ? "BILL" : model.getClass().getSimpleName().replace("Info", "").toUpperCase();
            return n + "-" + SEQ.incrementAndGet();
        }
    };
}
