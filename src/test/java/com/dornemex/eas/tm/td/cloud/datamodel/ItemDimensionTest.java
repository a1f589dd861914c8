/*
 * Integration tests for analysis items and dimensions, each run against the server through remote
 * factories. They cover: reference marking of items by dimension entries, resolving total-item
 * formulas, batch disable and enable, an analysis report that adds up a group's draft item data,
 * the batch formula fill dialog, and the natural sort order of items. Private helpers build and
 * submit report items, items with an optional formula, and unsaved dimensions with one entry per
 * item. The item helper stores the id that submit returns, so the tests can build primary keys
 * from getId.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.launcher.ServerBoot;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.cloud.datamodel.client.AbstractItemFormulaFillEditUI;
import com.dornemex.eas.tm.td.cloud.datamodel.client.ItemFormulaFillEditUI;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.PeriodTestSupport;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.OrgGroupFactory;
import com.dornemex.eas.tm.td.cloud.OrgGroupInfo;
import com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum;
import com.dornemex.eas.tm.td.structure.TaxItemFormulaFacadeFactory;
import com.dornemex.eas.tm.td.structure.TaxReportItemFactory;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetFactory;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.utils.TaxItemFormula;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import java.util.Collections;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Analysis dimensions mark the items of their entries as referenced (and release them on
 * delete when no other dimension uses them); a total item's formula resolves to its items; items are
 * disabled and enabled in batches by their state.
 */
class ItemDimensionTest
{
    @Test
    void dimensionsReferenceItemsAndItemsFollowTheirRules() throws Exception
    {
        // The returned context is not kept. The call comes before any remote factory is fetched.
        ServerBoot.getClientContext();
        IItem items = ItemFactory.getRemoteInstance();
        ItemInfo a = item(items, "A33");
        ItemInfo b = item(items, "B33");
        ItemInfo c = item(items, "C33");

        IItemDimension dims = ItemDimensionFactory.getRemoteInstance();
        // D33-1 uses a and b, while D33-2 uses only b. After D33-1 is deleted, a has no dimension
        // left and is released, but b is still referenced.
        String first = dims.submit(dimension("D33-1", a, b)).toString();
        dims.submit(dimension("D33-2", b));
        assertTrue(items.getItemInfo(new ObjectUuidPK(a.getId())).isIsReference());
        // delete takes a primary key built from the id string that submit returned.
        dims.delete(new ObjectUuidPK(first));
        assertFalse(items.getItemInfo(new ObjectUuidPK(a.getId())).isIsReference());
        assertTrue(items.getItemInfo(new ObjectUuidPK(b.getId())).isIsReference());

        // The formula names A33, B33 and C33 inside parentheses and operators. All three resolve
        // to submitted items, giving three.
        assertEquals(3, items.getItemListBySumItemFormula("(A33+B33)*C33").size());
        // X33 and Y33 were never submitted, so resolving them throws TDException.
        assertThrows(TDException.class, () -> items.getItemListBySumItemFormula("X33+Y33"));

        Set ids = Collections.singleton(c.getId().toString());
        // cancel returns the ids it did not disable. An empty result means c was disabled.
        assertTrue(items.cancel(ids).isEmpty());
        assertEquals(EnableStateEnum.DISABLE, items.getItemInfo(new ObjectUuidPK(c.getId())).getState());
        // Cancelling c again, when it is already disabled, returns its id, so the size is 1.
        assertEquals(1, items.cancel(ids).size());
        // cancelCancel re-enables c. An empty result again means no id was left out.
        assertTrue(items.cancelCancel(ids).isEmpty());
        assertEquals(EnableStateEnum.ENABLE, items.getItemInfo(new ObjectUuidPK(c.getId())).getState());
    }

