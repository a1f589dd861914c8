/*
 * Adds a dashboard, checks that a second dashboard with the same number is refused, and links two
 * stored KPIs to it through schema rows that carry an order. It then reads the dashboard's
 * selected KPIs back by its key and checks they come sorted by that order. Finally it deletes the
 * dashboard and checks that no rows are left for its key. The helpers build the dashboard, the row
 * and a stored KPI for it.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** A dashboard's number is unique; it lists its KPIs in their order and takes them along when deleted. */
class DisplaySchemaTest
{
    @Test
    void dashboardListsItsKpisInOrder() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        IDisplaySchema schemas = DisplaySchemaFactory.getLocalInstance(ctx);
        DisplaySchemaInfo schema = schema(ctx, "MP10-D", "MP10 board");
        IObjectPK pk = schemas.addnew(schema);
        // A new dashboard that only reuses the number "MP10-D" must be refused with a business
        // exception, even though its name differs.
        assertThrows(EASBizException.class, () -> schemas.addnew(schema(ctx, "MP10-D", "MP10 other board")));
        ISchemaKPI rows = SchemaKPIFactory.getLocalInstance(ctx);
        KPIInfo second = kpi(ctx, "MP10-2");
        KPIInfo first = kpi(ctx, "MP10-1");
        // The rows are added in reverse, order 2 before order 1. The lookup below must therefore
        // sort by kpiOrder, not by insertion.
        rows.addnew(row(schema, second, 2));
        rows.addnew(row(schema, first, 1));

        // getSelectedKPI takes the dashboard's key as a string, so the key returned by addnew is
        // converted here.
        SchemaKPICollection selected = schemas.getSelectedKPI(pk.toString());
        assertEquals(2, selected.size());
        assertEquals("MP10-1", selected.get(0).getSelectedKPI().getNumber());
        assertEquals("MP10-2", selected.get(1).getSelectedKPI().getNumber());

        schemas.delete(pk);
        // Deleting the dashboard must also remove its schema rows, so the same lookup now finds
        // none.
        assertEquals(0, schemas.getSelectedKPI(pk.toString()).size());
    }

    /** A new dashboard as its edit screen starts it: created by the session's user. */
    private static DisplaySchemaInfo schema(Context ctx, String number, String name)
    {
        DisplaySchemaInfo s = new DisplaySchemaInfo();
        UserInfo creator = new UserInfo();
        // The creator is a user object carrying only an id, read from the text of the context's
        // caller.
        creator.setId(BOSUuid.read(ctx.getCaller().toString()));
        s.setCreator(creator);
        s.setNumber(number);
        s.setName(name);
        return s;
    }

    private static SchemaKPIInfo row(DisplaySchemaInfo schema, KPIInfo kpi, int order)
    {
        SchemaKPIInfo r = new SchemaKPIInfo();
        r.setDisplaySchema(schema);
        r.setSelectedKPI(kpi);
        r.setKpiOrder(order);
        return r;
    }

    private static KPIInfo kpi(Context ctx, String number) throws Exception
    {
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        // Every KPI this helper makes shares this fixed company id, so the KPI numbers passed in
        // must differ between calls.
        company.setId(BOSUuid.read("AAAAAAAAAAAAAAAAAAAAAMznrtQ="));
        CSFInfo csf = new CSFInfo();
        // The CSF gets a freshly created id of its own type and is never stored itself; the KPI
        // only needs something to point at.
        csf.setId(BOSUuid.create(csf.getBOSType()));
        KPIInfo k = new KPIInfo();
        k.setNumber(number);
        k.setName(number);
        k.setPartFI(company);
        k.setCsf(csf);
        k.setTimeType(KPITimeTypeEnum.month);
        IKPI kpis = KPIFactory.getLocalInstance(ctx);
        // Reads the KPI back by the key that addnew returns, so the schema rows refer to the
        // stored record.
        return kpis.getKPIInfo(kpis.addnew(k));
    }
}
