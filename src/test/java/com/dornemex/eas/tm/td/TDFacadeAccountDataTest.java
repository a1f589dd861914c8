/*
 * Checks the ledger engine end to end on a scratch table, T_TEST_TaxLedger. Each test inserts
 * ledger rows for fresh companies and then builds a full ledger setup with ledger(). That setup
 * covers the account type, the configuration and its two fields, the org relation, the data source
 * on the table, the take-data condition, and the field mappings. The first test asks ITDFacade for
 * the generated SQL and for the detail and summed rows of one company and period. The second fills
 * a book twice through AccountTakeDataUtil and compares the period sheet with the total sheet.
 */
package com.dornemex.eas.tm.td;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigStatusEnum;
import com.dornemex.eas.tm.td.basedata.DataFilterTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceStastusEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.FieldsMappingFactory;
import com.dornemex.eas.tm.td.basedata.FieldsMappingInfo;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationFactory;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationInfo;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.basedata.TakeDataStatusEnum;
import com.dornemex.eas.tm.td.utils.AccountTakeDataUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The account engine behind ITDFacade builds the take-data SQL of a ledger configuration and
 * computes its rows and sums for one company and period from the configured data source; a draft's
 * book takes them into its period and total sheets.
 */
class TDFacadeAccountDataTest
{
    @Test
    void ledgerDataIsTakenForTheCompanyAndPeriod() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        // Both tests share this table without clearing it. Their rows stay apart only because each
        // company gets a new id.
        DbUtil.execute(ctx, "create table if not exists T_TEST_TaxLedger (FID varchar(44), FCompanyID varchar(44), FYear int, FMonth int, FAccount varchar(80), FAmount decimal(17,4))");
        CompanyOrgUnitInfo company = company("C09"), other = company("C10");
        String c = company.getId().toString();
        // Only three rows match company c in month 11: 6001 with 100 and 50, and 2221 with 13. The
        // month-10 row and the other company's row are excluded, so 3 detail rows and the sums
        // 2221 → 13 and 6001 → 150 are expected.
        Object[][] rows = {{c, 11, "6001", "100"}, {c, 11, "6001", "50"}, {c, 11, "2221", "13"}, {c, 10, "6001", "70"}, {other.getId().toString(), 11, "6001", "9"}};
        for (Object[] r : rows)
            DbUtil.execute(ctx, "insert into T_TEST_TaxLedger values (?, ?, 2026, ?, ?, ?)", new Object[]{BOSUuid.create("00000000").toString(), r[0], r[1], r[2], new BigDecimal((String) r[3])});

        AccountConfigInfo config = ledger("09", company, false);

        AccountCalculatorParams params = new AccountCalculatorParams();
        params.setAccountID(config.getId().toString());
        params.setCompanyID(c);
        params.setYear(2026);
        params.setPeriod(11);
        // Grouping and summing name the configuration entries by their names, not by column names.
        params.put("groupFields", Arrays.asList("AccountNo"));
        params.put("sumFields", Arrays.asList("Amount"));
        ITDFacade facade = TDFacadeFactory.getRemoteInstance();
        String sql = facade.getAccountSQL(params);
        // The SQL is expected to alias each field's mapped expression with the entry name, and to
        // compare the condition's org field with the company id as a literal.
        assertTrue(sql.contains("t0.FAmount AS Amount") && sql.contains("t0.FCompanyID = '" + c + "'"), sql);

