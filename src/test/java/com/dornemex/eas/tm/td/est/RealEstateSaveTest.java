/*
 * Checks the real-estate remote service's save and delete rules, and the group edit screen's row
 * deletion, against a booted client context. The first test saves an estate with only a number and
 * a name and expects a TDException. It then adds the company, group, land data, formula and enum
 * fields, saves the estate and reads it back by its key. A keyless clone with the same number is
 * then rejected, and the saved estate survives a batch delete. The second test reaches the
 * screen's entry table by reflection, selects two of three rows and runs the delete action.
 */
package com.dornemex.eas.tm.td.est;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.est.client.AbstractRealEstateGroupEditUI;
import com.dornemex.eas.tm.td.est.client.RealEstateGroupEditUI;
import com.dornemex.launcher.ServerBoot;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * A real estate is saved only with its required fields and a unique number; one in use is not
 * deleted. On a group's screen, deleting the selected tax rows removes those rows.
 */
class RealEstateSaveTest
{
    @Test
    void realEstateIsSavedByItsRules() throws Exception
    {
        ServerBoot.getClientContext();
        IRealEstate estates = RealEstateFactory.getRemoteInstance();
        RealEstateInfo estate = new RealEstateInfo();
        estate.setNumber("RE26");
        estate.setName("Office tower");
        // Company, group, land data, formula and all four enum fields are still unset here, so the
        // save must fail before anything is stored.
        assertThrows(TDException.class, () -> estates.save(estate));

        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.read("AAAAAAAAAAAAAAAAAAAAAMznrtQ="));
        estate.setCompany(company);
        RealEstateGroupInfo group = new RealEstateGroupInfo();
        group.setId(BOSUuid.create(group.getBOSType()));
        estate.setRealEstateGroup(group);
        LandDataInfo land = new LandDataInfo();
        land.setId(BOSUuid.create(land.getBOSType()));
        estate.setLandData(land);
        CalcFormulaInfo formula = new CalcFormulaInfo();
        formula.setId(BOSUuid.create(formula.getBOSType()));
        estate.setCalcFormula(formula);
        estate.setTaxPayerType(taxPayerTypeEnum.PROPERTYOWNER);
        estate.setPurpose(PurposeEnum.BusinessAndOffice);
        estate.setFirstPaymentMonth(MonthEnum.Jan);
        estate.setState(EstStateEnum.USING);
        // The returned key's string form is put into the where clauses below, so the read-back and
        // the exists check both target this one stored row.
        String id = estates.save(estate).toString();
        assertEquals("Office tower", estates.getRealEstateInfo("where id = '" + id + "'").getName());

        // The clone keeps the number RE26, and clearing its id makes save treat it as a new
        // estate, so the rejection comes from the repeated number rather than from a missing
        // field.
        RealEstateInfo twin = (RealEstateInfo) estate.clone();
        twin.setId(null);
        assertThrows(TDException.class, () -> estates.save(twin));
        // batchDelete reports one entry for the single id it was given, while the exists check
        // that follows proves the estate, whose state is USING, was kept.
        assertEquals(1, estates.batchDelete(Collections.singleton(id)).size());
        assertTrue(estates.exists("where id = '" + id + "'"));
    }

    @Test
    void groupScreenDeletesTheSelectedTaxRows() throws Exception
    {
        ServerBoot.boot();
        RealEstateGroupEditUI ui = (RealEstateGroupEditUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
            .create(RealEstateGroupEditUI.class.getName(), new UIContext(null), null, OprtState.ADDNEW).getUIObject();
        // kdtEntry is declared on the abstract superclass, so getDeclaredField has to be called on
        // that class; called on the concrete screen class it would throw NoSuchFieldException.
        Field entry = AbstractRealEstateGroupEditUI.class.getDeclaredField("kdtEntry");
        entry.setAccessible(true);
        KDTable rows = (KDTable) entry.get(ui);
        // The rows hold taxRate 1, 2 and 3 in that order, which lets the final assertion tell
        // which row survived.
        for (int i = 1; i <= 3; i++) rows.addRow().getCell("taxRate").setValue(new BigDecimal(i));
        // The block runs from row 0, column 0 to row 1, last column, so the rows with 1 and 2 are
        // deleted and the row with 3 moves up to index 0.
        rows.getSelectManager().select(0, 0, 1, rows.getColumnCount() - 1);
        ui.actionDelRow_actionPerformed(null);
        assertEquals(1, rows.getRowCount());
        assertEquals(new BigDecimal(3), rows.getRow(0).getCell("taxRate").getValue());
    }
}
