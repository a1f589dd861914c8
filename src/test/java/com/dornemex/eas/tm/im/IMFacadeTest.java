/*
 * Exercises three facades against stored data: saved query solutions for one list screen,
 * temporary parameters written straight into their table, and a reference check that searches a
 * named table column for an id. Each test writes its own rows first and then reads them back only
 * through the facades.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.commonquery.QuerySolutionInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Invoice parameters, saved queries and reference checks through IIMFacade, IIMSolutionFacade and IRefCheckFacade. */
class IMFacadeTest
{
    @Test
    void savedQueryDefaultMovesToTheChosenSolution() throws Exception
    {
        IIMSolutionFacade facade = IMSolutionFacadeFactory.getRemoteInstance();
        String ui = "com.dornemex.eas.tm.im.client.MakeInvoiceListUI";
        // saveSolution returns the new solution's id as a string, which the later calls use to
        // pick it.
        String first = facade.saveSolution("open", ui, "{\"status\":\"1\"}");
        String second = facade.saveSolution("audited", ui, "{\"status\":\"4\"}");

        facade.setDefaultSolution(ui, second);
        List solutions = facade.getSolutionList(ui);
        assertEquals(2, solutions.size());
        for (Object o : solutions) {
            QuerySolutionInfo s = (QuerySolutionInfo) o;
            // Only the solution made default last may carry the user-default flag; the solution's
            // name is the message when one does not match.
            assertEquals(s.getId().toString().equals(second), s.isIsUserDefaultSolu(), s.getName());
        }
        // The detail map gives back the filter text exactly as it was saved.
        assertEquals("{\"status\":\"4\"}", facade.getSolutionDetail(second).get("searchFilter"));

        facade.removeSolution(ui, first);
        assertEquals(1, facade.getSolutionList(ui).size());
    }

    @Test
    void tempParametersAndReferencesAreRead() throws Exception
    {
        DbUtil.execute(ServerBoot.getClientContext(), "insert into T_IM_IMTempParam (FKey, FValue) values (?, ?)", new Object[]{"isSendBMCMessage", "true"});
        DbUtil.execute(ServerBoot.getClientContext(), "insert into T_IM_IMTempParam (FKey, FValue) values (?, ?)", new Object[]{"maxRows", "500"});
        // Two keys are stored but only one is asked for, so the map must hold just that key and
        // its value.
        Map params = IMFacadeFactory.getRemoteInstance().getIMTempParamByKey(new String[]{"isSendBMCMessage"});
        assertEquals(Collections.singletonMap("isSendBMCMessage", "true"), params);

        FullOrgUnitInfo org = new FullOrgUnitInfo();
        org.setId(BOSUuid.create(org.getBOSType()));
        PwySettingInfo setting = new PwySettingInfo();
        setting.setNumber("PWY-REF");
        setting.setCompany(org);
        setting.setOpType(OPTypeEnum.MakeInvoice);
        PwySettingFactory.getRemoteInstance().addnew(setting);
        // The check model names the table and column to search; the setting stored above holds the
        // org's id in that column.
        List refs = Arrays.asList(new DataRefCheckModel("T_IM_PwySetting", "FCompanyID"));
        IRefCheckFacade check = RefCheckFacadeFactory.getRemoteInstance();
        assertTrue(check.isReference(org.getId().toString(), refs));
        // A fresh id of the same type is in no row, so it is not referenced.
        assertFalse(check.isReference(BOSUuid.create(org.getBOSType()).toString(), refs));
    }
}
