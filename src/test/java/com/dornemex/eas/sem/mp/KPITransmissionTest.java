/*
 * Runs the data task's KPI and KPI value transmissions against a company, a BSC, a CSF, an edge
 * param, an edge group and two warn groups made once in setup. Each import builds a row as a
 * Hashtable of column names to text. transmit turns the row into an object, or throws
 * TaskExternalException if the row is rejected, and submit stores it. The tests check the stored
 * links, the warn status the import gives a value, the columns of an export through a temporary
 * template, and the rows that are refused. The static fields are shared by all tests, and the warn
 * groups made in setup are deleted after the last test.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.sem.mp.app.KPITransmission;
import com.dornemex.eas.sem.mp.app.KPIValueTransmission;
import com.dornemex.eas.tools.datatask.AbstractDataTransmission;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.launcher.ServerBoot;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.eas.tools.datatask.DIETemplateFactory;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.DatataskMode;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.DatataskRunServerFactory;
import com.dornemex.eas.tools.datatask.DatataskTestSupport;
import com.dornemex.eas.tools.datatask.IDatataskRunServer;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.tools.datatask.util.ZipUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Imported KPI rows (the data task's KPITransmission and KPIValueTransmission) for a company with a CSF, an edge
 * group "value above a bound" and two warn groups of its own.
 */
class KPITransmissionTest
{
    /**
     * The context has its own caller and, after setup, the company under "CompanyInfo"; every
     * factory call in these tests uses it.
     */
    private static Context ctx;
    private static CSFInfo csf;
    private static EdgeGroupInfo edge;
    private static EdgeParamInfo bound;
    /**
     * The keys of the warn groups added in setup, collected so dropWarnGroups can delete exactly
     * those groups.
     */
    private static final List<IObjectPK> OWN_GROUPS = new ArrayList<IObjectPK>();

    @BeforeAll
    static void company() throws Exception
    {
        // A new context that takes only the caller of the client context, so the "CompanyInfo"
        // entry put below affects these tests alone.
        ctx = new Context();
        ctx.setCaller(ServerBoot.getClientContext().getCaller());
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("MP6");
        company.setName("MP6 company");
        company.setLongNumber("MP6");
        CompanyOrgUnitFactory.getLocalInstance(ctx).addnew(company);
        // The stored company is put under "CompanyInfo"; the export test reads its id back from
        // there to filter the KPI query.
        ctx.put("CompanyInfo", company);
        BSCInfo bsc = new BSCInfo();
        bsc.setNumber("MP6-B");
        bsc.setName("MP6 finance");
        bsc.setPartFI(company);
        BSCFactory.getLocalInstance(ctx).addnew(bsc);
        csf = new CSFInfo();
        csf.setNumber("MP6-S");
        csf.setName("MP6 margin");
        csf.setPartFi(company);
        csf.setBSC(bsc);
        CSFFactory.getLocalInstance(ctx).addnew(csf);
        bound = new EdgeParamInfo();
        bound.setNumber("MP6-P");
        bound.setName("MP6 bound");
        EdgeParamFactory.getLocalInstance(ctx).addnew(bound);
        edge = new EdgeGroupInfo();
        edge.setNumber("MP6-E");
        edge.setName("MP6 over bound");
        // The edge group's formula names the bound by its id between dollar signs, which needs
        // bound to be added first. The import test later expects the stored warn parameter to
        // point at this bound.
        edge.setFormula("$CURRENTVALUE$ > $" + bound.getId() + "$");
        EdgeGroupFactory.getLocalInstance(ctx).addnew(edge);
        // Two warn groups: amber with priority 3 and red with priority 1. The red one is the
        // status the value test expects.
        for (Object[] g : new Object[][] {{"MP6-A", "MP6 amber", 3}, {"MP6-R", "MP6 red", 1}}) {
            WarnGroupInfo group = new WarnGroupInfo();
            group.setNumber((String) g[0]);
            group.setName((String) g[1]);
            group.setPeriority((Integer) g[2]);
            OWN_GROUPS.add(WarnGroupFactory.getLocalInstance(ctx).addnew(group));
        }
    }

