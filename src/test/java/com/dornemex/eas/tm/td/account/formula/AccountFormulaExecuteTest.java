/*
 * Stores a ledger on the server and runs an account formula against it through
 * IFormulaFacade.execute. The helpers build a configuration's entry fields, the formula's column
 * parameters and a stored account type. In the first test, an Account record is linked to the
 * configuration, company, period and tax type. A draft that shares those three is then passed in.
 * execute takes a map of formula type, formula parameters and report info, and returns a map whose
 * data entry is a two-dimensional array of result rows. The second test stores no ledger record at
 * all.
 */
package com.dornemex.eas.tm.td.account.formula;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.PeriodTestSupport;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.FormulaFacadeFactory;
import com.dornemex.eas.tm.td.FormulaTypeEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigStatusEnum;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A ledger formula of a draft (what AccountFormulaUI previews) runs through
 * IFormulaFacade.execute: it finds the company's ledger of the period and sums its rows by a group
 * column; a ledger period before the first one is refused.
 */
class AccountFormulaExecuteTest
{
    /**
     * Name and alias are set to the same text. seq numbers the fields in the order they are added,
     * for example Dept 0 and Amount 1 in the first test.
     */
    private static AccountConfigEntryInfo field(String name, DataTypeEnum type, int seq)
    {
        AccountConfigEntryInfo f = new AccountConfigEntryInfo();
        f.setName(name);
        f.setAlias(name);
        f.setDataType(type);
        f.setSeq(seq);
        return f;
    }

    /**
     * A group column gets sort type 1 and a plain column sort type 0. The sum flag marks the
     * column totalled within each group, and every column is made visible.
     */
    private static AccountFormulaColumnParams column(String name, String type, boolean group, boolean sum)
    {
        AccountFormulaColumnParams c = new AccountFormulaColumnParams();
        c.setName(name);
        c.setAlias(name);
        c.setDataType(type);
        c.setGroup(group);
        c.setSum(sum);
        c.setIsVisible(true);
        c.setSortType(group ? 1 : 0);
        return c;
    }

    /**
     * Stores a new account type under this number, so each test's configuration has its own type.
     */
    private static AccountTypeInfo accountType(String number) throws Exception
    {
        AccountTypeInfo type = new AccountTypeInfo();
        type.setNumber(number);
        type.setName("Ledgers " + number);
        AccountTypeFactory.getRemoteInstance().addnew(type);
        return type;
    }

