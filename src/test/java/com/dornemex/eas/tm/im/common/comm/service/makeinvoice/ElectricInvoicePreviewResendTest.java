/*
 * Takes one electronic invoice bill from saved to issued, then through preview, resend and
 * posting. The sender mailing record and the bill are saved through their factories, and the
 * platform is given the issued invoice's record. The bill's status, invoice code and invoice
 * number are written straight into its table, so the bill reads as issued. The first preview has
 * no stored address and asks the platform for a snapshot; storing that address makes the next
 * preview a direct one. Resend and mail order are then built from the bill id list, sent, and
 * checked in the files the platform writes under its sent folder.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IMakeInvoice;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceViewFacadeFactory;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerMailingInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingStatusEnum;
import com.dornemex.eas.tm.im.basedata.MailTypeEnum;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.stubserver.InvoicePlatformStub;
import com.dornemex.eas.tm.im.stubserver.PlatformOnThisMachine;
import com.dornemex.launcher.ServerBoot;

import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** An issued e-invoice is previewed and resent as MakeInvoiceListUI does it: IMakeInvoiceViewFacade prepares the
 *  preview, PreviewInvoicePwyService has the invoice platform (the shipped replacement, which issued the invoice) make
 *  the snapshot and answer its address, which is kept on the bill for the next preview; IIMInvoiceFacade checks and
 *  builds the resend, which ElecTicketResendPwyService sends to the buyer's mail address through the platform; the
 *  paper copy is posted through a mail order (MailOrderPwyService) from the drawer's sender address. */
class ElectricInvoicePreviewResendTest
{
    /**
     * Used as the company's tax number and as salerTaxNo in the platform's record of the issued
     * invoice, so both sides name the same seller.
     */
    private static final String TAX_NO = "91310000MA1IM0801";

    @Test
    void issuedInvoiceIsPreviewedResentAndMailed() throws Exception
    {
        CompanyOrgUnitInfo company = PlatformOnThisMachine.company("IM08", TAX_NO, OPTypeEnum.MakeInvoice);
        InvoicePlatformStub platform = PlatformOnThisMachine.platform();
        // An active SendMail record of the company. Its single entry holds the sender contact and
        // address that the mail order later sends as sendaddr.
        CustomerMailingInfo sender = new CustomerMailingInfo();
        sender.setNumber("MAIL-IM08");
        sender.setCompany(company);
        sender.setMailType(MailTypeEnum.SendMail);
        sender.setStatus(CustomerMailingStatusEnum.Active);
        CustomerMailingEntryInfo from = new CustomerMailingEntryInfo();
        from.setContacts("Li Ming");
        from.setAddress("1 Dock Road, Shanghai");
        from.setTelephone("021-5550108");
        from.setCompanyName(company.getName());
        sender.getEntries().add(from);
        CustomerMailingFactory.getRemoteInstance().addnew(sender);

        MakeInvoiceInfo bill = new MakeInvoiceInfo();
        bill.setNumber("MI-EL-0008");
        bill.setCompany(company);
        bill.setApplicateDate(new Date());
        bill.setInvoiceType(PayInvoiceTypeEnum.ELECTRONICINVOICE);
        bill.setCurrentAccountType(CurrentAccountType.CUSTOMER);
        bill.setReceiveCompany("Harbour Trading Co.");
        bill.setRecBillEmail("buyer@harbour.test");
        // The drawer text is the same contact as the sender entry's.
        bill.setDrawertxt("Li Ming");
        // One line whose amounts agree: 1 × 100 without tax, 13% of 100 gives 13 tax, and 100 + 13
        // = 113 with tax.
        MakeInvoiceEntryInfo line = new MakeInvoiceEntryInfo();
        line.setProduceName("Pump");
        line.setQuantity(BigDecimal.ONE);
        line.setPrice(new BigDecimal("113"));
        line.setNoTaxPrice(new BigDecimal("100"));
        line.setNoTaxAmt(new BigDecimal("100"));
        line.setTaxRate(new BigDecimal("0.13"));
        line.setTaxAmt(new BigDecimal("13"));
        line.setPriceTax(new BigDecimal("113"));
        line.setBillRowType(RowType.NORMAL_ROW);
        bill.getEntries().add(line);
        IMakeInvoice bills = MakeInvoiceFactory.getRemoteInstance();
        IObjectPK pk = bills.save(bill);
        String id = pk.toString();
        // the invoice platform issued it: the bill is made, with the invoice's number
        PlatformOnThisMachine.put("issued", "IM08-8001", "{\"invoiceType\":\"1\",\"invoiceCode\":\"031001900811\",\"invoiceNo\":\"00080001\","
            + "\"invoiceStatus\":\"0\",\"invoiceDate\":\"2026-12-14\",\"salerTaxNo\":\"" + TAX_NO + "\",\"buyerName\":\"Harbour Trading Co.\"}");
        // The update must touch exactly one row. FInvoiceNumber receives the invoice code and
        // FInvoiceNo the number, the same values as invoiceCode and invoiceNo in the platform's
        // record.
        try (java.sql.Connection c = ServerBoot.getConnection();
             java.sql.PreparedStatement ps = c.prepareStatement("update T_IM_MakeInvoice set FStatus = ?, FInvoiceNumber = ?, FInvoiceNo = ? where FID = ?")) {
            ps.setString(1, InvoiceBillStatus.MAKED.getValue());
            ps.setString(2, "031001900811");
            ps.setString(3, "00080001");
            ps.setString(4, id);
            assertEquals(1, ps.executeUpdate());
        }

        Map preview = MakeInvoiceViewFacadeFactory.getRemoteInstance().buildInvoicePreviewParam(id);
        // No snapshot address is stored yet, and the prepared parameters ask for previewType 1.
        assertEquals(1, preview.get("previewType"));
        // The preview action carries no org id but does carry the bill id, with the prepared
        // invoiceData map as its params.
        PwyInvokeParam call = PwyServiceFacadeFactory.getRemoteInstance().invoke(
                new PwyActionParam(PwyServiceType.OPR_INV_PREVIEW, TransSrcSystemEnum.easgui, null, id, (Map) preview.get("invoiceData")));
        // The cast checks that the helper resolved a PreviewInvoicePwyService for this call.
        PreviewInvoicePwyService previewService = (PreviewInvoicePwyService) PwyServiceHelper.getPwyService(null, call);
        previewService.invoke();
        assertTrue(previewService.isSuccess(), call.getDescription());
        String url = new JSONObject(call.getRevMsg()).getJSONObject("data").getString("snapShotUrl");
        // The snapshot is fetched from its address and must contain the line's product name.
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("Pump"), url);
        MakeInvoiceViewFacadeFactory.getRemoteInstance().setInvoiceUrl(id, url);
        preview = MakeInvoiceViewFacadeFactory.getRemoteInstance().buildInvoicePreviewParam(id);
        // With the address stored, the next preview is type 0 and carries that address as
        // invoiceUrl.
        assertEquals(0, preview.get("previewType"));
        assertEquals(url, preview.get("invoiceUrl"));