    /** The warn groups are global: others' tests expect only theirs. */
    @AfterAll
    static void dropWarnGroups() throws Exception
    {
        // Deletes only the groups this class added, in the order they were added.
        for (IObjectPK pk : OWN_GROUPS)
            WarnGroupFactory.getLocalInstance(ctx).delete(pk);
    }

    /** A KPI row as the data task reads it, with one bound per warn group that takes part (all but the first of priority 2). */
    private static Hashtable row(String number, String csfName, boolean risingBounds) throws Exception
    {
        Hashtable row = new Hashtable();
        // The fixed columns name the company, BSC, CSF and edge group by the names used in setup,
        // so transmit can resolve them. The CSF name is the parameter, which lets a test pass an
        // unknown one.
        String[][] cells = {{"number", number}, {"name", "MP6 gross margin " + number}, {"timeType", "month"}, {"csf", csfName},
            {"bsc", "MP6 finance"}, {"currentWarnStatus", "MP6 over bound"}, {"numberUnit", "%"}, {"isWarnable", "true"},
            {"formula", "20+1"}, {"isModifiable", "true"}, {"atomFormula", "false"}, {"isPercent", "false"},
            {"displayPrecision", "2"}, {"isUnpassedVoucherIncluded", "false"}, {"isDetailItemBalance", "false"},
            {"isSubItemBalance", "false"}, {"description", ""}, {"company.number", "MP6"}, {"company.name", "MP6 company"}};
        for (String[] c : cells)
            row.put(c[0], c[1]);
        // All five standard value name and value columns are present but empty.
        for (int i = 1; i <= 5; i++) {
            row.put("stdValue.name" + i, "");
            row.put("stdValue.value" + i, "");
        }
        // Warn groups are read by descending priority, so the bounds below are numbered from the
        // highest priority down.
        WarnGroupCollection groups = WarnGroupFactory.getLocalInstance(ctx).getWarnGroupCollection("order by periority desc");
        int n = 0;
        boolean normalSkipped = false;
        for (int i = 0; i < groups.size(); i++) {
            // The first group of priority 2 is skipped and gets no bound. Later groups with that
            // priority are kept.
            if (groups.get(i).getPeriority() == 2 && !normalSkipped) {
                normalSkipped = true;
                continue;
            }
            n++;
            row.put("warnParam.name" + n, groups.get(i).getName() + "MP6 bound");
            // Bound n is 10*n when rising and 100-10*n when falling. For example, with priorities
            // 3, 2 and 1, rising gives 10 to the group of priority 3 and 20 to the group of
            // priority 1, and falling gives 90 and 80.
            row.put("warnParam.value" + n, String.valueOf(risingBounds ? 10 * n : 100 - 10 * n));
        }
        // Name columns up to the fourth are added empty after the last filled one; their value
        // columns are left out.
        for (int i = n + 1; i <= 4; i++)
            row.put("warnParam.name" + i, "");
        return row;
    }

    private static <T extends AbstractDataTransmission> T addNewImport(T transmission)
    {
        // Gives the transmission a context parameter map whose only entry is DATATASKMODE set to
        // 0x08. It returns the same instance, so it can wrap the constructor.
        Map mode = new HashMap();
        mode.put("DATATASKMODE", Integer.valueOf(0x08));
        transmission.setContextParameter(mode);
        return transmission;
    }