        AccountCalculatorResult result = facade.getAccountData(params);
        IRowSet detail = result.getRs();
        // size() counts the detail rows without moving the cursor.
        assertEquals(3, detail.size());
        IRowSet sums = result.getSumRs();
        assertTrue(sums.next());
        // The AccountNo field is sorted, and 2221 is expected before 6001.
        assertEquals("2221", sums.getString("AccountNo"));
        // compareTo ignores scale: a decimal(17,4) value reads back as 13.0000, which equals()
        // would not match to 13.
        assertEquals(0, new BigDecimal("13").compareTo(sums.getBigDecimal("Amount")));
        assertTrue(sums.next());
        // The second sum row is account 6001: 100 + 50 = 150.
        assertEquals(0, new BigDecimal("150").compareTo(sums.getBigDecimal("Amount")));
    }

    /** Taking the ledger data into a draft's book again fills the total sheet with the rows of the new fill, as the period sheet shows them. */
    @Test
    void totalSheetTakesTheRowsOfTheNewFill() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        DbUtil.execute(ctx, "create table if not exists T_TEST_TaxLedger (FID varchar(44), FCompanyID varchar(44), FYear int, FMonth int, FAccount varchar(80), FAmount decimal(17,4))");
        CompanyOrgUnitInfo company = company("C48");
        String insert = "insert into T_TEST_TaxLedger values (?, ?, 2026, 11, ?, ?)";
        DbUtil.execute(ctx, insert, new Object[]{BOSUuid.create("00000000").toString(), company.getId().toString(), "6001", new BigDecimal("100")});
        TaxDraftRecordInfo record = new TaxDraftRecordInfo();
        // book = true gives the configuration a total sheet and marks both fields for refresh on
        // each take.
        record.setRelateAccount(ledger("48", company, true));
        record.setCompanyOrgUnit(company);
        record.setYear(2026);
        record.setPeriod(11);
        Book book = Book.Manager.getNewBook("Main", 1);
        // The first fill sees only the 6001 row of 100.
        AccountTakeDataUtil.accountTakeData(ctx, record, book);

        DbUtil.execute(ctx, insert, new Object[]{BOSUuid.create("00000000").toString(), company.getId().toString(), "2221", new BigDecimal("13")});
        // The second take into the same book must reflect the 2221 row added just before it.
        AccountTakeDataUtil.accountTakeData(ctx, record, book);
        // Sheet names come from the resource bundle in the context's locale, so the test looks
        // them up the same way.
        Sheet period = book.getSheet(TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "AccountPeriod", ctx.getLocale()));
        Sheet total = book.getSheet(TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "AccountPeriodTotal", ctx.getLocale()));
        // Compares rows 1 and 2 of columns 0 and 1 cell by cell, naming the cell if they differ.
        for (int row = 1; row <= 2; row++)
            for (int col = 0; col < 2; col++)
                assertEquals(period.getRange(row, col).getText(), total.getRange(row, col).getText(), "row " + row + ", column " + col);
        // 2221 sorts before 6001, so row 1 of the total sheet holds the row added by the second
        // fill.
        assertEquals("2221", total.getRange(1, 0).getText());
    }

    /** An active ledger configuration (AccountNo grouped, Amount summed; for a book: with a total sheet, its columns
     *  refreshed on each take) of the company, taking its fields from T_TEST_TaxLedger by company, year and month. */
    private static AccountConfigInfo ledger(String n, CompanyOrgUnitInfo company, boolean book) throws Exception
    {
        AccountConfigInfo config = new AccountConfigInfo();
        // Every number is suffixed with n, so each test's type, configuration, source and
        // condition get their own codes.
        config.setNumber("AC" + n);
        config.setName("Revenue ledger");
        AccountTypeInfo type = new AccountTypeInfo();
        type.setNumber("AT" + n);
        type.setName("Revenue ledgers");
        AccountTypeFactory.getRemoteInstance().addnew(type);
        config.setAccountType(type);
        config.setState(AccountConfigStatusEnum.ACTIVE);
        config.setIsTotal(book);
        // seq orders the fields as AccountNo first and Amount second. AccountNo is grouped and
        // sorted, and Amount is summed.
        AccountConfigEntryInfo account = field("AccountNo", DataTypeEnum.String, 1), amount = field("Amount", DataTypeEnum.Amount, 2);
        account.setIsSort(true);
        account.setIsGroup(true);
        amount.setIsSum(true);
        account.setIsRefreshData(book);
        amount.setIsRefreshData(book);
        config.getEntry().add(account);
        config.getEntry().add(amount);
        AccountConfigFactory.getRemoteInstance().addnew(config);

        OrgToAccountRelationInfo relation = new OrgToAccountRelationInfo();
        relation.setAccount(config);
        relation.setCompanyOrgUnit(company);
        relation.setState(AccountConfigStatusEnum.ACTIVE);
        OrgToAccountRelationFactory.getRemoteInstance().addnew(relation);

        DataSourceInfo source = new DataSourceInfo();
        source.setNumber("DS" + n);
        source.setName("Tax ledger");
        source.setState(DataSourceStastusEnum.ACTIVE);
        DataSourceEntryInfo table = new DataSourceEntryInfo();
        table.setTableName("T_TEST_TaxLedger");
        // The alias t0 is what the condition fields and the value expressions below refer to.
        table.setTableAlias("t0");
        table.setIsMainTable(true);
        source.getEntry().add(table);
        DataSourceFactory.getRemoteInstance().addnew(source);
        DataSourceToAccountInfo link = new DataSourceToAccountInfo();
        link.setAccountConfig(config);
        link.setDataSource(source);
        // The link stores the company id as a string, so the data source applies to this company
        // only.
        link.setCompanyOrgUnitID(company.getId().toString());
        DataSourceToAccountFactory.getRemoteInstance().addnew(link);

        TakeDataContditionInfo condition = new TakeDataContditionInfo();
        condition.setNumber("TC" + n);
        condition.setDataSource(source);
        condition.setStatus(TakeDataStatusEnum.ACTIVE);
        condition.setOrgField("t0.FCompanyID");
        // The period is filtered by year and month, taken from the t0.FYear and t0.FMonth columns.
        condition.setDateFilterType(DataFilterTypeEnum.YearAndMonth);
        condition.setPeriodYear("t0.FYear");
        condition.setPeriodMonth("t0.FMonth");
        TakeDataContditionFactory.getRemoteInstance().addnew(condition);
        // Maps AccountNo to t0.FAccount and Amount to t0.FAmount, the two columns the SQL is
        // expected to select.
        for (Object[] m : new Object[][]{{account, "t0.FAccount"}, {amount, "t0.FAmount"}}) {
            FieldsMappingInfo mapping = new FieldsMappingInfo();
            mapping.setCondition(condition);
            mapping.setAccountConfigEntry((AccountConfigEntryInfo) m[0]);
            mapping.setValueExpression((String) m[1]);
            FieldsMappingFactory.getRemoteInstance().addnew(mapping);
        }
        return config;
    }

    private static CompanyOrgUnitInfo company(String number) throws Exception
    {
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber(number);
        company.setName("Company " + number);
        // The id is created up front from the BOS type, so callers can use getId() on the returned
        // object.
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        return company;
    }

    private static AccountConfigEntryInfo field(String name, DataTypeEnum type, int seq)
    {
        // Every field is nullable with length 80, and seq fixes its position in the configuration.
        AccountConfigEntryInfo field = new AccountConfigEntryInfo();
        field.setName(name);
        field.setDataType(type);
        field.setLength(80);
        field.setIsNullable(true);
        field.setSeq(seq);
        return field;
    }
}
