/*
 * Integration tests for risk screening models. The first test creates a bill table with raw SQL,
 * plus a data source and a business-date condition over it. It builds a screening model whose
 * amount field maps to the bill amount and screens January to June 2026. It then marks the one row
 * found as a level 3 risk and screens again to see the stored risk linked back. The second test
 * builds a four-field model, inserts one row for each of two groups numbered G63 and G631, and
 * checks that the record report for G63 keeps only its own company's row. In both tests the model
 * is submitted and then passed to cancelCancel before use.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.tm.td.basedata.DataFilterTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceStastusEnum;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.basedata.TakeDataStatusEnum;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.IGroup;
import com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningAnalysisFacade;
import com.dornemex.eas.tm.td.cloud.datamodel.rpt.RiskScreeningAnalysisFacadeFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.rpt.RiskScreeningRecordFacadeFactory;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.launcher.ServerBoot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Risk screening collects a model's rows from its active data sources for the chosen
 * companies and months; rows marked as risks are stored in the model's table with level, state and
 * handler, and a new screening brings the stored risk back onto the matching row.
 */
class RiskScreeningTest
{
    @Test
    void screenedRowsAreMarkedAndFoundAgain() throws Exception
    {
        ServerBoot.getClientContext();
        DbUtil.execute(null, "create table if not exists T_TD36_Bill (FID varchar(44), FCompanyID varchar(44), FBizDate timestamp, FAmount decimal(28,10))");
        // One bill is dated April, inside January to June, and one is dated July, outside it.
        // Screening should therefore yield a single row for month 4.
        DbUtil.execute(null, "insert into T_TD36_Bill values ('B1', 'C36', TIMESTAMP '2026-04-10 00:00:00', 100)");
        DbUtil.execute(null, "insert into T_TD36_Bill values ('B2', 'C36', TIMESTAMP '2026-07-10 00:00:00', 50)");

        DataSourceInfo source = new DataSourceInfo();
        source.setNumber("DS36");
        source.setName("Bills 36");
        source.setState(DataSourceStastusEnum.ACTIVE);
        DataSourceEntryInfo bill = new DataSourceEntryInfo();
        bill.setTableName("T_TD36_Bill");
        bill.setTableAlias("b");
        // The bill table is the main table, aliased b. The condition and the mapping write their
        // fields with this alias.
        bill.setIsMainTable(true);
        source.getEntry().add(bill);
        String dsId = DataSourceFactory.getRemoteInstance().addnew(source).toString();
        TakeDataContditionInfo condition = new TakeDataContditionInfo();
        condition.setNumber("TC36");
        condition.setName("By business date");
        condition.setDataSource(source);
        condition.setOrgField("b.FCompanyID");
        condition.setDateFilterType(DataFilterTypeEnum.BizDate);
        condition.setBizDateField("b.FBizDate");
        condition.setStatus(TakeDataStatusEnum.ACTIVE);
        TakeDataContditionFactory.getRemoteInstance().addnew(condition);

        IDataFetch models = DataFetchFactory.getRemoteInstance();
        DataFetchInfo model = new DataFetchInfo();
        model.setNumber("DF36");
        model.setName("Large amounts");
        model.setTblName("T_TD_DYNAMIC_DF36");
        model.setFetchType(FetchTypeEnum.RiskScreening);
        model.setState(DataModelStateEnum.SAVE);
        // FID is the key, and FCompany, FYear and FMonth are dimensions. FAmount is the mapped
        // value. The remaining fields are the columns that risk marking and the related-row link
        // fill.
        String[] names = { "FID", "FCompany", "FYear", "FMonth", "FAmount", "FRiskLevel", "FState", "FHandlerID", "FHandlerName", "FPrompt", "FHandlerTime", "FRelatedID", "FContent" };
        DataTypeEnum[] types = { DataTypeEnum.BOSUuid, DataTypeEnum.BOSUuid, DataTypeEnum.Integer, DataTypeEnum.Integer, DataTypeEnum.Amount, DataTypeEnum.String,
                DataTypeEnum.Integer, DataTypeEnum.BOSUuid, DataTypeEnum.String, DataTypeEnum.String, DataTypeEnum.Timestamp, DataTypeEnum.BOSUuid, DataTypeEnum.String };
        DataFetchEntryInfo amount = null;
        for (int i = 0; i < names.length; i++) {
            DataFetchEntryInfo f = new DataFetchEntryInfo();
            f.setId(BOSUuid.create(f.getBOSType().toString()));
            f.setName(names[i]);
            f.setAlias(names[i]);
            f.setDataType(types[i]);
            f.setLength(200);
            // Only the first field, FID, is not nullable.
            f.setIsNullable(i > 0);
            f.setIsVisible(true);
            f.setSeq(i);
            // Worked example: index 0 (FID) is the primary key, indexes 1 to 3 (FCompany, FYear,
            // FMonth) are dimensions, and indexes 4 to 12 have no business data type.
            f.setBizDataType(i >= 1 && i <= 3 ? BizDataTypeEnum.Dim : i == 0 ? BizDataTypeEnum.PrimaryKey : null);
            model.getEntry().add(f);
            // Index 4 is FAmount. It is kept for the field mapping below.
            if (i == 4) amount = f;
        }
        String dfId = models.submit(model).toString();
        // cancelCancel is applied to the stored model info before the bill source is linked to the
        // model.
        models.cancelCancel(new ObjectUuidPK(dfId), models.getDataFetchInfo(new ObjectUuidPK(dfId)));
        models.addDataSourceToDataFetch(dfId, dsId);
        DataFetchFieldsMappingInfo mapping = new DataFetchFieldsMappingInfo();
        mapping.setCondition(condition);
        mapping.setDataFetchEntry(amount);
        // Through the condition, the amount field takes its value from b.FAmount.
        mapping.setValueExpression("b.FAmount");
        DataFetchFieldsMappingFactory.getRemoteInstance().addnew(mapping);

        GroupInfo group = new GroupInfo();
        group.setNumber("G36");
        group.setName("Group 36");
        group.setLongNumber("G36");
        GroupFactory.getRemoteInstance().addnew(group);
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        // The company is never saved. Only a fresh id is needed, and the update below points the
        // bills at it.
        company.setId(BOSUuid.read(BOSUuid.create(company.getBOSType().toString()).toString()));
        // Rewrites every bill's company to this id. The business date then decides which bill is
        // taken.
        DbUtil.execute(null, "update T_TD36_Bill set FCompanyID = ?", new Object[] { company.getId().toString() });

        IRiskScreeningAnalysisFacade facade = RiskScreeningAnalysisFacadeFactory.getRemoteInstance();
        RptParams params = new RptParams();
        params.setObject("dataFetch", model);
        params.setObject("group", group);
        params.setObject("companys", new Object[] { company });
        params.setInt("yearFrom", 2026);
        params.setInt("monthFrom", 1);
        params.setInt("yearTo", 2026);
        params.setInt("monthTo", 6);
        // The name of the table of screened rows comes back under tempTable.
        String tempTable = facade.createTempTable(params).getString("tempTable");
        IRowSet rows = DbUtil.executeQuery(null, "select FID, FMonth, FAmount from " + tempTable);
        // Of the two bills, only the April one falls in months 1 to 6 of 2026.
        assertEquals(1, rows.size());
        rows.next();
        assertEquals(4, rows.getInt("FMonth"));

        // The marking request gives the row ids from the temp table, the model, the temp table
        // itself, and the state, risk level and prompt to store.
        Map mark = new HashMap();
        ArrayList ids = new ArrayList();
        ids.add(rows.getString("FID"));
        mark.put("ids", ids);
        mark.put("dataFetchId", dfId);
        mark.put("tempTable", tempTable);
        mark.put("stateValue", CheckResultStateEnum.ANALYZED.getValue());
        mark.put("riskLevelValue", RiskLevelEnum.Level3.getValue());
        mark.put("prompt", "Amount above limit");
        facade.handleRiskAnakysis(mark);
        IRowSet risks = DbUtil.executeQuery(null, "select FID, FRiskLevel, FState, FPrompt, FHandlerName from T_TD_DYNAMIC_DF36");
        assertEquals(1, risks.size());
        risks.next();
        // The test expects Level3 to be stored as the text 3.
        assertEquals("3", risks.getString("FRiskLevel"));
        assertEquals(CheckResultStateEnum.ANALYZED_VALUE, risks.getInt("FState"));
        assertEquals("Amount above limit", risks.getString("FPrompt"));

        // Screening again with the same parameters builds a new temp table. The April row now
        // carries FRelatedID equal to the stored risk's FID, together with its level.
        String again = facade.createTempTable(params).getString("tempTable");
        IRowSet found = DbUtil.executeQuery(null, "select FRelatedID, FRiskLevel from " + again);
        assertTrue(found.next());
        assertEquals(risks.getString("FID"), found.getString("FRelatedID"));
        assertEquals("3", found.getString("FRiskLevel"));
    }