    @Test
    void importedKpiAndValueKeepTheirWarnParameters() throws Exception
    {
        Hashtable row = row("MP6-1", "MP6 margin", true);
        KPITransmission kpis = addNewImport(new KPITransmission());
        // transmit builds the KPI from the row and submit stores it; the checks below read it back
        // by number.
        kpis.submit(kpis.transmit(row, ctx), ctx);

        // The select fetches the CSF, the current warn status and the warn parameters with their
        // edge params, so the links can be compared without further reads.
        KPIInfo stored = KPIFactory.getLocalInstance(ctx).getKPIInfo("select *, csf.*, currentWarnStatus.*, warnParam.*, warnParam.edgeParam.* where number = 'MP6-1'");
        assertEquals(csf.getId(), stored.getCsf().getId());
        assertEquals(edge.getId(), stored.getCurrentWarnStatus().getId());
        assertEquals(bound.getId(), stored.getWarnParam().get(0).getEdgeParam().getId());
        // The same row again must be refused, because the KPI number is already stored.
        assertThrows(TaskExternalException.class, () -> kpis.transmit(row, ctx));

        // a value of the KPI above the red bound
        Hashtable valueRow = new Hashtable(row);
        // The value row starts as a copy of the KPI row and adds columns naming the KPI, the edge
        // group, the time and the value 35.
        String[][] valueCells = {{"kpi.number", "MP6-1"}, {"kpi.name", "MP6 gross margin MP6-1"}, {"kpi.timeType", KPITimeTypeEnum.month.toString()},
            {"kpi.numberUnit", "%"}, {"edgeGroup.name", "MP6 over bound"}, {"operateTime", "2026-11-30"}, {"kpiValue", "35"}};
        for (String[] c : valueCells)
            valueRow.put(c[0], c[1]);
        KPIValueTransmission values = addNewImport(new KPIValueTransmission());
        values.submit(values.transmit(valueRow, ctx), ctx);

        // The value is found through its KPI's id, with its current warn status loaded for the
        // priority check.
        KPIValueInfo value = KPIValueFactory.getLocalInstance(ctx).getKPIValueCollection("select *, currentWarnStatus.* where kpi.id = '" + stored.getId() + "'").get(0);
        assertEquals(0, new BigDecimal("35").compareTo(value.getKpiValue()));
        // For 35 with rising bounds, the value gets the warn group of priority 1, the red group
        // added in setup.
        assertEquals(1, value.getCurrentWarnStatus().getPeriority());
    }

    /**
     * The data task exports the company's KPIs from the KPI list's query, with the BSC of each KPI's CSF, and the KPI's
     * values from the value query, with the KPI's edge group and company.
     */
    @Test
    void exportedKpiAndValueCarryTheirJoinedNames() throws Exception
    {
        // Prepares the data task runtime that export needs, before any export is run.
        DatataskTestSupport.boot();
        Hashtable row = row("MP6-4", "MP6 margin", true);
        KPITransmission kpis = addNewImport(new KPITransmission());
        kpis.submit(kpis.transmit(row, ctx), ctx);
        // The company's id as text is the filter value for partFI.id in the KPI query.
        String company = ((CompanyOrgUnitInfo) ctx.get("CompanyInfo")).getId().toString();
        // The KPI export must give the KPI number, the CSF name, the BSC of that CSF and the
        // company number, in the order the first columns are listed.
        assertEquals(Arrays.asList("MP6-4", "MP6 margin", "MP6 finance", "MP6"),
            export(KPITransmission.class, "KPINewQuery", "partFI.id", company, row, "number", "csf", "bsc", "company.number"));

        Hashtable valueRow = new Hashtable(row);
        String[][] valueCells = {{"kpi.number", "MP6-4"}, {"kpi.name", "MP6 gross margin MP6-4"}, {"kpi.timeType", KPITimeTypeEnum.month.toString()},
            {"kpi.numberUnit", "%"}, {"edgeGroup.name", "MP6 over bound"}, {"operateTime", "2026-10-31"}, {"kpiValue", "5"}};
        for (String[] c : valueCells)
            valueRow.put(c[0], c[1]);
        KPIValueTransmission values = addNewImport(new KPIValueTransmission());
        values.submit(values.transmit(valueRow, ctx), ctx);
        // The stored KPI's id is the filter value on KPI.ID for the value query.
        String kpi = KPIFactory.getLocalInstance(ctx).getKPIInfo("select id where number = 'MP6-4'").getId().toString();
        // The value export must give the KPI number, the edge group name, the company number and
        // the operate time as it was imported.
        assertEquals(Arrays.asList("MP6-4", "MP6 over bound", "MP6", "2026-10-31"),
            export(KPIValueTransmission.class, "KPICalculateResultQuery", "KPI.ID", kpi, valueRow, "kpi.number", "edgeGroup.name", "company.number", "operateTime"));
    }

