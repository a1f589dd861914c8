/*
 * Holds three tests of the data-fetch model area over a booted client context. The first builds
 * everything itself: two SQL tables with one joined row, a data source over them, an active
 * take-data condition, a six-field model and one field mapping; it then inserts the facade's
 * preview SQL into the model's dynamic table and reads the row back. The other two open
 * RiskScreeningSchemeEditUI as a new scheme and drive either its entry dialog or its preset rows,
 * reusing the reflective field, call and pick helpers of AccountConfigTest. The table and field
 * helpers give each entry its own id before it is saved.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.basedata.AccountConfigTest;
import com.dornemex.eas.tm.td.basedata.DataFilterTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceStastusEnum;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.RelationTypeEnum;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.basedata.TakeDataStatusEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.client.AbstractDataFetchEditUI;
import com.dornemex.eas.tm.td.cloud.datamodel.client.AbstractDataFetchEntryEditUI;
import com.dornemex.eas.tm.td.cloud.datamodel.client.DataFetchEditUI;
import com.dornemex.eas.tm.td.cloud.datamodel.client.DataFetchEntryEditUI;
import com.dornemex.eas.tm.td.cloud.datamodel.client.RiskScreeningSchemeEditUI;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.launcher.ServerBoot;

import java.util.Collections;

import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/**
 * A data-fetch model enabled for the first time gets its dynamic table; bound to a data source
 * with a take-data condition, the condition's SQL preview selects the model's columns from the
 * source's tables (mapped fields, default values, the condition's org and date fields) and runs.
 * A preset row of a model cannot be removed and keeps its place.
 */
