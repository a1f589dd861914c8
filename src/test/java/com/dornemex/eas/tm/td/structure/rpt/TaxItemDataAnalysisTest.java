/*
 * Saves one item value from a draft, then reads it through the analysis report twice. First
 * through ITaxItemDataAnalysisFacade directly: createTempTable takes the conditions and returns a
 * temp table name, and query pages over that table by name alone. Then through
 * TaxItemDataAnalysisRptUI: reflection reaches the query panel's private fields and the conditions
 * are set in its spinners and prompt boxes. Clicking Refresh must then fill tblMain with the same
 * draft. The field helper reads private fields up the class chain, and pick stands in for a prompt
 * box's selection dialog.
 */
package com.dornemex.eas.tm.td.structure.rpt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.PeriodTestSupport;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.structure.ITaxItemFormulaFacade;
import com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum;
import com.dornemex.eas.tm.td.structure.TaxItemFormulaFacadeFactory;
import com.dornemex.eas.tm.td.structure.TaxReportItemFactory;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetFactory;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.utils.TaxItemFormula;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.launcher.ServerBoot;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.framework.report.client.CommRptBaseUI;
import com.dornemex.launcher.Launcher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;

/**
 * The item data saved from drafts is listed by the tax item data analysis report
 * (TaxItemDataAnalysisRptUI's calls): a temp table for the chosen company, periods, tax and sheet,
 * then its rows with company, period, report and item names; on the report screen, its Refresh runs
 * the query of its dialog's conditions and the table fills from its data request.
 */
class TaxItemDataAnalysisTest
{
    /**
     * Submits an enabled item on the sheet, with its number also used as its name.
     */
    private static TaxReportItemInfo item(TaxReportSheetInfo sheet, String number, ReportItemDimensionEnum dim) throws Exception
    {
        TaxReportItemInfo item = new TaxReportItemInfo();
        item.setNumber(number);
        item.setName(number);
        item.setReportSheet(sheet);
        item.setItemDimension(dim);
        item.setState(StatusEnum.Enable);
        TaxReportItemFactory.getRemoteInstance().submit(item);
        return item;
    }

    @Test
    void savedItemDataIsListed() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C17");
        company.setName("Analysis company");
        company.setIsBizUnit(false);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        PeriodInfo period = PeriodTestSupport.period(2024, 7);
        // The tax type is an existing record read by a fixed key, not one created here.
        TaxItemTypeInfo vat = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip0em3cA6rgU0ETqMAGKduK96Y="));
        TaxReportSheetInfo sheet = new TaxReportSheetInfo();
        sheet.setNumber("S17");
        sheet.setName("Output tax");
        sheet.setTaxType(vat);
        // The sheet's record type matches the TaxDeclare draft and the report condition below.
        sheet.setRecordType(RecordTypeEnum.TaxDeclare);
        sheet.setState(StatusEnum.Enable);
        TaxReportSheetFactory.getRemoteInstance().submit(sheet);
        TaxReportItemInfo row = item(sheet, "S17R1", ReportItemDimensionEnum.ROW);
        TaxReportItemInfo col = item(sheet, "S17C1", ReportItemDimensionEnum.COLUMN);

        Book book = Book.Manager.getNewBook("Sheet", 1);
        book.getSheet(0).getRange(2, 1).setValue(new BigDecimal("321.5"));
        book.getSheet(0).getRange(2, 1).setUserObject("TAXITEM", new TaxItemFormula("=getItemData(\"S17\",\"S17R1\",\"S17C1\",\"MONEY\")"));
        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber("TD-2024-07-017");
        draft.setCompanyOrgUnit(company);
        draft.setRptPeriod(period);
        draft.setTaxType(vat);
        draft.setRecordType(RecordTypeEnum.TaxDeclare);
        draft.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        draft.setDraftStatus(DraftStatusEnum.SAVE);
        draft.setBook(book);
        String id = TaxDraftRecordFactory.getRemoteInstance().addnew(draft).toString();
        // saveItemData stores the cell's 321.5 under the draft; this stored value is what the
        // report lists.
        TaxItemFormulaFacadeFactory.getRemoteInstance().saveItemData(draft);

