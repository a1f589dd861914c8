/*
 * Checks that the estate base-data and tax item formula wizards keep a value set in one of their
 * prompt boxes once onOpen has run again. Each test first boots the client context. It builds the
 * wizard and installs a one-entry type combo through setParamComponent. It then puts a value into
 * a prompt box and runs onOpen, and finally reads the same box back.
 */
package com.dornemex.eas.tm.td.formula.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.fi.rpt.client.RptFormulaEnumEntry;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** The estate base-data and tax item formula wizards keep what was chosen in them when they are opened again. */
class EstBaseDataFormulaWizardTest
{
    @Test
    void reopenedWizardKeepsItsChosenObject() throws Exception
    {
        ServerBoot.getClientContext();
        EstBaseDataFormulaWizardUI wizard = new EstBaseDataFormulaWizardUI();
        KDComboBox types = new KDComboBox();
        types.addItem(new RptFormulaEnumEntry(new RealEstateGroupInfo().getBOSType().toString(), "Estate group"));
        // The combo goes in before the first onOpen, so the wizard opens with exactly one
        // base-data type, the estate group type built from that entity's BOS type string.
        wizard.setParamComponent("baseDataType", types);
        wizard.onOpen();

        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        company.setName("Wizard company");
        RealEstateGroupInfo group = new RealEstateGroupInfo();
        group.setId(BOSUuid.create(group.getBOSType().toString()));
        group.setName("Offices");
        ((KDBizPromptBox) wizard.getParamComponent("companyOrgUnit")).setValue(company);
        // The same box is read again after the reopen, so the test holds the component itself
        // rather than looking it up twice.
        KDBizPromptBox object = (KDBizPromptBox) wizard.getParamComponent("objectValue");
        object.setValue(group);
        // This second onOpen is the reopen under test; assertSame then demands the very same group
        // object, not just an equal one.
        wizard.onOpen();

        assertSame(group, object.getValue());
    }

    @Test
    void reopenedTaxItemWizardKeepsItsAccountConfig() throws Exception
    {
        ServerBoot.getClientContext();
        TaxItemFormulaWizardUI wizard = new TaxItemFormulaWizardUI();
        KDComboBox types = new KDComboBox();
        // The record type combo offers only Account, with a null display text.
        types.addItem(new RptFormulaEnumEntry(RecordTypeEnum.Account.getName(), null));
        wizard.setParamComponent("recordType", types);
        ((KDBizPromptBox) wizard.getParamComponent("accountConfig")).setValue("AC-01");
        // Here onOpen runs once, after the account config was set, so the check is that opening
        // does not reset a value already in the box.
        wizard.onOpen();

        assertEquals("AC-01", ((KDBizPromptBox) wizard.getParamComponent("accountConfig")).getValue());
    }
}