    /**
     * Runs the data task's export of the rows of the query (of this part) whose field equals the value, through a template
     * with the columns of the import row, the given ones first; gives their cells in the exported row of the first.
     */
    private static List<String> export(Class transmission, String query, String field, String value, Hashtable columns, String... first) throws Exception
    {
        // The template columns are the given ones first, then every other key of the import row,
        // then "currentStatus". So the first cells of each exported row are the given columns.
        List<String> fields = new ArrayList<String>(Arrays.asList(first));
        for (Object k : columns.keySet())
            if (!fields.contains(k))
                fields.add((String) k);
        fields.add("currentStatus");
        DIETemplateInfo t = new DIETemplateInfo();
        // The template number is "MP6-" plus the query name, and the solution name below must
        // match it for the run to use this template.
        t.setNumber("MP6-" + query);
        t.setName(query);
        t.setSheetName("Sheet1");
        t.setImplementClassName(transmission.getName());
        for (int i = 0; i < fields.size(); i++) {
            DIETemplateFieldEntryInfo e = new DIETemplateFieldEntryInfo();
            e.setNumber(fields.get(i));
            e.setName(fields.get(i));
            e.setSeq(i);
            t.getFieldEntries().add(e);
        }
        // The template is stored before the run so that runSingleTask can find it by its solution
        // name.
        DIETemplateFactory.getRemoteInstance().addnew(t);
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(new FilterInfo());
        // The main query is filtered on one field equal to one value, so only the rows of this
        // company or this KPI are exported.
        view.getFilter().getFilterItems().add(new FilterItemInfo(field, value));
        // The export file is written in a new temporary directory, so runs do not share a file.
        File target = new File(Files.createTempDirectory("mp6").toFile(), "export.xlsx");
        DatataskParameter p = new DatataskParameter();
        p.setContextParam(new HashMap());
        // The main query is named by its metadata key in the app package of this module, joined
        // with the query name given.
        p.putContextParam("mainQueryPK", new MetaDataPK("com.dornemex.eas.sem.mp.app." + query));
        p.putContextParam("mainQuery", view);
        p.setSolutionName(t.getNumber());
        p.setAlias("Sheet1");
        p.datataskMode = DatataskMode.ExpMode;
        p.setFileType("xlsx");
        p.setOpenFileName(target.getPath());
        p.setLogUuID(GlobalFunction.getUuID());
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();
        ZipUtil zip = new ZipUtil();
        // runSingleTask returns the names of the exported parts. Each part is fetched and
        // gunzipped into the same open file before the workbook is read.
        for (String part : (List<String>) drs.runSingleTask(p).getData())
            zip.unGzipFile(drs.getExportFile(part), p.getOpenFileName());
        zip.close();

        List<String> exported = new ArrayList<String>();
        try (Workbook wb = WorkbookFactory.create(target)) {
            // A row counts only when its first cell equals the import row's value for the first
            // column, for example "MP6-4". Its first first.length cells are added as text, so no
            // match gives an empty list.
            for (Row r : wb.getSheetAt(0))
                if (r.getCell(0) != null && columns.get(first[0]).equals(r.getCell(0).toString()))
                    for (int c = 0; c < first.length; c++)
                        exported.add(r.getCell(c).toString());
        }
        return exported;
    }

    /** A row whose CSF is not the company's, or whose bounds do not rise from the warning to the severe group, is refused. */
    @Test
    void rowsAgainstTheirDefinitionsAreRefused() throws Exception
    {
        KPITransmission kpis = addNewImport(new KPITransmission());
        // "MP6 no such CSF" is not a CSF of the company, so transmit must refuse the row.
        assertThrows(TaskExternalException.class, () -> kpis.transmit(row("MP6-2", "MP6 no such CSF", true), ctx));
        // Falling bounds (90, 80, ...) do not rise toward the severe group, so this row is refused
        // even though its CSF exists.
        assertThrows(TaskExternalException.class, () -> kpis.transmit(row("MP6-3", "MP6 margin", false), ctx));
    }
}