        RptParams params = new RptParams();
        params.setObject("company", company);
        params.setObject("yearFrom", 2024);
        // Months 1 to 12 of 2024 contain the draft's July period.
        params.setObject("monthFrom", 1);
        params.setObject("yearTo", 2024);
        params.setObject("monthTo", 12);
        params.setObject("taxType", vat);
        params.setObject("recordType", RecordTypeEnum.TaxDeclare);
        params.setObject("reportSheet", sheet);
        ITaxItemDataAnalysisFacade report = TaxItemDataAnalysisFacadeFactory.getRemoteInstance();
        // createTempTable returns the temp table name under tempTable. query gets only that name,
        // with start row 0 and page size 50, so the conditions act only through what the temp
        // table holds.
        RptParams created = report.createTempTable(params);
        RptParams page = new RptParams();
        page.setString("tempTable", created.getString("tempTable"));
        RptParams result = report.query(page, 0, 50);
        // A totalCount of 1 means only this draft's item matched the company, period range, tax
        // type, record type and sheet.
        assertEquals(1, result.getInt("totalCount"));
        RptRowSet rows = (RptRowSet) result.getObject("rowset");
        assertTrue(rows.next());
        assertEquals("Analysis company", rows.getString("companyName"));
        assertEquals("TD-2024-07-017", rows.getString("reportNumber"));
        assertEquals("S17R1", rows.getString("rowItemNumber"));
        // The value is trimmed and compared with compareTo, so scale or padding in itemValue does
        // not fail the check.
        assertEquals(0, new BigDecimal("321.5").compareTo(new BigDecimal(rows.getString("itemValue").trim())));

        // the report screen: its query dialog's conditions (the tax type and sheet picked in their prompt boxes' default
        // selectors, which open no dialog headless), then Refresh; the table's data request reaches getData
        CommRptBaseUI ui = (CommRptBaseUI) Launcher.open("com.dornemex.eas.tm.td.structure.rpt.client.TaxItemDataAnalysisRptUI", null).getUIObject();
        // getCustomerQueryPanel is invoked by reflection with access forced. It returns the
        // condition panel whose private fields are set below.
        Method panel = CommRptBaseUI.class.getDeclaredMethod("getCustomerQueryPanel");
        panel.setAccessible(true);
        Object condition = panel.invoke(ui);
        ((KDPromptBox) field(condition, "prmtCompany")).setValue(company);
        ((JSpinner) field(condition, "spinBeginYear")).setValue(2024);
        ((JSpinner) field(condition, "spinBeginPeriod")).setValue(1);
        ((JSpinner) field(condition, "spinEndYear")).setValue(2024);
        ((JSpinner) field(condition, "spinEndPeriod")).setValue(12);
        KDBizPromptBox taxType = (KDBizPromptBox) field(condition, "prmtTaxType");
        // Headless, showSelector opens no dialog, so the box is still empty; the assertion
        // confirms this before pick sets a value.
        taxType.showSelector();
        assertNull(taxType.getValue());
        // Tax type number 01 and sheet S17 must be rows in their selectors' lists, or pick fails.
        pick(taxType, "01");
        pick((KDBizPromptBox) field(condition, "prmtReportSheet"), "S17");
        ((AbstractButton) field(ui, "btnRefresh")).doClick();
        // Refresh sends the table's data request. One row with the draft number shows that the
        // panel's conditions reached the query.
        KDTable table = (KDTable) field(ui, "tblMain");
        assertEquals(1, table.getRowCount());
        assertEquals("TD-2024-07-017", table.getRow(0).getCell("reportNumber").getValue());
    }

    /** Picks the row of the number in the box's default selector, as its dialog's OK does. */
    private static void pick(KDBizPromptBox box, String number) throws Exception
    {
        // Each row whose number field equals the given number is passed to select. isCanceled must
        // be false afterwards, and the failure message names the number.
        KDBizPromptBox.DefaultSelector selector = (KDBizPromptBox.DefaultSelector) box.getDefaultSelector();
        List<IObjectValue> rows = selector.getRows();
        for (int i = 0; i < rows.size(); i++) if (number.equals(rows.get(i).get("number"))) selector.select(rows, i);
        assertFalse(selector.isCanceled(), number + " is listed");
        box.setValue(selector.getData());
    }

    private static Object field(Object ui, String name) throws Exception
    {
        // The search starts at the runtime class and climbs the superclasses, because a field may
        // be declared on a parent such as CommRptBaseUI. The loop ends when getSuperclass returns
        // null after Object.
        for (Class<?> k = ui.getClass(); k != null; k = k.getSuperclass()) {
            // A NoSuchFieldException at one level is swallowed so the next superclass is tried. It
            // is thrown only after every level has missed.
            try {
                Field f = k.getDeclaredField(name);
                // setAccessible lets the private fields of the UI and of the panel be read.
                f.setAccessible(true);
                return f.get(ui);
            } catch (NoSuchFieldException e) { }
        }
        throw new NoSuchFieldException(name);
    }
}
