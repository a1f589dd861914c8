/*
 * Checks warn status selection for a warnable KPI. Two warn groups with priorities 1 and 2 are
 * stored first, along with an edge parameter and an edge group whose formula compares the current
 * value with that parameter. valueOf then builds a fresh KPI per case whose warn parameter binds
 * the edge parameter to the priority-1 group with a bound of 10. It runs the KPI facade's single
 * creation for today and reads the resulting value back. The formula is built only after the
 * parameter is stored, and it names the parameter by id between dollar signs, next to the
 * $CURRENTVALUE$ token.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * A warnable KPI's new value takes the first warn group (by priority) whose edge formula holds for its warn
 * parameter, else the last group; the lowest group is the one of greatest priority number.
 */
class KPIWarnTest
{
    @Test
    void valueGetsTheWarnGroupItsEdgeFormulaSelects() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        IWarnGroup groups = WarnGroupFactory.getLocalInstance(ctx);
        WarnGroupInfo red = warnGroup("MP7-RED", "MP7 red", 1);
        WarnGroupInfo green = warnGroup("MP7-GREEN", "MP7 green", 2);
        groups.addnew(red);
        groups.addnew(green);
        EdgeParamInfo upper = new EdgeParamInfo();
        upper.setNumber("MP7-P");
        upper.setName("MP7 upper bound");
        EdgeParamFactory.getLocalInstance(ctx).addnew(upper);
        EdgeGroupInfo edge = new EdgeGroupInfo();
        edge.setNumber("MP7-E");
        edge.setName("MP7 above bound");
        edge.setFormula("$CURRENTVALUE$ > $" + upper.getId() + "$");
        EdgeGroupFactory.getLocalInstance(ctx).addnew(edge);

        // With priorities 1 and 2, the lowest group is green, the one with the greater priority
        // number.
        assertEquals(green.getId(), groups.getLowestValue().getId());
        // The formula 20+1 gives 21, which is above the bound of 10, so the edge formula holds and
        // red is chosen. The formula 2+3 gives 5, so the edge formula fails and the value falls
        // back to the last group, green.
        assertEquals(red.getId(), valueOf(ctx, "MP7-1", "20+1", edge, upper, red).getCurrentWarnStatus().getId());
        assertEquals(green.getId(), valueOf(ctx, "MP7-2", "2+3", edge, upper, red).getCurrentWarnStatus().getId());
    }

    /**
     * Builds an unsaved warn group. Its priority number fixes its place in the order, smaller
     * numbers first.
     */
    private static WarnGroupInfo warnGroup(String number, String name, int priority)
    {
        WarnGroupInfo g = new WarnGroupInfo();
        g.setNumber(number);
        g.setName(name);
        g.setPeriority(priority);
        return g;
    }

    /** A warnable KPI with a bound of 10 for the red group; its value for today, as the facade computes it. */
    private static KPIValueInfo valueOf(Context ctx, String number, String formula, EdgeGroupInfo edge, EdgeParamInfo upper,
            WarnGroupInfo red) throws Exception
    {
        // The company takes a fixed id read from a string, while the CSF gets a freshly created
        // one.
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.read("AAAAAAAAAAAAAAAAAAAAAMznrtQ="));
        CSFInfo csf = new CSFInfo();
        csf.setId(BOSUuid.create(csf.getBOSType()));
        KPIInfo kpi = new KPIInfo();
        kpi.setNumber(number);
        kpi.setName(number);
        kpi.setPartFI(company);
        kpi.setCsf(csf);
        kpi.setFormula(formula);
        kpi.setTimeType(KPITimeTypeEnum.month);
        kpi.setIsWarnable(true);
        // The KPI's own current warn status is set to the edge group. The assertions read the
        // status of the value the facade creates.
        kpi.setCurrentWarnStatus(edge);
        KPIWarnParamNewInfo bound = new KPIWarnParamNewInfo();
        bound.setEdgeParam(upper);
        bound.setWarnGroup(red);
        bound.setCurrentValue(new BigDecimal("10"));
        // This is the single bound: the upper parameter is 10 for the red group, and the edge
        // formula compares the current value against it.
        kpi.getWarnParam().add(bound);
        IKPI kpis = KPIFactory.getLocalInstance(ctx);
        kpi = kpis.getKPIInfo(kpis.addnew(kpi));

        // singleCreateKPI computes and stores this KPI's value for the given date. The value is
        // then found by KPI id.
        KPIFacadeFactory.getLocalInstance(ctx).singleCreateKPI(kpi, new Date());

        // The value is located by a query on the KPI id and then reloaded through its primary key
        // before its warn status is read.
        KPIValueInfo value = KPIValueFactory.getLocalInstance(ctx).getKPIValueCollection("where kpi.id = '" + kpi.getId() + "'").get(0);
        return KPIValueFactory.getLocalInstance(ctx).getKPIValueInfo(new ObjectUuidPK(value.getId()));
    }
}
