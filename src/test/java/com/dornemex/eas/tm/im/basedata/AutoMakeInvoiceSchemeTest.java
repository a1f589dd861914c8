package com.dornemex.eas.tm.im.basedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.EASResource;
import com.dornemex.eas.tm.im.CombinRuleSettingFactory;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.CombinRuleStatusEnum;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * IM9: an automatic-invoicing scheme is submitted (combine rules required) and disabled through IAutoMakeInvoiceScheme;
 * a run of IAutoMakeInvoiceFacade on a disabled scheme is refused with state 0.
 */
class AutoMakeInvoiceSchemeTest
{
    @Test
    void disabledSchemeDoesNotRun() throws Exception
    {
        AutoMakeInvoiceBillInfo source = new AutoMakeInvoiceBillInfo();
        source.setNumber("AMB-REQ");
        source.setName("Invoice request");
        source.setBillBosType("AC368D2D");
        source.setQuery("com.dornemex.eas.tm.im.app.MakeInvoiceReqQuery");
        AutoMakeInvoiceBillFactory.getRemoteInstance().addnew(source);

        AutoMakeInvoiceSchemeInfo scheme = new AutoMakeInvoiceSchemeInfo();
        scheme.setNumber("AMS-1");
        scheme.setName("Daily requests");
        scheme.setDataSourceBill(source);
        scheme.setDateFiled("bizDate");
        scheme.setDateRange(AutoSchemeDateRangeEnum.TODAY);
        scheme.setStatus(AutoSchemeStatusEnum.USING);
        scheme.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        IAutoMakeInvoiceScheme schemes = AutoMakeInvoiceSchemeFactory.getRemoteInstance();
        assertThrows(IMException.class, () -> schemes.submit(scheme));

        scheme.setSrcCombinRule(rule("AMS-SRC"));
        scheme.setDestCombinRule(rule("AMS-DEST"));
        IObjectPK pk = schemes.submit(scheme);
        schemes.cancel(pk, schemes.getAutoMakeInvoiceSchemeInfo(pk));
        assertEquals(AutoSchemeStatusEnum.FORBIDDEN, schemes.getAutoMakeInvoiceSchemeInfo(pk).getStatus());

        Map ret = AutoMakeInvoiceFacadeFactory.getRemoteInstance().makeInvoice(schemes.getAutoMakeInvoiceSchemeInfo(pk), null);
        assertEquals(0, ret.get("state"));
        assertEquals(EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "CHECK_AUTO_FORBIDDEN"), ret.get("error"));
    }

    private static CombinRuleSettingInfo rule(String number) throws Exception
    {
        CombinRuleSettingInfo rule = new CombinRuleSettingInfo();
        rule.setNumber(number);
        rule.setRuleName(number);
        rule.setBillBosType("AC368D2D");
        rule.setCombinFields("customer");
        rule.setStatus(CombinRuleStatusEnum.FORBIDDEN);
        rule.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        CombinRuleSettingFactory.getRemoteInstance().addnew(rule);
        return rule;
    }
}