    /** The record report of a group takes its companies, not those of a sibling group whose number begins the same. */
    @Test
    void recordsLeaveOutASiblingGroupsCompanies() throws Exception
    {
        ServerBoot.getClientContext();
        IDataFetch models = DataFetchFactory.getRemoteInstance();
        DataFetchInfo model = new DataFetchInfo();
        model.setNumber("DF63");
        model.setName("Screened risks 63");
        model.setTblName("T_TD_DYNAMIC_DF63");
        model.setFetchType(FetchTypeEnum.RiskScreening);
        model.setState(DataModelStateEnum.SAVE);
        String[] names = { "FID", "FCompany", "FYear", "FMonth" };
        DataTypeEnum[] types = { DataTypeEnum.BOSUuid, DataTypeEnum.BOSUuid, DataTypeEnum.Integer, DataTypeEnum.Integer };
        for (int i = 0; i < names.length; i++) {
            DataFetchEntryInfo f = new DataFetchEntryInfo();
            f.setId(BOSUuid.create(f.getBOSType().toString()));
            f.setName(names[i]);
            f.setAlias(names[i]);
            f.setDataType(types[i]);
            f.setLength(200);
            f.setIsNullable(i > 0);
            f.setIsVisible(true);
            f.setSeq(i);
            // FID is the primary key, and the other three fields are dimensions.
            f.setBizDataType(i == 0 ? BizDataTypeEnum.PrimaryKey : BizDataTypeEnum.Dim);
            model.getEntry().add(f);
        }
        String dfId = models.submit(model).toString();
        models.cancelCancel(new ObjectUuidPK(dfId), models.getDataFetchInfo(new ObjectUuidPK(dfId)));

        IGroup groups = GroupFactory.getRemoteInstance();
        String[] groupIds = new String[2];
        String[] companyIds = new String[2];
        for (int i = 0; i < 2; i++) {
            GroupInfo group = new GroupInfo();
            // G631 begins with G63. Worked example: if groups were matched on the number prefix,
            // G63 would also take G631's company and return two rows, but the test expects one.
            group.setNumber(i == 0 ? "G63" : "G631");
            group.setName("Group " + group.getNumber());
            group.setLongNumber(group.getNumber());
            groupIds[i] = groups.addnew(group).toString();
            // Company ids are fresh uuids of the company type. No company record is saved, only
            // the assignment to the group.
            companyIds[i] = BOSUuid.create(new CompanyOrgUnitInfo().getBOSType().toString()).toString();
            groups.assignOrgGroup(groupIds[i], new String[] { companyIds[i] });
            // One row per company, both for March 2026, which is inside the January to June range
            // queried below.
            DbUtil.execute(null, "insert into T_TD_DYNAMIC_DF63 (FID, FCompany, FYear, FMonth) values (?, ?, 2026, 3)",
                    new Object[] { BOSUuid.create(model.getBOSType().toString()).toString(), companyIds[i] });
        }

        RptParams params = new RptParams();
        // Unlike the first test, the model and group are passed as id strings, and the year and
        // month bounds as strings.
        params.setObject("dataFetch", dfId);
        params.setObject("group", groupIds[0]);
        params.setString("yearFrom", "2026");
        params.setString("monthFrom", "1");
        params.setString("yearTo", "2026");
        params.setString("monthTo", "6");
        String tempTable = RiskScreeningRecordFacadeFactory.getRemoteInstance().createTempTable(params).getString("tempTable");
        IRowSet rows = DbUtil.executeQuery(null, "select FCompany from " + tempTable);
        // Only the row of G63's own company is expected.
        assertEquals(1, rows.size());
        rows.next();
        assertEquals(companyIds[0], rows.getString("FCompany"));
    }
}
