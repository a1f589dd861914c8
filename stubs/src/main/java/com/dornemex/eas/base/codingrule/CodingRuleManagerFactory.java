// Stand-in for the platform's com.dornemex.eas.base.codingrule.CodingRuleManagerFactory.
package com.dornemex.eas.base.codingrule;

public class CodingRuleManagerFactory
{
    /** The numbering service of this install. No coding rule is set up, so bills keep the numbers their screens give;
     *  asked for a number anyway, it gives the bill type's name and a running count. */
    public static ICodingRuleManager getLocalInstance(com.dornemex.bos.Context ctx) { return NONE; }
    public static ICodingRuleManager getRemoteInstance() { return NONE; }
    private static final java.util.concurrent.atomic.AtomicLong SEQ = new java.util.concurrent.atomic.AtomicLong(System.currentTimeMillis() % 100000);
    private static final ICodingRuleManager NONE = new ICodingRuleManager() {
        public CodingRuleInfo getCodingRule(com.dornemex.bos.dao.IObjectValue model, String orgId) { return null; }
        public CodingRuleInfo getCodingRule(com.dornemex.bos.dao.IObjectValue model, String orgId, String bindProperty, String bindValue) { return null; }
        public boolean isExist(com.dornemex.bos.dao.IObjectValue model, String orgId) { return false; }
        public boolean isExist(com.dornemex.bos.dao.IObjectValue model, String orgId, String bindProperty) { return false; }
        public RuleStatus getRuleStatus(com.dornemex.bos.dao.IObjectValue model, String orgId) { return new RuleStatus(false, false); }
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