class DataFetchPreviewTest
{
    @Test
    void enabledModelGetsItsTableAndConditionPreviewRuns() throws Exception
    {
        ServerBoot.getClientContext();
        // The source tables are created with plain SQL. Bill B1 belongs to company C34 and has one
        // entry, E1, for 12.5; its business date supplies the year and month asserted at the end.
        DbUtil.execute(null, "create table if not exists T_TD34_Bill (FID varchar(44), FCompanyID varchar(44), FBizDate timestamp)");
        DbUtil.execute(null, "create table if not exists T_TD34_BillEntry (FID varchar(44), FParentID varchar(44), FAmount decimal(28,10))");
        DbUtil.execute(null, "insert into T_TD34_Bill values ('B1', 'C34', TIMESTAMP '2026-03-05 00:00:00')");
        DbUtil.execute(null, "insert into T_TD34_BillEntry values ('E1', 'B1', 12.5)");

        DataSourceInfo source = new DataSourceInfo();
        source.setNumber("DS34");
        source.setName("Bills");
        source.setState(DataSourceStastusEnum.SAVE);
        // b is the main table, and e is joined to it with a left join on its parent id; the
        // aliases are what the condition's fields and the mapping expression refer to.
        DataSourceEntryInfo bill = table("T_TD34_Bill", "b", true);
        DataSourceEntryInfo entry = table("T_TD34_BillEntry", "e", false);
        entry.setParentTable(bill);
        entry.setJoinType(RelationTypeEnum.Left_Join);
        entry.setJoinCondition("e.FParentID = b.FID");
        source.getEntry().add(bill);
        source.getEntry().add(entry);
        String dsId = DataSourceFactory.getRemoteInstance().addnew(source).toString();

        // The org and business-date fields are alias-qualified columns of the main table, and with
        // the BizDate filter type the preview's FYear and FMonth come out of b.FBizDate.
        TakeDataContditionInfo condition = new TakeDataContditionInfo();
        condition.setNumber("TC34");
        condition.setName("By business date");
        condition.setDataSource(source);
        condition.setOrgField("b.FCompanyID");
        condition.setDateFilterType(DataFilterTypeEnum.BizDate);
        condition.setBizDateField("b.FBizDate");
        condition.setStatus(TakeDataStatusEnum.ACTIVE);
        String tcId = TakeDataContditionFactory.getRemoteInstance().addnew(condition).toString();

        IDataFetch models = DataFetchFactory.getRemoteInstance();
        DataFetchInfo model = new DataFetchInfo();
        model.setNumber("DF34");
        model.setName("Sales amounts");
        // TblName names the dynamic table that the model gets when it is enabled; the count query
        // below reads from it by this name.
        model.setTblName("T_TD_DYNAMIC_DF34");
        model.setFetchType(FetchTypeEnum.RiskScreening);
        model.setContent("sales");
        model.setState(DataModelStateEnum.SAVE);
        // FID is the only field that is not nullable (see field); FAmount has the default "0", but
        // it is mapped below, and the row read back holds the mapped 12.5.
        model.getEntry().add(field("FID", DataTypeEnum.BOSUuid, null, 0));
        model.getEntry().add(field("FCompany", DataTypeEnum.BOSUuid, null, 1));
        model.getEntry().add(field("FYear", DataTypeEnum.Integer, null, 2));
        model.getEntry().add(field("FMonth", DataTypeEnum.Integer, null, 3));
        DataFetchEntryInfo amount = field("FAmount", DataTypeEnum.Amount, "0", 4);
        model.getEntry().add(amount);
        model.getEntry().add(field("FContent", DataTypeEnum.String, null, 5));
        String dfId = models.submit(model).toString();
        // submit stores the model and cancelCancel enables it. On this first enable the dynamic
        // table is created, and the count query returning one row shows that the table exists.
        models.cancelCancel(new ObjectUuidPK(dfId), models.getDataFetchInfo(new ObjectUuidPK(dfId)));
        assertEquals(1, DbUtil.executeQuery(null, "select count(*) from T_TD_DYNAMIC_DF34").size());
        // Binds the source to the model; getDataSourceByID returns the set of bound source ids.
        models.addDataSourceToDataFetch(dfId, dsId);
        assertEquals(Collections.singleton(dsId), models.getDataSourceByID(dfId));

        // Only FAmount gets an explicit mapping, tied to both the condition and the model entry;
        // FCompany, FYear, FMonth and FContent are checked against the condition's org and date
        // fields and the model's content.
        DataFetchFieldsMappingInfo mapping = new DataFetchFieldsMappingInfo();
        mapping.setCondition(condition);
        mapping.setDataFetchEntry(amount);
        mapping.setValueExpression("e.FAmount");
        DataFetchFieldsMappingFactory.getRemoteInstance().addnew(mapping);

        String sql = DataFetchFacadeFactory.getRemoteInstance().getConditionSQLPreview(tcId, dfId);
        // Whitespace is collapsed before the FROM/JOIN text is checked, so line breaks in the
        // preview do not matter. The preview is inserted with no column list, so its select list
        // has to line up with the dynamic table's columns.
        assertTrue(sql.replaceAll("\\s+", " ").contains("FROM T_TD34_Bill b LEFT JOIN T_TD34_BillEntry e ON e.FParentID = b.FID"), sql);
        DbUtil.execute(null, "insert into T_TD_DYNAMIC_DF34 " + sql);
        IRowSet rs = DbUtil.executeQuery(null, "select FCompany, FYear, FMonth, FAmount, FContent from T_TD_DYNAMIC_DF34");
        assertTrue(rs.next());
        assertEquals("C34", rs.getString("FCompany"));
        assertEquals(2026, rs.getInt("FYear"));
        assertEquals(3, rs.getInt("FMonth"));
        // compareTo ignores scale, so 12.5 matches the value stored in the decimal(28,10) column,
        // 12.5000000000, which equals would not.
        assertEquals(0, new java.math.BigDecimal("12.5").compareTo(rs.getBigDecimal("FAmount")));
        assertEquals("sales", rs.getString("FContent"));
    }

