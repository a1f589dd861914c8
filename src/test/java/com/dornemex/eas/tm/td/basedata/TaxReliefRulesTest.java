/*
 * Checks, through the remote tax relief rules service, how a submit normalises dates and which
 * rules it enforces. The test first stores a tax item type, then submits a rule built by rule()
 * and reads the stored copy back. It then submits three more rules that must each be refused, and
 * finally counts the stored rules to prove none of them was saved.
 */
package com.dornemex.eas.tm.td.basedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.launcher.ServerBoot;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

/**
 * A tax relief rule is submitted with its validity stretched to whole days and the root
 * control unit as owner; a rule missing a required field, ending before it starts, or repeating
 * number, relief name and name is refused.
 */
class TaxReliefRulesTest
{
    @Test
    void reliefRuleIsSubmittedByItsRules() throws Exception
    {
        ServerBoot.getClientContext();
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z123");
        vat.setName("VAT23");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);
        ITaxReliefRules rules = TaxReliefRulesFactory.getRemoteInstance();

        // The rule starts at 10:30 and ends at 08:00, so the checks below only pass if submit
        // moves the start to midnight and the end to 23:59:59.999 of its last day.
        IObjectPK pk = rules.submit(rule(vat, "2026-01-01 10:30:00", "2026-12-31 08:00:00"));
        TaxReliefRulesInfo saved = rules.getTaxReliefRulesInfo(pk);
        assertEquals(Timestamp.valueOf("2026-01-01 00:00:00").getTime(), saved.getValidDate().getTime());
        assertEquals(Timestamp.valueOf("2026-12-31 23:59:59.999").getTime(), saved.getExpireDate().getTime());
        assertEquals("00000000-0000-0000-0000-000000000000CCE7AED4", saved.getCU().getId().toString());

        // This rule has the default number "R23" and the same names as the stored one, and differs
        // only in its times, so the refusal can come only from the repeated key.
        assertThrows(EASBizException.class, () -> rules.submit(rule(vat, "2026-01-01 00:00:00", "2026-12-31 00:00:00")));
        TaxReliefRulesInfo reversed = rule(vat, "2026-06-02 00:00:00", "2026-06-01 00:00:00");
        // A number of its own keeps the duplicate rule out of the way, so only the end falling a
        // day before the start can refuse it.
        reversed.setNumber("R23-2");
        assertThrows(TDException.class, () -> rules.submit(reversed));
        TaxReliefRulesInfo untyped = rule(null, "2026-01-01 00:00:00", "2026-12-31 00:00:00");
        untyped.setNumber("R23-3");
        // Any exception counts here, because the test only requires that a rule with no tax item
        // type is not stored.
        assertThrows(Exception.class, () -> rules.submit(untyped));
        // The filter "R23%" matches R23, R23-2 and R23-3, so a count of 1 shows that only the
        // first submit stored anything.
        assertEquals(1, rules.getTaxReliefRulesCollection("where number like 'R23%'").size());
    }

    /**
     * Every call gives the same number "R23" and the same names and categories, so callers that
     * need a distinct rule must change the number afterwards.
     */
    private static TaxReliefRulesInfo rule(TaxItemTypeInfo type, String from, String to)
    {
        TaxReliefRulesInfo rule = new TaxReliefRulesInfo();
        rule.setNumber("R23");
        rule.setName("Small business relief");
        rule.setTaxReliefName("Small business");
        rule.setTaxItemType(type);
        rule.setTaxReliefMajorCatergory("Support");
        rule.setTaxReliefSubCatergory("Small");
        rule.setValidDate(Timestamp.valueOf(from));
        rule.setExpireDate(Timestamp.valueOf(to));
        return rule;
    }
}
