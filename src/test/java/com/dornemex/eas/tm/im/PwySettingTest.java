/*
 * Tests platform account settings through the remote IPwySetting interface and through the account
 * edit dialog. The setting helper builds every account as a FORBIDDEN make-invoice account:
 * company-wide when billBosType is null, tied to that bill type otherwise. The first test runs an
 * ordered life of submit, enable, look up for an invoice, disable and delete. Each step needs the
 * state the one before leaves, since lookup finds nothing while all accounts are disabled and
 * delete refuses an enabled account.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.im.basedata.client.AbstractPwySettingEditUI;
import com.dornemex.eas.tm.im.basedata.client.PwySettingEditUI;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.launcher.ServerBoot;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Collections;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

/** Platform accounts are kept through IPwySetting; an enabled bill-type account wins over the company's for invoices from that bill type. */
class PwySettingTest
{
    @Test
    void billTypeAccountWinsOverCompanyAccount() throws Exception
    {
        IPwySetting settings = PwySettingFactory.getRemoteInstance();
        FullOrgUnitInfo company = new FullOrgUnitInfo();
        // A freshly created company id keeps these accounts apart from any stored under existing
        // companies.
        company.setId(BOSUuid.create(company.getBOSType()));
        String companyId = company.getId().toString();

        PwySettingInfo incomplete = setting(company, "PWY-0", null);
        incomplete.setSecretKey(null);
        // An account without a secret key is refused at submit.
        assertThrows(IMException.class, () -> settings.submit(incomplete));
        String companyWide = settings.submit(setting(company, "PWY-1", null)).toString();
        String forRequests = settings.submit(setting(company, "PWY-2", "AC368D2D")).toString();
        String duplicate = settings.submit(setting(company, "PWY-3", null)).toString();
        // All three accounts are still FORBIDDEN, so no account is found for the company yet.
        assertNull(settings.getPwySetting(companyId, OPTypeEnum.MakeInvoice, null, null));

        // Enabling the company-wide account and the bill-type account together refuses nothing,
        // since they differ in bill type.
        assertTrue(settings.active(new HashSet(java.util.Arrays.asList(companyWide, forRequests))).isEmpty());
        // The duplicate is a second company-wide account for the same company. With the first one
        // enabled, active returns one entry for it.
        assertEquals(1, settings.active(Collections.singleton(duplicate)).size());

        // This is a new invoice id. The relation row below links it to a business bill whose id is
        // made from AC368D2D, the bill type of the PWY-2 account.
        String invoiceId = BOSUuid.create("412A6F98").toString();
        try (Connection c = ServerBoot.getConnection();
             PreparedStatement ps = c.prepareStatement("insert into T_IM_MakeInvoiceRelation (FID, FSrcBosType, FBizBillID, FInvoiceBillID) values ('PWY-R1', 'AC368D2D', ?, ?)")) {
            ps.setString(1, BOSUuid.create("AC368D2D").toString());
            ps.setString(2, invoiceId);
            ps.executeUpdate();
        }
        // Through the relation, this invoice comes from a bill of type AC368D2D, so the enabled
        // account for that bill type is returned.
        assertEquals("PWY-2", ((PwySettingInfo) settings.getPwySetting(companyId, OPTypeEnum.MakeInvoice, invoiceId, null)).getClientId());
        // BOSUuid.create makes a new id on each call, so this invoice has no relation row and
        // falls back to the company-wide account.
        assertEquals("PWY-1", ((PwySettingInfo) settings.getPwySetting(companyId, OPTypeEnum.MakeInvoice, BOSUuid.create("412A6F98").toString(), null)).getClientId());

        // forRequests is still enabled, so delete throws; it has to be disabled first.
        assertThrows(IMException.class, () -> settings.delete(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(forRequests)));
        // An empty result means nothing was refused, so the delete that follows succeeds.
        assertTrue(settings.inActive(Collections.singleton(forRequests)).isEmpty());
        settings.delete(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(forRequests));
    }

    /** On screen: the company picked from its prompt, the invoice request from the bill prompt, the account submitted is stored with
     *  its bill, disabled, and can be enabled. */
    @Test
    void accountMadeOnScreenKeepsPickedBillAndCanBeEnabled() throws Exception
    {
        ServerBoot.boot();
        PwySettingEditUI ui = (PwySettingEditUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
            .create(PwySettingEditUI.class.getName(), new UIContext(null), null, OprtState.ADDNEW).getUIObject();
        // The controls are fields declared on AbstractPwySettingEditUI, so field lookups go
        // through that class rather than the runtime PwySettingEditUI.
        Class screen = AbstractPwySettingEditUI.class;
        KDBizPromptBox company = (KDBizPromptBox) CombinRuleSettingTest.field(screen, ui, "prmtCompany");
        KDBizPromptBox.DefaultSelector companies = (KDBizPromptBox.DefaultSelector) company.getDefaultSelector();
        // Selects the first row of the company selector and passes its data to the prompt, as a
        // user pick would.
        companies.select(companies.getRows(), 0);
        company.setData(companies.getData());
        CombinRuleSettingTest.pickRequestBill((KDBizPromptBox) CombinRuleSettingTest.field(screen, ui, "prmtBillName"));
        String[][] texts = { { "txtClientId", "PWY-SCREEN" }, { "txtClientSecret", "secret" }, { "txtSecretKey", "key" }, { "txtHttpAddress", "http://localhost:18080/pwy" } };
        for (String[] t : texts) ((KDTextField) CombinRuleSettingTest.field(screen, ui, t[0])).setText(t[1]);
        // Submits with a null event. The stored account's id is then read from the screen's value
        // object.
        ui.actionSubmit_actionPerformed(null);

        String id = ui.getValueObject().get("id").toString();
        PwySettingInfo saved = PwySettingFactory.getRemoteInstance().getPwySettingInfo(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(id));
        // The bill type comes from the picked bill, and the account is stored disabled.
        assertEquals("AC368D2D", saved.getBillBosType());
        assertEquals(PwySettingStatusEnum.FORBIDDEN, saved.getStatus());
        assertTrue(PwySettingFactory.getRemoteInstance().active(Collections.singleton(id)).isEmpty());
    }

    /**
     * billBosType and billName follow one switch: both null for a company-wide account, or the
     * given type with the name MakeInvoiceReq.
     */
    private static PwySettingInfo setting(FullOrgUnitInfo company, String clientId, String billBosType)
    {
        PwySettingInfo s = new PwySettingInfo();
        s.setCompany(company);
        s.setOpType(OPTypeEnum.MakeInvoice);
        s.setHttpAddress("http://localhost:18080/pwy");
        s.setClientId(clientId);
        s.setClientSecret("secret");
        s.setSecretKey("key");
        s.setBillBosType(billBosType);
        s.setBillName(billBosType == null ? null : "MakeInvoiceReq");
        s.setStatus(PwySettingStatusEnum.FORBIDDEN);
        return s;
    }
}