        ArrayList ids = new ArrayList(Arrays.asList(id));
        // The check reports an empty error message and the bill's buyer mail address, the one the
        // resend must reach.
        Map check = IMInvoiceFacadeFactory.getRemoteInstance().checkBeforeElecTicketResend(ids);
        assertEquals("", check.get("errorMsg"));
        assertEquals("buyer@harbour.test", check.get("recBillEmail"));
        // buildElecTicketResend returns a list of maps; the first one holds the call to send under
        // invokeParam.
        Map resend = (Map) IMInvoiceFacadeFactory.getRemoteInstance().buildElecTicketResend(ids, TransSrcSystemEnum.easgui).get(0);
        PwyInvokeParam resendCall = (PwyInvokeParam) resend.get("invokeParam");
        ElecTicketResendPwyService resendService = (ElecTicketResendPwyService) PwyServiceHelper.getPwyService(null, resendCall);
        resendService.invoke();
        assertTrue(resendService.isSuccess(), resendCall.getDescription());
        // The call's serialNum names the files the platform writes: exactly one resend file in its
        // sent folder, and later the mail order's express record.
        String serial = (String) resendCall.getParams().get("serialNum");
        File[] mails = new File(platform.getDataDir(), "sent").listFiles((d, n) -> n.startsWith("resend-" + serial));
        assertEquals(1, mails.length);
        assertEquals("buyer@harbour.test", new JSONObject(new String(Files.readAllBytes(mails[0].toPath()), StandardCharsets.UTF_8)).getString("email"));

        // The mail order is built from the same id list, and the first map's invokeParam is sent.
        Map order = (Map) IMInvoiceFacadeFactory.getRemoteInstance().buildMailOrderParam(ids, TransSrcSystemEnum.easgui).get(0);
        MailOrderPwyService mailService = (MailOrderPwyService) PwyServiceHelper.getPwyService(null, (PwyInvokeParam) order.get("invokeParam"));
        mailService.invoke();
        assertTrue(mailService.isSuccess(), mailService.getInvokeParam().getDescription());
        // The express record is read under the resend call's serial, so both calls for this bill
        // are expected to share one serial.
        JSONObject sent = new JSONObject(PlatformOnThisMachine.read("sent", "express-" + serial));
        assertEquals("1 Dock Road, Shanghai", sent.getString("sendaddr"));
        // The first fpdata entry carries the invoice number written into the bill.
        assertEquals("00080001", sent.getJSONArray("fpdata").getJSONObject(0).getString("fphm"));
    }
}
