/*
 * Converts an income invoice into a check-abstract record, and maps coded inputs onto check
 * purposes and accounting periods. createCheckAbs copies identity, seller, amount and tax fields
 * from the invoice, translates its status enum into the matching invoice-state value, and derives
 * check and confirm state from the authentication status. getPurposeByValue turns a code string
 * into a purpose enum. getPeriodInfo splits a yyyyMM number into year and month before looking up
 * the period.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodUtils;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckPurposeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckWayEnum;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.im.IncomeAuthenticateEnum;
import com.dornemex.eas.tm.im.IncomeAuthenticateStatusEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;

import java.sql.Timestamp;

public class CheckAbsUtil {
    public static CheckAbsInfo createCheckAbs(Object invoice) {
        CheckAbsInfo checkAbs = new CheckAbsInfo();
        // Any other argument type, including null, returns a blank CheckAbsInfo with no id.
        if (invoice instanceof IncomeInvoiceInfo) {
            IncomeInvoiceInfo info = (IncomeInvoiceInfo) invoice;
            // The record gets its own new id, separate from the invoice id stored below.
            BOSUuid bosid = BOSUuid.create(checkAbs.getBOSType());
            checkAbs.setId(bosid);
            checkAbs.setCompany(info.getCompany());
            checkAbs.setSalerName(info.getBillingCompany());
            checkAbs.setSalerTaxNo(info.getTaxNumber());
            // An invoice without an id is given one here, so the invoice object itself is modified
            // and the stored invoiceID string matches it.
            if (info.getId() == null) {
                info.setId(BOSUuid.create(info.getBOSType()));
            }
            checkAbs.setInvoiceID(info.getId().toString());
            checkAbs.setInvoiceCode(info.getInvoiceCode());
            checkAbs.setInvoiceNo(info.getInvoiceNumber());
            checkAbs.setInvoiceDate(info.getBizDate());
            checkAbs.setAmount(info.getAmount());
            checkAbs.setTaxAmt(info.getTax());
            checkAbs.setEffectiveTaxAmt(info.getTax());
            // Each of these nine statuses maps to one invoice state; any other status, or null,
            // leaves invoiceState unset.
            if(IncomeStatusEnum.NORMAL.equals(info.getStatus())){
                checkAbs.setInvoiceState(TMInvoiceStatus.NORMAL);
            }else if(IncomeStatusEnum.LOSECONTROL.equals(info.getStatus())){
                checkAbs.setInvoiceState(TMInvoiceStatus.OUT_OF_CONTROL);
            }else if(IncomeStatusEnum.CANCEL.equals(info.getStatus())){
                checkAbs.setInvoiceState(TMInvoiceStatus.CANCEL);
            }else if(IncomeStatusEnum.CREDIT.equals(info.getStatus())){
                checkAbs.setInvoiceState(TMInvoiceStatus.RED);
            }else if(IncomeStatusEnum.UNUSUAL.equals(info.getStatus())){
                checkAbs.setInvoiceState(TMInvoiceStatus.ABNORMAL);
            }else if(IncomeStatusEnum.UNNORMAL.equals(info.getStatus())){
                checkAbs.setInvoiceState(TMInvoiceStatus.UNNORMAL);
            }else if(IncomeStatusEnum.UNCONFIRMRED.equals(info.getStatus())){
                checkAbs.setInvoiceState(TMInvoiceStatus.UNCONFIRMRED);
            }else if(IncomeStatusEnum.PARTLYRED.equals(info.getStatus())){
                checkAbs.setInvoiceState(TMInvoiceStatus.PARTLYRED);
            }else if(IncomeStatusEnum.FULLRED.equals(info.getStatus())){
                checkAbs.setInvoiceState(TMInvoiceStatus.FULLRED);
            }
            checkAbs.setInvoiceType(info.getTmInvoiceType());
            // A missing invoice type defaults to the special paper type.
            if (checkAbs.getInvoiceType() == null) {
                checkAbs.setInvoiceType(TMInvoiceType.INVOICETYPE_SPECIAL_PAPER);
            }
            // Only PASSED counts as checked and confirmed, with Deduct purpose and a tax period;
            // every other status, including null, gives Unchecked and UnConfirm with no purpose,
            // way, times or period.
            if (IncomeAuthenticateStatusEnum.PASSED.equals(info.getAuthenticateStatus())) {
                checkAbs.setCheckState(CheckStateEnum.Checked);
                checkAbs.setCheckPurpose(CheckPurposeEnum.Deduct);
                // Any way other than SCAN, including null, is recorded as Check.
                if(IncomeAuthenticateEnum.SCAN.equals(info.getAuthenticateWay())){
                    checkAbs.setCheckWay(CheckWayEnum.Scan);
                }else{
                    checkAbs.setCheckWay(CheckWayEnum.Check);
                }
                if (info.getAuthenticateDate() != null) {
                    // One Timestamp built from the authentication date serves as both check and
                    // confirm time; a null date leaves both unset.
                    Timestamp time = new Timestamp(info.getAuthenticateDate().getTime());
                    checkAbs.setCheckTime(time);
                    checkAbs.setConfirmTime(time);
                }
                if (info.getAuthenticator() != null) {
                    checkAbs.setCheckUser(info.getAuthenticator());
                    checkAbs.setConfirmUser(info.getAuthenticator());
                }
                checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);
                checkAbs.setTaxPeriod(info.getBelongTaxPeriod());
            }else{
                checkAbs.setCheckState(CheckStateEnum.Unchecked);
                checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
            }
        }

        return checkAbs;
    }

    /**
     * 获取勾选目的枚举
     * 
     * @param value
     * @return
     */
    public static CheckPurposeEnum getPurposeByValue(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        // Only the exact strings "1" and "2" match; the trim above only screens out blanks, so "
        // 1" falls through to null.
        if ("1".equals(value)) {
            return CheckPurposeEnum.Deduct;
        } else if ("2".equals(value)) {
            return CheckPurposeEnum.NonDeduct;
        } else {
            return null;
        }
    }
    
    /**
     * 根据税期字段“yyyyMM“获取价税合计期间档案
     * @param value
     * @return
     */
    public static PeriodInfo getPeriodInfo(Context ctx,String value,CompanyOrgUnitInfo company) {
        try{
            if (value == null || value.trim().isEmpty()) {
                return null;
            }
            // Integer.valueOf throws on non-numeric text, which the catch turns into null; for
            // 202412, period/100 is 2024 and period%100 is 12.
            int period = Integer.valueOf(value);
            // Without a Context the lookup uses the overload that takes none; with one, the
            // context is passed through.
            if (ctx == null) {
                return PeriodUtils.getPeriodInfo(period/100, period%100, company);
            }else{
                return PeriodUtils.getPeriodInfo(ctx, period/100, period%100, company);
            }
        }catch(Exception e){
            // Any exception from parsing or from the lookup is swallowed and reported as null.
            return null;
        }
    }
}