    /** A risk screening scheme's entry of data type BOSUuid, its base data picked in the entry dialog, is submitted with that entity's type. */
    @Test
    void entryOfPickedBaseDataIsSaved() throws Exception
    {
        ServerBoot.getClientContext();
        IUIFactory dialogs = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        // Opened with the plain string ADDNEW as its operation state.
        RiskScreeningSchemeEditUI ui = (RiskScreeningSchemeEditUI) dialogs.create(RiskScreeningSchemeEditUI.class.getName(), new UIContext(null), null, "ADDNEW").getUIObject();
        // the entry dialog as AddLine opens it
        UIContext c = new UIContext(ui);
        // The entry dialog gets the scheme's data object and a new detail row made by
        // createNewDetailData, which is called reflectively through AccountConfigTest.call.
        c.put("fetch", ui.getDataObject());
        c.put("fetchEntry", AccountConfigTest.call(DataFetchEditUI.class, ui, "createNewDetailData"));
        DataFetchEntryEditUI entry = (DataFetchEntryEditUI) dialogs.create(DataFetchEntryEditUI.class.getName(), c, null, "ADDNEW").getUIObject();
        ((JComboBox) AccountConfigTest.field(AbstractDataFetchEntryEditUI.class, entry, "comboDataType")).setSelectedItem(DataTypeEnum.BOSUuid);
        ((JComboBox) AccountConfigTest.field(AbstractDataFetchEntryEditUI.class, entry, "comboBizDataType")).setSelectedItem(BizDataTypeEnum.Dim);
        // The base data prompt is filled by picking the Person entity in its selector tree; OK
        // then writes the choice into the detail row.
        AccountConfigTest.pick((KDPromptBox) AccountConfigTest.field(AbstractDataFetchEntryEditUI.class, entry, "prmtBaseData"), "com.dornemex.eas.basedata.person.Person");
        entry.actionOK_actionPerformed(null);
        // The scheme screen reloads its fields after the dialog closes, before the number and name
        // are typed and the scheme is submitted.
        ui.loadFields();
        ((JTextComponent) AccountConfigTest.field(AbstractDataFetchEditUI.class, ui, "txtNumber")).setText("RS34");
        ((JTextComponent) AccountConfigTest.field(AbstractDataFetchEditUI.class, ui, "txtName")).setText("Persons");
        ui.actionSubmit_actionPerformed(null);

        DataFetchEntryCollection saved = DataFetchFactory.getRemoteInstance().getDataFetchInfo(new ObjectUuidPK(((DataFetchInfo) ui.getDataObject()).getId())).getEntry();
        String type = null;
        // The saved entries are scanned for the Dim entry; if there are several, the last one's
        // type is kept. The expected value is the BOS type of a fresh PersonInfo.
        for (int i = 0; i < saved.size(); i++) if (BizDataTypeEnum.Dim.equals(saved.get(i).getBizDataType())) type = saved.get(i).getBaseDataBOSType();
        assertEquals(new PersonInfo().getBOSType().toString(), type);
    }

    /** Removing a preset row of a new risk screening scheme is refused and leaves the row's seq as it was. */
    @Test
    void refusedRemovalOfAPresetRowKeepsItsSeq() throws Exception
    {
        ServerBoot.getClientContext();
        RiskScreeningSchemeEditUI ui = (RiskScreeningSchemeEditUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
            .create(RiskScreeningSchemeEditUI.class.getName(), new UIContext(null), null, "ADDNEW").getUIObject();
        // kdtEntry is declared on AbstractDataFetchEditUI. A new scheme already has preset rows,
        // and row 3's user object is its DataFetchEntryInfo.
        com.dornemex.bos.ctrl.kdf.table.KDTable rows = (com.dornemex.bos.ctrl.kdf.table.KDTable) AccountConfigTest.field(AbstractDataFetchEditUI.class, ui, "kdtEntry");
        DataFetchEntryInfo preset = (DataFetchEntryInfo) rows.getRow(3).getUserObject();
        int seq = preset.getSeq();
        // Row 3 is set as the selection that the remove action acts on; the refusal comes as an
        // AbortException, and the preset's seq is compared with the value read before the attempt.
        rows.getSelectManager().set(3, 0);
        assertThrows(com.dornemex.eas.util.AbortException.class, () -> ui.removeLineAction_actionPerformed(null));
        assertEquals(seq, preset.getSeq());
    }

    /**
     * Builds a source table entry with its own id, created from its BOS type; main marks the table
     * that the others join to.
     */
    private static DataSourceEntryInfo table(String name, String alias, boolean main)
    {
        DataSourceEntryInfo t = new DataSourceEntryInfo();
        t.setId(com.dornemex.bos.util.BOSUuid.create(t.getBOSType().toString()));
        t.setTableName(name);
        t.setTableAlias(alias);
        t.setIsMainTable(main);
        return t;
    }

    /**
     * Builds a model field whose name doubles as its alias, with length 80. Every field except FID
     * is nullable, and seq is the field's given order in the model.
     */
    private static DataFetchEntryInfo field(String name, DataTypeEnum type, String defaultValue, int seq)
    {
        DataFetchEntryInfo f = new DataFetchEntryInfo();
        f.setId(com.dornemex.bos.util.BOSUuid.create(f.getBOSType().toString()));
        f.setName(name);
        f.setAlias(name);
        f.setDataType(type);
        f.setLength(80);
        f.setDefaultValue(defaultValue);
        f.setIsNullable(!"FID".equals(name));
        f.setSeq(seq);
        return f;
    }
}
