/*
 * Exercises the default selectors of the prompt boxes on two new screens: a tax draft edit screen
 * and an other report edit screen. The test boots a session and stores an estate group, an audited
 * related draft and an enabled report type. It then opens each screen in ADDNEW state with the
 * context its list would pass. For each box, pick() finds the row with the wanted number among the
 * selector's rows, selects it as an OK would, copies the selection into the box, and returns the
 * box's value for the id checks. Every pick also fails the test if the number is not listed.
 */
package com.dornemex.eas.tm.td.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.PeriodTestSupport;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.est.RealEstateGroupFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.taxes.ert.client.ErtTaxDeclareTaxDraftEditUI;
import com.dornemex.launcher.ServerBoot;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * On a new draft (as its list opens it for the session's company) and a new other report, the prompt boxes'
 * default selectors list the objects of their queries (period, company, estate group, draft, report type) and the
 * row picked becomes the box's value.
 */
class DraftPromptBoxesTest
{
    @Test
    void newDraftAndOtherReportBoxesListTheirObjects() throws Exception
    {
        // This test uses boot() rather than getClientContext, because the company and control unit
        // below come from the SysContext of the booted session.
        ServerBoot.boot();
        CompanyOrgUnitInfo company = SysContext.getSysContext().getCurrentFIUnit();
        // The 2026/9 period comes from PeriodTestSupport; both screens' period boxes must list it.
        PeriodInfo period = PeriodTestSupport.period(2026, 9);
        RealEstateGroupInfo group = new RealEstateGroupInfo();
        group.setNumber("EG-F7");
        group.setName("Estate group F7");
        // The group is owned by the session's control unit, the same session in which the boxes
        // below run their queries.
        group.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
        RealEstateGroupFactory.getRemoteInstance().addnew(group);
        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber("TD-F7-REL");
        // the related draft picker offers audited declarations of the draft's company and tax type only
        draft.setCompanyOrgUnit(company);
        draft.setTaxType(TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6oAnPgU0ETqMCc49uK96Y=")));
        draft.setRecordType(RecordTypeEnum.TaxDeclare);
        draft.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        draft.setDraftStatus(DraftStatusEnum.AUDIT);
        TaxDraftRecordFactory.getRemoteInstance().addnew(draft);
        TaxReportTypeInfo type = new TaxReportTypeInfo();
        type.setNumber("RT-F7");
        type.setName("Report type F7");
        // The report type is stored enabled.
        type.setStatus(EnableStateEnum.ENABLE);
        TaxReportTypeFactory.getRemoteInstance().addnew(type);

        UIContext ctx = new UIContext(null);
        // The draft screen receives the company as an id string under "companyOrgUnit", while the
        // other report screen below receives the company object itself under "company".
        ctx.put("companyOrgUnit", company.getId().toString());
        // The screen created is ErtTaxDeclareTaxDraftEditUI, which is cast to TaxDraftEditUI, so
        // the boxes used below are those shared by the TaxDraftEditUI type.
        TaxDraftEditUI edit = (TaxDraftEditUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
            .create(ErtTaxDeclareTaxDraftEditUI.class.getName(), ctx, null, OprtState.ADDNEW).getUIObject();
        assertEquals(period.getId(), pick(edit.prmtPeriod, String.valueOf(period.getNumber())).get("id"));
        // a period (no name) shows its number in a box without a display format
        assertEquals(String.valueOf(period.getNumber()), edit.prmtPeriod.getText());
        assertEquals(company.getId(), pick(edit.prmtCompanyOrgUnit, company.getNumber()).get("id"));
        // the estate group is required on a new estate draft, so its box takes a pick
        assertTrue(edit.prmtBuildingTaxesGroup.isEnabled());
        pick(edit.prmtBuildingTaxesGroup, "EG-F7");
        // The draft stored above is listed only if its audited status, company and tax type fit
        // the picker's filter.
        pick(edit.prmtRelateDraftRecord, "TD-F7-REL");

        UIContext other = new UIContext(null);
        other.put("company", company);
        TaxOtherReportEditUI report = (TaxOtherReportEditUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
            .create(TaxOtherReportEditUI.class.getName(), other, null, OprtState.ADDNEW).getUIObject();
        pick(report.prmtReportType, "RT-F7");
        assertEquals(period.getId(), pick(report.prmtRptPeriod, String.valueOf(period.getNumber())).get("id"));
    }

    /** Picks the row of the number in the box's default selector, as its dialog's OK does; answers the box's value. */
    private static IObjectValue pick(KDBizPromptBox box, String number) throws Exception
    {
        KDBizPromptBox.DefaultSelector selector = (KDBizPromptBox.DefaultSelector) box.getDefaultSelector();
        List<IObjectValue> rows = selector.getRows();
        // String.valueOf lets a number that is not a string, such as a period's, match the text
        // passed in. If the number appears in several rows, the last matching row is the one left
        // selected.
        for (int i = 0; i < rows.size(); i++) if (number.equals(String.valueOf(rows.get(i).get("number")))) selector.select(rows, i);
        // The failure message includes the box's query info, which shows which query did not list
        // the number.
        assertFalse(selector.isCanceled(), number + " is listed by " + box.getQueryInfo());
        // The box's value is set from the selector's data, as the dialog's OK does; a box without
        // the setValue would keep its old value.
        box.setValue(selector.getData());
        return (IObjectValue) box.getValue();
    }
}
