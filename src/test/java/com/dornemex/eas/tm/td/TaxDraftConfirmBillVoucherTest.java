/*
 * Takes the confirm bills of a tax draft through save, voucher creation and voucher deletion, then
 * checks other reports before and after voucher creation. A bill names its company by number in
 * the description field, and save resolves that number to the company entity. An unknown number
 * fails the whole batch, while a later save for the same report replaces its earlier bills. The
 * list helper builds a voucher from the bills read with their companies and marks the draft as
 * vouchered. deleteVoucher, called through one bill, removes the voucher and clears that mark.
 */
package com.dornemex.eas.tm.td;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectStringPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.fi.gl.IVoucher;
import com.dornemex.eas.fi.gl.VoucherFactory;
import com.dornemex.eas.fi.gl.VoucherInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.td.client.TaxDraftListUIHelper;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Confirm bills of a draft are saved as one batch (a re-save replaces the earlier set, an
 * unknown company is refused with its row and leaves the earlier set in place), a voucher is made
 * of them for the draft (the list's voucher helper) and deleted through a confirm bill; other reports are
 * checked before a voucher is made for them (audited, with confirm bills) and one without a voucher has none to delete.
 */
class TaxDraftConfirmBillVoucherTest
{
    private static TaxDraftConfirmBillInfo bill(String rptId, String company, String amount)
    {
        // Every bill carries the same item number, and the description holds the company number
        // that save looks up.
        TaxDraftConfirmBillInfo b = new TaxDraftConfirmBillInfo();
        b.setRptId(rptId);
        b.setDescription(company);
        b.setItemNumber("I01");
        b.setAmount(new BigDecimal(amount));
        return b;
    }

    @Test
    void confirmBillsAreSavedAndTheirVoucherDeleted() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C04");
        company.setName("Confirm company");
        company.setIsBizUnit(false);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);

        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber("TD-2026-09-004");
        draft.setRecordType(RecordTypeEnum.DraftItem);
        draft.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        draft.setDraftStatus(DraftStatusEnum.AUDIT);
        // The draft is stored already audited, and its key string becomes the rptId that links
        // every bill to it.
        String rptId = TaxDraftRecordFactory.getRemoteInstance().addnew(draft).toString();

        ITaxDraftConfirmBill bills = TaxDraftConfirmBillFactory.getRemoteInstance();
        CoreBaseCollection batch = new CoreBaseCollection();
        batch.add(bill(rptId, "C04", "100"));
        batch.add(bill(rptId, "C04", "250"));
        // The first batch holds two bills of 100 and 250.
        bills.save(batch);
        CoreBaseCollection wrong = new CoreBaseCollection();
        wrong.add(bill(rptId, "C04", "1"));
        wrong.add(bill(rptId, "NO-SUCH", "2"));
        // The first bill is valid and only the second names no known company, yet the whole batch
        // is refused.
        TDException e = assertThrows(TDException.class, () -> bills.save(wrong));
        // The error code is carried by the exception's sub item, not by the exception itself.
        assertEquals(TDException.NULLORG_SAVE_ERROR.getCode(), e.getSubItem().getCode());
        // the refused save is undone as a whole: both earlier bills stay
        assertEquals(2, bills.getTaxDraftConfirmBillCollection("where rptId = '" + rptId + "'").size());
        batch = new CoreBaseCollection();
        batch.add(bill(rptId, "C04", "300"));
        // This re-save with a single bill of 300 replaces the two earlier bills, leaving exactly
        // one.
        bills.save(batch);

        TaxDraftConfirmBillCollection saved = bills.getTaxDraftConfirmBillCollection("where rptId = '" + rptId + "'");
        assertEquals(1, saved.size());
        assertEquals(0, new BigDecimal("300").compareTo(saved.get(0).getAmount()));
        // The company was resolved from the C04 number in the description, so its id matches the
        // company created above.
        assertEquals(company.getId(), saved.get(0).getCompanyOrgUnit().getId());

        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(new FilterInfo());
        view.getFilter().getFilterItems().add(new FilterItemInfo("rptId", rptId));
        // companyOrgUnit.* is selected so the bills reach genVoucher with their company filled in.
        view.getSelector().add("*");
        view.getSelector().add("companyOrgUnit.*");
        // The helper is constructed with null and works only from the bill collection passed in.
        new TaxDraftListUIHelper(null).genVoucher(bills.getCoreBillBaseCollection(view));
        ITaxDraftRecord drafts = TaxDraftRecordFactory.getRemoteInstance();
        TaxDraftRecordInfo made = drafts.getTaxDraftRecordInfo(new ObjectStringPK(rptId));
        assertTrue(made.isIsVoucher());
        // The voucher id, number and type are written back to the draft, which is how the voucher
        // is found next.
        assertEquals("General", made.getVoucherType());
        IVoucher vouchers = VoucherFactory.getRemoteInstance();
        IObjectPK voucherPk = new ObjectStringPK(made.getVoucherID());
        VoucherInfo voucher = vouchers.getVoucherInfo(voucherPk);
        assertEquals(made.getVoucherNumber(), voucher.getNumber());
        // The voucher amount equals the single bill's 300 and is read by property name through
        // get.
        assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) voucher.get("amount")));

        // Deletion goes through a bill's id, not the draft's or the voucher's. It returns true,
        // and it also clears the draft's isVoucher flag.
        assertTrue(bills.deleteVoucher(new ObjectStringPK(saved.get(0).getId().toString())));
        assertFalse(vouchers.exists(voucherPk));
        assertFalse(drafts.getTaxDraftRecordInfo(new ObjectStringPK(rptId)).isIsVoucher());

    }

    private static TaxOtherReportInfo otherReport(String number, CompanyOrgUnitInfo company, TaxReportStatusEnum state) throws Exception
    {
        TaxOtherReportInfo r = new TaxOtherReportInfo();
        r.setNumber(number);
        r.setCompanyOrgUnit(company);
        r.setState(state);
        TaxOtherReportFactory.getRemoteInstance().addnew(r);
        return r;
    }

    @Test
    void otherReportsAreCheckedBeforeTheirVoucher() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C04B");
        company.setName("Voucher company");
        company.setIsBizUnit(false);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        TaxOtherReportInfo ready = otherReport("OR-V-1", company, TaxReportStatusEnum.AUDIT);
        TaxOtherReportInfo unaudited = otherReport("OR-V-2", company, TaxReportStatusEnum.SUBMIT);
        TaxOtherReportInfo noBills = otherReport("OR-V-3", company, TaxReportStatusEnum.AUDIT);
        // Only ready and unaudited get a bill, so noBills has none.
        for (TaxOtherReportInfo r : new TaxOtherReportInfo[]{ready, unaudited}) {
            TaxDraftConfirmBillInfo b = bill(r.getId().toString(), "C04B", "10");
            b.setCompanyOrgUnit(company);
            TaxDraftConfirmBillFactory.getRemoteInstance().addnew(b);
        }

        Set ids = new HashSet(Arrays.asList(ready.getId().toString(), unaudited.getId().toString(), noBills.getId().toString()));
        // The result separates passing report ids, their confirm bills and an error text.
        Map checked = TaxOtherReportFactory.getRemoteInstance().checkBeforeVoucher(ids);
        // Only the audited report with bills passes: unaudited fails on its state and noBills on
        // its missing bills. The error text serves as the assertion message.
        assertEquals(Collections.singletonList(ready.getId().toString()), checked.get("billIds"), checked.get("errorMsg").toString());
        // There is one confirm-bill entry, for the single passing report.
        assertEquals(1, ((Map) checked.get("confirmbillMap")).size());
        // The two refused reports give two error lines once the text is trimmed.
        assertEquals(2, checked.get("errorMsg").toString().trim().split("\n").length);

        Map deleted = TaxOtherReportFactory.getRemoteInstance().delVoucher(Collections.singleton(ready.getId().toString()));
        // The ready report never got a voucher, so no bill id comes back as deleted.
        assertEquals(0, ((List) deleted.get("billIds")).size());
    }
}
