/*
 * Turns one invoice record held as JSON into an IncomeInvoiceInfo. It keeps only two invoice type
 * codes and maps the record's status and check fields onto the invoice and its check abstract.
 * Every reader method goes through the wrapped TMJsonParser, so an instance built with only a
 * Context needs reloadJson before getMutex or getIncomeInvoiceInfo is called. reloadJson swaps in
 * the next record while keeping the same Context, so one instance can walk many records.
 * getIncomeInvoiceInfo hands status codes to getIncomeStatusEnum and check flags to
 * getCheckStateEnum, and returns null for any record it ignores.
 */
package com.dornemex.eas.tm.im.common.comm.msg.parser;

import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckTypeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckWayEnum;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.utils.TMJsonParser;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.common.comm.service.util.IncomeInvoicePwyHelper;
import com.dornemex.eas.tm.im.common.logger.IMLoggerFactory;
import com.dornemex.eas.tm.im.common.logger.IMTraceLogger;
import com.dornemex.eas.tm.im.util.CheckAbsUtil;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class IncomeInvoiceDiskParser {
    private static IMTraceLogger logger = IMLoggerFactory.getTraceLogger("IncomeInvoiceDiskParser");
    private static final String BOSTYPE_INCOMEINVOICE = "1343913D";

    private Context ctx;
    /**
     * Set only by the two-argument constructor or reloadJson, and stays null after the
     * one-argument constructor.
     */
    private TMJsonParser parser;

    public IncomeInvoiceDiskParser(Context ctx) {
        this.ctx = ctx;
    }

    public IncomeInvoiceDiskParser(Context ctx, JSONObject jsonObject) {
        this.ctx = ctx;
        this.parser = new TMJsonParser(jsonObject);
    }

    public void reloadJson(JSONObject jsonObject) {
        this.parser = new TMJsonParser(jsonObject);
    }

    /**
     * Builds a per-invoice key by joining code and number with an underscore, e.g. code 1100 and
     * number 42 give 1100_42. A missing field appears as null in the key through string
     * concatenation.
     */
    public String getMutex() {
        String invoiceCode = this.parser.getString("invoiceCode");
        String invoiceNo = this.parser.getString("invoiceNo");
        return invoiceCode + "_" + invoiceNo;
    }

    public IncomeInvoiceInfo getIncomeInvoiceInfo() {
        String invoiceType = this.parser.getString("invoiceType");
        // Only type codes 4 and 2 are handled, and they later map to paper and electronic special
        // invoices. Any other code, a missing one included, returns null before the invoice is
        // fetched.
        if (!"4".equals(invoiceType) && !"2".equals(invoiceType))
            return null;
        String invoiceCode = this.parser.getString("invoiceCode");
        String invoiceNo = this.parser.getString("invoiceNo");
        Date invoiceDate = this.parser.getDate("invoiceDate");
        String salerName = this.parser.getString("salerName");
        BigDecimal invoiceAmount = this.parser.getBigDecimal("invoiceAmount");
        BigDecimal taxAmount = this.parser.getBigDecimal("totalTaxAmount");
        BigDecimal effectiveTaxAmount = this.parser.getBigDecimal("effectiveTaxAmount");
        String invoiceStatus = this.parser.getString("invoiceStatus");

        String checkFlag = this.parser.getString("checkFlag");
        String deductionPurpose = this.parser.getString("deductionPurpose");
        Timestamp selectTime = this.parser.getTimestamp("selectTime");

        Boolean checkAuthenticateFlag = this.parser.getBoolean("checkAuthenticateFlag");
        Timestamp selectAuthenticateTime = this.parser.getTimestamp("selectAuthenticateTime");

        Boolean scanAuthenticateFlag = this.parser.getBoolean("scanAuthenticateFlag");
        Timestamp scanAuthenticateTime = this.parser.getTimestamp("scanAuthenticateTime");
        String salerTaxNo = this.parser.getString("salerTaxNo");

        String taxPeriod = this.parser.getString("taxPeriod");

        // All setters below write onto the object returned here. Its prior status and check
        // abstract are therefore read before they are overwritten.
        IncomeInvoiceInfo invoiceInfo = IncomeInvoicePwyHelper.getInfoWithNumber(this.ctx, invoiceCode, invoiceNo);

        invoiceInfo.setInvoiceCode(invoiceCode);
        invoiceInfo.setInvoiceNumber(invoiceNo);
        invoiceInfo.setNumber(invoiceInfo.getInvoiceCode() + "_" + invoiceInfo.getInvoiceNumber());

        invoiceInfo.setBizDate(invoiceDate);
        invoiceInfo.setBillingCompany(salerName);

        // A blank or missing seller tax number keeps whatever tax number the invoice already
        // carries.
        if (salerTaxNo != null && !salerTaxNo.trim().isEmpty())
            invoiceInfo.setTaxNumber(salerTaxNo);

        invoiceInfo.setBillingCompany(this.parser.getString("salerName"));
        invoiceInfo.setBuyerName(this.parser.getString("buyerName"));
        invoiceInfo.setBuyerTaxNo(this.parser.getString("buyerTaxNo"));

        invoiceInfo.setAmount(invoiceAmount);
        invoiceInfo.setTax(taxAmount);
        // The total is amount plus tax, e.g. 100.00 and 13.00 give 113.00. Both amounts must be
        // present in the record for the add to succeed.
        invoiceInfo.setAmountTax(invoiceInfo.getAmount().add(invoiceInfo.getTax()));

        // Status codes outside 0 to 8 drop the record with null, even though the fields above are
        // already written to the invoice object.
        IncomeStatusEnum incomeStatusEnum = getIncomeStatusEnum(invoiceStatus);
        if (incomeStatusEnum == null) {
            logger.debug("Ignore! incomeStatusEnum is null ");
            return null;
        }

        // Change markers are put only when the invoice already had a status that differs from the
        // new one. For example, a stored NORMAL and incoming code 2 (CANCEL) record statusChaged
        // true with both aliases. A first-time status sets no markers.
        if (invoiceInfo.getStatus() != null && !incomeStatusEnum.equals(invoiceInfo.getStatus())) {
            invoiceInfo.put("statusChaged", Boolean.valueOf(true));
            invoiceInfo.put("oldStatus", invoiceInfo.getStatus().getAlias());
            invoiceInfo.put("CurStatus", incomeStatusEnum.getAlias());
        }
        invoiceInfo.setStatus(incomeStatusEnum);

        if ("4".equals(invoiceType)) {
            invoiceInfo.setInvoiceType(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
            invoiceInfo.setTmInvoiceType(TMInvoiceType.INVOICETYPE_SPECIAL_PAPER);
        } else if ("2".equals(invoiceType)) {
            invoiceInfo.setInvoiceType(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE);
            invoiceInfo.setTmInvoiceType(TMInvoiceType.INVOICETYPE_ELECTRONIC_SPECIAL);
        }

        // A check abstract is created and attached only when the invoice lacks one, so existing
        // check data is updated in place.
        CheckAbsInfo checkAbs = invoiceInfo.getCheckAbs();
        if (checkAbs == null) {
            checkAbs = CheckAbsUtil.createCheckAbs(invoiceInfo);
            invoiceInfo.setCheckAbs(checkAbs);
        }

        // When the record has no effective tax amount, the full tax amount is used.
        if (effectiveTaxAmount != null)
            checkAbs.setEffectiveTaxAmt(effectiveTaxAmount);
        else
            checkAbs.setEffectiveTaxAmt(invoiceInfo.getTax());
        checkAbs.setSalerName(salerName);
        checkAbs.setSalerTaxNo(salerTaxNo);

        // Only flag 0 yields Unchecked, and every other value, missing included, counts as
        // checked.
        CheckStateEnum checkState = getCheckStateEnum(checkFlag);
        checkAbs.setCheckState(checkState);
        if (CheckStateEnum.Checked.equals(checkState)) {
            checkAbs.setCheckTime(selectTime);
            checkAbs.setCheckPurpose(CheckAbsUtil.getPurposeByValue(deductionPurpose));

            // Scan confirmation wins when both flags are true. Each Boolean is unboxed:
            // scanAuthenticateFlag must be present here, and checkAuthenticateFlag too when scan
            // is false.
            if (scanAuthenticateFlag.booleanValue()) {
                checkAbs.setCheckWay(CheckWayEnum.Scan);
                checkAbs.setConfirmTime(scanAuthenticateTime);
                checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);
            } else if (checkAuthenticateFlag.booleanValue()) {
                checkAbs.setCheckWay(CheckWayEnum.Check);
                checkAbs.setConfirmTime(selectAuthenticateTime);
                checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);
            } else {
                checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
            }
            // An existing check type is kept, and OFFLINE is only a default.
            if (checkAbs.getCheckType() == null)
                checkAbs.setCheckType(CheckTypeEnum.OFFLINE);
            // Without a company the period cannot be resolved, so the raw tax period text is
            // stored under taxPeriodStr. Otherwise the period is looked up for that company.
            if (invoiceInfo.getCompany() == null) {
                checkAbs.put("taxPeriodStr", taxPeriod);
            } else {
                checkAbs.setTaxPeriod(CheckAbsUtil.getPeriodInfo(this.ctx, taxPeriod, invoiceInfo.getCompany()));
            }
        } else {
            // An unchecked record clears every check and confirm field, so values from an earlier
            // checked state do not remain.
            checkAbs.setCheckTime(null);
            checkAbs.setCheckWay(null);
            checkAbs.setCheckPurpose(null);
            checkAbs.setCheckUser(null);
            checkAbs.setTaxPeriod(null);
            checkAbs.setConfirmTime(null);
            checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
            checkAbs.setConfirmUser(null);
            checkAbs.setCheckType(null);
        }
        return invoiceInfo;
    }

    /**
     * Maps codes 0 to 8 to statuses in the order listed. Anything else, null included, returns
     * null, which makes getIncomeInvoiceInfo ignore the record.
     */
    public IncomeStatusEnum getIncomeStatusEnum(String value) {
        if ("0".equals(value))
            return IncomeStatusEnum.NORMAL;
        if ("1".equals(value))
            return IncomeStatusEnum.LOSECONTROL;
        if ("2".equals(value))
            return IncomeStatusEnum.CANCEL;
        if ("3".equals(value))
            return IncomeStatusEnum.CREDIT;
        if ("4".equals(value))
            return IncomeStatusEnum.UNUSUAL;
        if ("5".equals(value))
            return IncomeStatusEnum.UNNORMAL;
        if ("6".equals(value))
            return IncomeStatusEnum.UNCONFIRMRED;
        if ("7".equals(value))
            return IncomeStatusEnum.PARTLYRED;
        if ("8".equals(value)) {
            return IncomeStatusEnum.FULLRED;
        }
        return null;
    }

    /**
     * Only 0 maps to Unchecked. 1 and any other value, null included, map to Checked.
     */
    protected CheckStateEnum getCheckStateEnum(String value) {
        if ("0".equals(value))
            return CheckStateEnum.Unchecked;
        if ("1".equals(value)) {
            return CheckStateEnum.Checked;
        }
        return CheckStateEnum.Checked;
    }
}
