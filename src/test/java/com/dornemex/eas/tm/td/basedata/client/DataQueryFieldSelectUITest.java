package com.dornemex.eas.tm.td.basedata.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.util.RuleSegementInfo;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** The value dialog of a ledger configuration's field writes the value double-clicked into the rule segment it hands back. */
class DataQueryFieldSelectUITest
{
    private static final IUIFactory DIALOGS = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");

    @Test
    void doubleClickedBooleanValueIsWrittenToTheSegment() throws Exception
    {
        ServerBoot.getClientContext();
        AccountConfigEntryInfo field = new AccountConfigEntryInfo();
        field.setDataType(DataTypeEnum.Boolean);
        UIContext ctx = new UIContext(null);
        ctx.put("configEntry", field);
        ctx.put("RuleSegementInfo", new RuleSegementInfo());
        DataQueryEnumFieldSelectUI ui = (DataQueryEnumFieldSelectUI) DIALOGS.create(DataQueryEnumFieldSelectUI.class.getName(), ctx, null, OprtState.ADDNEW).getUIObject();

        ui.tblEnumValue.getSelectManager().select(0, 0);
        ui.tblEnumValue.fireTableClick(0, 0, 2);

        assertEquals("return 1", ((RuleSegementInfo) ui.getData()).getExpression());
    }
}
