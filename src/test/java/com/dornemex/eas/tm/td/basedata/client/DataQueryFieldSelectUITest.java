/*
 * Opens DataQueryEnumFieldSelectUI through a modal dialog factory, with a ledger configuration
 * entry and a rule segment in its context, and then drives its enum value table directly.
 * openForBoolean always configures a Boolean field, so every screen test sees the same two rows.
 * The last test checks GetDataFormula's alias without any screen.
 */
package com.dornemex.eas.tm.td.basedata.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.util.RuleSegementInfo;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** The value dialog of a ledger configuration's field lists the field's values and writes the one double-clicked into the rule segment it hands back. */
class DataQueryFieldSelectUITest
{
    private static final IUIFactory DIALOGS = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");

    @Test
    void doubleClickedBooleanValueIsWrittenToTheSegment() throws Exception
    {
        DataQueryEnumFieldSelectUI ui = openForBoolean();

        // Selecting the cell and then calling fireTableClick with a click count of 2 imitates a
        // double-click on row 0, the value that is written as the expression "return 1".
        ui.tblEnumValue.getSelectManager().select(0, 0);
        ui.tblEnumValue.fireTableClick(0, 0, 2);

        assertEquals("return 1", ((RuleSegementInfo) ui.getData()).getExpression());
    }

    @Test
    void booleanFieldListsBothValues() throws Exception
    {
        DataQueryEnumFieldSelectUI ui = openForBoolean();

        assertEquals(2, ui.tblEnumValue.getRowCount());
        assertEquals("false", ui.tblEnumValue.getRow(1).getCell("value").getValue());
    }

    @Test
    void cancelLeavesTheCallersSegmentAsItWas() throws Exception
    {
        // The caller's segment starts with the expression "return 0"; after a double-click and
        // Cancel, the test checks that the caller's own object still holds that expression.
        RuleSegementInfo segment = new RuleSegementInfo("False", "return 0");
        DataQueryEnumFieldSelectUI ui = openForBoolean(segment);

        ui.tblEnumValue.getSelectManager().select(0, 0);
        ui.tblEnumValue.fireTableClick(0, 0, 2);
        ui.actionCancel_actionPerformed(null);

        assertEquals("return 0", segment.getExpression());
    }

    /** A field of a source table whose name holds a space is shown under that whole name. */
    @Test
    void fieldOfATableWhoseNameHasASpaceIsShownWhole() throws Exception
    {
        // The table is named "Org links" and keeps its space: in the formula alias, the table
        // alias T1 is replaced by that name and the column FOrgUnitID by the property name
        // orgUnit, found through the table's BOS type, which gives "Org links.orgUnit".
        ServerBoot.getClientContext();
        DataSourceEntryInfo table = new DataSourceEntryInfo();
        table.setTableAlias("T1");
        table.setName("Org links");
        table.setBosType("F0942080");
        DataSourceInfo source = new DataSourceInfo();
        source.getEntry().add(table);

        assertEquals("Org links.orgUnit", new GetDataFormula(source, "T1.FOrgUnitID").getFormualAlias());
    }

    private static DataQueryEnumFieldSelectUI openForBoolean() throws Exception
    {
        return openForBoolean(new RuleSegementInfo());
    }

    /**
     * The field goes under configEntry and the segment under RuleSegementInfo, the keys the dialog
     * reads from its context; the field's Boolean data type is what gives the table its two rows.
     */
    private static DataQueryEnumFieldSelectUI openForBoolean(RuleSegementInfo segment) throws Exception
    {
        ServerBoot.getClientContext();
        AccountConfigEntryInfo field = new AccountConfigEntryInfo();
        field.setDataType(DataTypeEnum.Boolean);
        UIContext ctx = new UIContext(null);
        ctx.put("configEntry", field);
        ctx.put("RuleSegementInfo", segment);
        return (DataQueryEnumFieldSelectUI) DIALOGS.create(DataQueryEnumFieldSelectUI.class.getName(), ctx, null, OprtState.ADDNEW).getUIObject();
    }
}