    /**
     * The analysis report of a dimension adds up, on its group's row, the value its item reads from the sheet's data
     * stored with a company's draft of the group.
     */
    @Test
    void analysisReportSumsTheItemDataOfTheGroupsCompanies() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C33");
        company.setName("Analysis company 33");
        company.setLongNumber("C33");
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        GroupInfo group = new GroupInfo();
        group.setNumber("G33");
        group.setName("Group 33");
        group.setLongNumber("G33");
        // A level 1 leaf group. The OrgGroup record below links the company to it.
        group.setLevel(1);
        group.setIsLeaf(true);
        GroupFactory.getRemoteInstance().addnew(group);
        OrgGroupInfo member = new OrgGroupInfo();
        member.setCompany(company);
        member.setGroup(group);
        OrgGroupFactory.getRemoteInstance().addnew(member);
        PeriodInfo period = PeriodTestSupport.period(2025, 3);
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z33");
        vat.setName("VAT 33");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);
        TaxReportSheetInfo sheet = new TaxReportSheetInfo();
        sheet.setNumber("S33");
        sheet.setName("Output tax 33");
        sheet.setTaxType(vat);
        sheet.setState(StatusEnum.Enable);
        TaxReportSheetFactory.getRemoteInstance().submit(sheet);
        // The numbers of these row and column items are the second and third arguments of the
        // getItemData formula below.
        TaxReportItemInfo row = reportItem(sheet, "S33R1", ReportItemDimensionEnum.ROW);
        TaxReportItemInfo col = reportItem(sheet, "S33C1", ReportItemDimensionEnum.COLUMN);
        Book book = Book.Manager.getNewBook("Sheet", 1);
        // Row 2, column 1 holds 80.25. Under the TAXITEM key, it also holds the formula that ties
        // the cell to sheet S33, row S33R1, column S33C1 and MONEY.
        book.getSheet(0).getRange(2, 1).setValue(new BigDecimal("80.25"));
        book.getSheet(0).getRange(2, 1).setUserObject("TAXITEM", new TaxItemFormula("=getItemData(\"S33\",\"S33R1\",\"S33C1\",\"MONEY\")"));
        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber("TD-2025-03-033");
        draft.setCompanyOrgUnit(company);
        draft.setRptPeriod(period);
        draft.setTaxType(vat);
        draft.setRecordType(RecordTypeEnum.TaxDeclare);
        draft.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        draft.setDraftStatus(DraftStatusEnum.SAVE);
        draft.setBook(book);
        TaxDraftRecordFactory.getRemoteInstance().addnew(draft);
        // Stores the book's item data with the draft. The analysis report reads this stored data,
        // not the book.
        TaxItemFormulaFacadeFactory.getRemoteInstance().saveItemData(draft);

        IItem items = ItemFactory.getRemoteInstance();
        ItemInfo output = new ItemInfo();
        output.setNumber("O33");
        output.setName("Output tax item 33");
        output.setStatPeriod(StatPeriodEnum.byMonth);
        output.setState(EnableStateEnum.ENABLE);
        output.setTaxReportSheet(sheet);
        output.setReportRowItem(row);
        output.setReportColumnItem(col);
        // The id from submit is read back into output, so the dimension entry refers to the stored
        // item.
        output.setId(BOSUuid.read(items.submit(output).toString()));
        ItemDimensionInfo dim = dimension("D33-R", output);
        String dimId = ItemDimensionFactory.getRemoteInstance().submit(dim).toString();

        RptParams params = new RptParams();
        params.setString("groupId", group.getId().toString());
        params.setString("itemDimensionId", dimId);
        params.setString("taxTypeId", vat.getId().toString());
        params.setObject("statPeriod", Integer.valueOf(1));
        // 2025-01 to 2025-06 contains the draft's period, 2025-03.
        params.setString("periodFrom", "2025-01");
        params.setString("periodTo", "2025-06");
        params.setInt("dimType", 0);
        params.setString("webOrGui", "web");
        IItemAnalysisFacade report = ItemAnalysisFacadeFactory.getRemoteInstance();
        // createTempTable returns the parameters that query needs. isSummary is set to false on
        // them before the query runs.
        RptParams created = report.createTempTable(params);
        created.setBoolean("isSummary", false);
        // The rows come back under the key rowset. The first row is the group's row.
        RptRowSet rows = (RptRowSet) report.query(created, 0, 50).getObject("rowset");
        assertTrue(rows.next());
        assertEquals("Group 33", rows.getString("FBillName"));
        // The value column is named by the first entry's item field. The string is trimmed before
        // parsing, and compareTo ignores scale, so padded text still matches 80.25.
        assertEquals(0, new BigDecimal("80.25").compareTo(new BigDecimal(rows.getString(dim.getEntry().get(0).getItemField()).trim())));
    }

    /**
     * Batch fill of items into a draft sheet: a total item whose formula names two items, one number the start of the
     * other (N1, N10), gets each item's own formula in place of its number.
     */
    @Test
    void batchFillWritesEachItemsFormulaIntoATotal() throws Exception
    {
        ServerBoot.getClientContext();
        IItem items = ItemFactory.getRemoteInstance();
        // Worked example: N1+N10 must become B1*2+C5. If N1 were replaced inside N10 as well, the
        // result would be B1*2+B1*20. That is why one item's number begins the other's.
        ItemInfo n1 = item(items, "N1", "B1*2");
        ItemInfo n10 = item(items, "N10", "C5");
        ItemInfo total = new ItemInfo();
        total.setNumber("N33T");
        total.setName("Total N33T");
        total.setStatPeriod(StatPeriodEnum.byMonth);
        total.setState(EnableStateEnum.ENABLE);
        total.setIsSumItem(true);
        total.setSumItemFormula("N1+N10");
        // Each source item also gets a mapping in the total's sumItems, next to the formula text.
        for (ItemInfo source : new ItemInfo[] { n1, n10 }) {
            ItemMappingInfo mapping = new ItemMappingInfo();
            mapping.setSourceItem(source);
            total.getSumItems().add(mapping);
        }
        items.submit(total);

        Sheet sheet = Book.Manager.getNewBook("Sheet", 1).getSheet(0);
        UIContext ctx = new UIContext(null);
        // The dialog finds its target sheet under the context key rptTable.
        ctx.put("rptTable", sheet);
        ItemFormulaFillEditUI fill = (ItemFormulaFillEditUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
            .create(ItemFormulaFillEditUI.class.getName(), ctx, null, OprtState.ADDNEW).getUIObject();
        // itemGrid is declared on the abstract parent and read by reflection. setAccessible lets
        // the test reach it without an accessor.
        Field f = AbstractItemFormulaFillEditUI.class.getDeclaredField("itemGrid");
        f.setAccessible(true);
        KDTable grid = (KDTable) f.get(fill);
        // Selects only the grid row whose first cell holds N33T.
        for (int r = 0; r < grid.getRowCount(); r++) if ("N33T".equals(grid.getRow(r).getCell(0).getValue())) grid.getSelectManager().set(r, 0);
        // The add action runs before ok, each with a null event.
        fill.actionAdd_actionPerformed(null);
        fill.actionOk_actionPerformed(null);
        // Row 0, column 1 is B1 on the sheet. It receives the total with each number replaced.
        assertEquals("=B1*2+C5", sheet.getRange(0, 1).getFormula());
    }

    /** The batch fill's item list sorts the same whatever order the items come in; items without a number go last. */
    @Test
    void itemsWithoutNumbersSortTheSameInEitherOrder() throws Exception
    {
        ServerBoot.getClientContext();
        IItem items = ItemFactory.getRemoteInstance();
        ItemInfo numbered = item(items, "S42A");
        // Both bare items get a null number. Their names become "Item null" through string
        // concatenation.
        ItemInfo bare1 = item(items, null);
        ItemInfo bare2 = item(items, null);
        java.util.List<ItemInfo> one = new java.util.ArrayList<>(java.util.List.of(bare1, numbered, bare2));
        java.util.List<ItemInfo> two = new java.util.ArrayList<>(java.util.List.of(bare2, bare1, numbered));
        // Both lists are sorted by ItemInfo's natural order. The two lists hold the same items in
        // different orders.
        Collections.sort(one);
        Collections.sort(two);
        // The numbered item comes first, ahead of both items without a number.
        assertEquals(numbered, one.get(0));
        // Equal lists need the two bare items in the same order too. The comparison must break
        // their tie the same way, whatever order the items come in.
        assertEquals(one, two);
    }

    /**
     * Submits an enabled row or column item on the sheet, named after its number, and returns the
     * same object.
     */
    private static TaxReportItemInfo reportItem(TaxReportSheetInfo sheet, String number, ReportItemDimensionEnum dim) throws Exception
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

    /**
     * Same as the three-argument form, with no formula.
     */
    private static ItemInfo item(IItem items, String number) throws Exception
    {
        return item(items, number, null);
    }

    /**
     * Submits an enabled monthly item. It reads the returned id back as a BOSUuid into the item,
     * so callers can build primary keys from getId. A null number or formula is passed through as
     * given.
     */
    private static ItemInfo item(IItem items, String number, String formula) throws Exception
    {
        ItemInfo item = new ItemInfo();
        item.setNumber(number);
        item.setName("Item " + number);
        item.setFormula(formula);
        item.setStatPeriod(StatPeriodEnum.byMonth);
        item.setState(EnableStateEnum.ENABLE);
        item.setId(com.dornemex.bos.util.BOSUuid.read(items.submit(item).toString()));
        return item;
    }

    /**
     * Builds an unsaved dimension with one monthly entry per item, aliased by the item's number.
     * Entries keep the argument order, which the report test relies on when it reads entry 0.
     */
    private static ItemDimensionInfo dimension(String number, ItemInfo... entries)
    {
        ItemDimensionInfo dim = new ItemDimensionInfo();
        dim.setNumber(number);
        dim.setName("Dimension " + number);
        dim.setState(EnableStateEnum.ENABLE);
        for (ItemInfo item : entries) {
            ItemDimensionEntryInfo entry = new ItemDimensionEntryInfo();
            entry.setItem(item);
            entry.setAlias(item.getNumber());
            entry.setStatPeriod(StatPeriodEnum.byMonth);
            dim.getEntry().add(entry);
        }
        return dim;
    }
}
