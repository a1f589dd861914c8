// Stand-in for the platform's com.dornemex.eas.base.codingrule.ICodingRuleManager.
package com.dornemex.eas.base.codingrule;

public interface ICodingRuleManager
{
    // The numbering service of bills (coding rules per bill type and organisation).
    CodingRuleInfo getCodingRule(com.dornemex.bos.dao.IObjectValue model, String orgId) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    CodingRuleInfo getCodingRule(com.dornemex.bos.dao.IObjectValue model, String orgId, String bindProperty, String bindValue) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    /** The rule bound to a property; the stand-in uses the organisation's rule. */
    default CodingRuleInfo getCodingRule(com.dornemex.bos.dao.IObjectValue model, String orgId, String bindProperty) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return getCodingRule(model, orgId); }
    boolean isExist(com.dornemex.bos.dao.IObjectValue model, String orgId) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    boolean isExist(com.dornemex.bos.dao.IObjectValue model, String orgId, String bindProperty) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    RuleStatus getRuleStatus(com.dornemex.bos.dao.IObjectValue model, String orgId) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    boolean isUseIntermitNumber(com.dornemex.bos.dao.IObjectValue model, String orgId) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    boolean isUseIntermitNumber(com.dornemex.bos.dao.IObjectValue model, String orgId, String bindProperty) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    String getNumber(com.dornemex.bos.dao.IObjectValue model, CodingRuleInfo rule) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    String getNumber(com.dornemex.bos.dao.IObjectValue model, String orgId) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    String readNumber(com.dornemex.bos.dao.IObjectValue model, String orgId, String customString) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    boolean recycleNumber(com.dornemex.bos.dao.IObjectValue model, String orgId, String number) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    /** Recycles the number of the rule bound to the property; true when it was taken back. */
    default boolean recycleNumber(com.dornemex.bos.dao.IObjectValue model, String orgId, String bindProperty, String custom, String number) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return recycleNumber(model, orgId, number); }
    /** The rule status of the rule bound to the property (the object's own rule when none is bound). */
    default RuleStatus getRuleStatus(com.dornemex.bos.dao.IObjectValue model, String orgId, String bindProperty) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return getRuleStatus(model, orgId); }
    /** The next number by the rule bound to a property value; the stand-in uses the organisation's rule. */
    default String getNumber(com.dornemex.bos.dao.IObjectValue model, String orgId, String bindProperty, String bindValue) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return getNumber(model, orgId); }
    /** The next number with the caller's custom segment; the stand-in uses the organisation's rule. */
    default String getNumber(com.dornemex.bos.dao.IObjectValue model, String orgId, String customString) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return getNumber(model, orgId); }
}