    @Test
    void ledgerRowsAreSummedByGroup() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C10F");
        company.setName("Formula company");
        company.setIsBizUnit(false);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        PeriodInfo period = PeriodTestSupport.period(2026, 5);
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z110");
        vat.setName("VAT");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);

        // An ACTIVE configuration with fill row and column 1. Its two fields, Dept as String and
        // Amount as Amount, match the two sheet columns filled below.
        AccountConfigInfo config = new AccountConfigInfo();
        config.setNumber("AC10");
        config.setName("Sales ledger");
        config.setAccountType(accountType("AT10"));
        config.setState(AccountConfigStatusEnum.ACTIVE);
        config.setFillRow(1);
        config.setFillColumn(1);
        config.getEntry().add(field("Dept", DataTypeEnum.String, 0));
        config.getEntry().add(field("Amount", DataTypeEnum.Amount, 1));
        AccountConfigFactory.getRemoteInstance().addnew(config);

        Book book = Book.Manager.getNewBook("Ledger", 1);
        Sheet sheet = book.getSheet(0);
        // Row 0 is the header. Rows 1 to 3 hold A 100, B 40 and A 25.5.
        Object[][] rows = {{"Dept", "Amount"}, {"A", "100"}, {"B", "40"}, {"A", "25.5"}};
        for (int i = 0; i < rows.length; i++) {
            sheet.getRange(i, 0).setValue(rows[i][0]);
            // Header cells stay strings, while data amounts are stored as BigDecimal so they can
            // be summed.
            sheet.getRange(i, 1).setValue(i == 0 ? rows[i][1] : new BigDecimal((String) rows[i][1]));
        }
        TaxDraftRecordInfo ledger = new TaxDraftRecordInfo();
        ledger.setNumber("AC-2026-05-010");
        ledger.setCompanyOrgUnit(company);
        ledger.setRptPeriod(period);
        ledger.setTaxType(vat);
        // relateAccount ties this Account record to the configuration whose id the formula names.
        ledger.setRelateAccount(config);
        ledger.setRecordType(RecordTypeEnum.Account);
        ledger.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        ledger.setDraftStatus(DraftStatusEnum.SAVE);
        ledger.setBook(book);
        TaxDraftRecordFactory.getRemoteInstance().addnew(ledger);

        // This draft is never saved. Only its company, period and tax type go into execute as
        // reportInfo.
        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setCompanyOrgUnit(company);
        draft.setRptPeriod(period);
        draft.setTaxType(vat);
        AccountFormulaParams formula = new AccountFormulaParams();
        // The formula names the configuration by its id string and the sheet by the ledger book's
        // sheet name.
        formula.setAccountID(config.getId().toString());
        formula.setSheetName(sheet.getSheetName());
        // A summing formula with Dept grouped and Amount summed should return one row per
        // department.
        formula.setSumFormula(true);
        List<AccountFormulaColumnParams> columns = new ArrayList<AccountFormulaColumnParams>();
        columns.add(column("Dept", "String", true, false));
        columns.add(column("Amount", "Amount", false, true));
        formula.setColumnParams(columns);
        Map params = new HashMap();
        params.put("formulaType", FormulaTypeEnum.AccountFormula);
        params.put("formulaParams", formula);
        params.put("reportInfo", draft);
        Map ret = FormulaFacadeFactory.getRemoteInstance().execute(params);

        // Worked result: group A is 100 + 25.5 = 125.5 and group B is 40. That gives two rows, A
        // first and then B.
        Object[][] data = (Object[][]) ret.get("data");
        assertEquals(2, data.length);
        assertEquals("A", data[0][0]);
        // compareTo is used so that 125.5 matches whatever scale the sum comes out with.
        assertEquals(0, new BigDecimal("125.5").compareTo((BigDecimal) data[0][1]));
        assertEquals("B", data[1][0]);
        assertEquals(0, new BigDecimal("40").compareTo((BigDecimal) data[1][1]));
    }

    @Test
    void aLedgerPeriodBeforeTheFirstIsRefused() throws Exception
    {
        ServerBoot.getClientContext();
        PeriodInfo first = PeriodTestSupport.period(2023, 1);
        AccountConfigInfo config = new AccountConfigInfo();
        config.setNumber("AC10B");
        config.setName("Purchase ledger");
        config.setAccountType(accountType("AT10B"));
        config.setState(AccountConfigStatusEnum.ACTIVE);
        // One Amount field, with no fill row or column set, and no ledger record is stored for
        // this configuration.
        config.getEntry().add(field("Amount", DataTypeEnum.Amount, 0));
        AccountConfigFactory.getRemoteInstance().addnew(config);

        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setRptPeriod(first);
        AccountFormulaParams formula = new AccountFormulaParams();
        formula.setAccountID(config.getId().toString());
        // execute is expected to refuse an offset of 1 applied to the period named first, with an
        // empty column list, by throwing TDException.
        formula.setPeriodOffset(1);
        formula.setColumnParams(new ArrayList<AccountFormulaColumnParams>());
        Map params = new HashMap();
        params.put("formulaType", FormulaTypeEnum.AccountFormula);
        params.put("formulaParams", formula);
        params.put("reportInfo", draft);
        assertThrows(TDException.class, () -> FormulaFacadeFactory.getRemoteInstance().execute(params));
    }
}
