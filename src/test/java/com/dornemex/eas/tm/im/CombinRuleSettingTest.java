package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** IM29: a combine rule is added, enabled and looked up by bill type through ICombinRuleSetting and CombinRuleSettingControllerBean; an enabled rule cannot be deleted. */
class CombinRuleSettingTest
{
    @Test
    void ruleIsEnabledFoundByTypeAndKept() throws Exception
    {
        ICombinRuleSetting rules = CombinRuleSettingFactory.getRemoteInstance();
        CombinRuleSettingInfo rule = new CombinRuleSettingInfo();
        rule.setNumber("CR-1");
        rule.setRuleName("Same customer and tax rate");
        rule.setBillBosType("AC368D2D");
        rule.setCombinFields("customer,taxRate");
        rule.setCombinFieldsName("Customer, tax rate");
        rule.setIsInTax(true);
        rule.setStatus(CombinRuleStatusEnum.FORBIDDEN);
        rule.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        IObjectPK pk = rules.addnew(rule);
        assertFalse(rules.getCombinRuleByType("AC368D2D").containsKey("AC368D2D"));

        assertTrue(rules.setActive(new ArrayList(Arrays.asList(pk.toString()))).isEmpty());
        Map byType = rules.getCombinRuleByType("AC368D2D");
        assertEquals(pk.toString(), ((CombinRuleSettingInfo) ((List) byType.get("AC368D2D")).get(0)).getId().toString());
        assertThrows(IMException.class, () -> rules.delete(pk));
    }
}
