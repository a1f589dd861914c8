/*
 * Checks the KPI value lifecycle against a running server context. A monthly KPI is stored under a
 * freshly created company id and CSF id. A value row with the formula "(40+2)*1" is added under
 * that KPI, and calculateFormula must both return and persist 42. A reference group for the same
 * company is then passed to getKpiValueDetail through the standardMap parameter. The detail row's
 * first eight cells are compared before and after a reference standard value of 40 is stored for
 * that group.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** A KPI value is recorded for a period, its formula calculated into it, and its detail (with its reference standard value) read back. */
class KPIValueTest
{
    @Test
    void valueIsCalculatedFromItsFormulaAndStored() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType()));
        CSFInfo csf = new CSFInfo();
        csf.setId(BOSUuid.create(csf.getBOSType()));
        KPIInfo kpi = new KPIInfo();
        kpi.setNumber("MP3-1");
        kpi.setName("MP3 margin");
        kpi.setPartFI(company);
        kpi.setCsf(csf);
        kpi.setTimeType(KPITimeTypeEnum.month);
        IKPI kpis = KPIFactory.getLocalInstance(ctx);
        // The KPI is re-read through the key addnew returns, so the value below points at the
        // stored KPI with its id rather than at the unsaved object.
        kpi = kpis.getKPIInfo(kpis.addnew(kpi));
        IKPIValue values = KPIValueFactory.getLocalInstance(ctx);
        KPIValueInfo value = new KPIValueInfo();
        value.setKpi(kpi);
        value.setNumber("MP3-1-V");
        value.setName("MP3 margin, this month");
        value.setBizDate(new Date());
        value.setFormula("(40+2)*1");
        IObjectPK pk = values.addnew(value);

        // compareTo is used instead of equals because BigDecimal equals also compares scale, so 42
        // and 42.00 would differ. The first check reads the calculated result, and the second
        // re-reads the row to show that the result was stored.
        assertEquals(0, new BigDecimal("42").compareTo(values.calculateFormula(pk.toString()).getKpiValue()));
        assertEquals(0, new BigDecimal("42").compareTo(values.getKPIValueInfo(pk).getKpiValue()));

        RefGroupInfo group = new RefGroupInfo();
        group.setNumber("MP3-R");
        group.setName("MP3 target");
        group.setPartFI(company);
        // addnew returns only the key, so the id is read back onto the in-memory group. Its id and
        // name then serve as the standardMap key and label.
        group.setId(BOSUuid.read(RefGroupFactory.getLocalInstance(ctx).addnew(group).toString()));
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(new FilterInfo());
        // Filtering on the value's id limits the detail to this one row, so get(0) below is that
        // value.
        view.getFilter().getFilterItems().add(new FilterItemInfo("id", pk.toString()));
        Map params = new HashMap();
        LinkedHashMap standards = new LinkedHashMap();
        standards.put(group.getId().toString(), group.getName());
        params.put("standardMap", standards);
        params.put("warnparam", new String[0]);
        // The expected first eight cells are: value name, KPI number, KPI name, time type, two
        // nulls, the value formatted to two decimals, and then the reference standard value. That
        // last cell is still null because no standard value is stored yet. The list is an
        // ArrayList so the eighth cell can be replaced later.
        List expected = new ArrayList(Arrays.asList("MP3 margin, this month", "MP3-1", "MP3 margin", KPITimeTypeEnum.month, null, null, "42.00", null));
        assertEquals(expected, ((List) values.getKpiValueDetail(view, params).get(0).get("list")).subList(0, 8));

        KPIValueRefStandardValueInfo ref = new KPIValueRefStandardValueInfo();
        ref.setKPIValue(values.getKPIValueInfo(pk));
        ref.setRefGroup(group);
        ref.setRefValue(new BigDecimal("40"));
        KPIValueRefStandardValueFactory.getLocalInstance(ctx).addnew(ref);
        // Once the 40 standard value for the group exists, only the eighth cell changes, formatted
        // to two decimals like the value.
        expected.set(7, "40.00");
        assertEquals(expected, ((List) values.getKpiValueDetail(view, params).get(0).get("list")).subList(0, 8));
    }
}
