package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RedMsgTypeEnum;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.util.Collection2MapUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MakeInvoiceControllerBean extends AbstractMakeInvoiceControllerBean
{

    /**
     * Validates a make-invoice bill before submit and fills in company tax-control settings on it.
     * Problems are collected into one message rather than stopping at the first. A null bill or a
     * failed permission check throws at once.
     */
    public void checkBeforeSubmit(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException {
        StringBuffer errorMsg = new StringBuffer();
        if (mkInvoice == null)
            throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getIMResource(ctx, "ENTITYISNULL") });
        if (mkInvoice.getCompany() == null) {
            errorMsg.append(IMUtils.getIMResource(ctx, "COMPANYISNULL")).append("\r\n");
        } else {
            try {
                // A failed permission check throws at once with the messages collected so far, and
                // the remaining checks are skipped.
                IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_edit");
            } catch (Exception e) {
                errorMsg.append(e.getMessage()).append("\r\n");
                throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg.toString() });
            }
        }
        if (mkInvoice.getStatus() != null && !InvoiceBillStatus.TEMPSTROE.equals(mkInvoice.getStatus()) && !InvoiceBillStatus.SUBMITED.equals(mkInvoice.getStatus()))
            errorMsg.append(IMUtils.getIMResource(ctx, "STATUSNETEMPSTORE")).append("\r\n");
        if (mkInvoice.getApplicateDate() == null)
            errorMsg.append(IMUtils.getIMResource(ctx, "APPLICATEDATEISNULL")).append("\r\n");
        if (mkInvoice.getInvoiceType() == null) errorMsg.append(IMUtils.getIMResource(ctx, "INVOICETYPEISNULL")).append("\r\n");
        // A purchase invoice is rejected when its type is missing or its value is "1", "3" or "5".
        if (mkInvoice.isIsPurchaseInvoice() && (mkInvoice.getInvoiceType() == null || "1".equals(mkInvoice.getInvoiceType().getValue()) || "3".equals(mkInvoice.getInvoiceType().getValue())
                || "5".equals(mkInvoice.getInvoiceType().getValue())))
            errorMsg.append(IMUtils.getIMResource(ctx, "INVOICETYPE_ERROR")).append("\r\n");
        if (mkInvoice.getCurrentAccountType() == null) errorMsg.append(IMUtils.getIMResource(ctx, "CURRACCTTYPEISNULL")).append("\r\n");
        if (StringUtils.isEmpty(mkInvoice.getReceiveCompany())) errorMsg.append(IMUtils.getIMResource(ctx, "RECVCOMPANYISNULL")).append("\r\n");
        // The same three type values need a tax number. Blank or whitespace counts as missing.
        if (mkInvoice.getInvoiceType() != null
                && (("1".equals(mkInvoice.getInvoiceType().getValue())) || ("3".equals(mkInvoice.getInvoiceType().getValue())) || ("5".equals(mkInvoice.getInvoiceType().getValue())))
                && (mkInvoice.getTaxNumber() == null || "".equals(mkInvoice.getTaxNumber().trim())))
            errorMsg.append(mkInvoice.getInvoiceType().getAlias() + IMUtils.getIMResource(ctx, "TAXNUMBERISNULL")).append("\r\n");
        if (mkInvoice.getInvoiceType() != null && (("1".equals(mkInvoice.getInvoiceType().getValue())) || ("3".equals(mkInvoice.getInvoiceType().getValue())))) {
            if (mkInvoice.getAddress() == null || "".equals(mkInvoice.getAddress().trim()))
                errorMsg.append(IMUtils.getIMResource(ctx, "ADDRESSTELISNULL")).append("\r\n");
            if (mkInvoice.getBankAccount() == null || "".equals(mkInvoice.getBankAccount().trim()))
                errorMsg.append(IMUtils.getIMResource(ctx, "BANKACCOUNTISNULL")).append("\r\n");
        }
        if (isRedVoice(mkInvoice) && mkInvoice.getInvoiceType() != null
                && (PayInvoiceTypeEnum.COMMONINVOICE.equals(mkInvoice.getInvoiceType()) || PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(mkInvoice.getInvoiceType()))
                && mkInvoice.getRushRedReason() == null)
            errorMsg.append(IMUtils.getIMResource(ctx, "RUSHREDREASONISNULL")).append("\r\n");
        if (IMUtils.getStringlength(mkInvoice.getAddress()) > 100) errorMsg.append(IMUtils.getIMResource(ctx, "ADDRESS_OVER_LENGTH")).append("\r\n");
        // An over-long remark is cut to 230 rather than reported, and the shortened text is
        // written back to the bill.
        String remark = IMUtils.cutStr(mkInvoice.getRemark(), 230);
        mkInvoice.setRemark(remark);
        if (IMUtils.getStringlength(mkInvoice.getBankAccount()) > 100) errorMsg.append(IMUtils.getIMResource(ctx, "BANKACCOUNT_OVER_LENGTH")).append("\r\n");
        if (mkInvoice.isIsPurchaseInvoice() && mkInvoice.isIsVehicle()) {
            errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "SGFP_REPEAT", ctx.getLocale())).append("\r\n");
        }
        Object invoiceType = mkInvoice.getInvoiceType();
        Object blueInvoiceType = mkInvoice.getBlueInvoiceType();
        // A red bill's type must be in the same family as its blue bill's type: common with
        // electronic, or VAT with electronic special. The check is skipped when either type is
        // missing or DEFAULTTYPE.
        if (isRedVoice(mkInvoice) && invoiceType != null && blueInvoiceType != null && !PayInvoiceTypeEnum.DEFAULTTYPE.equals(invoiceType)
                && !PayInvoiceTypeEnum.DEFAULTTYPE.equals(blueInvoiceType)) {
            if (((PayInvoiceTypeEnum.COMMONINVOICE.equals(invoiceType)) || (PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(invoiceType)))
                    && ((!PayInvoiceTypeEnum.COMMONINVOICE.equals(blueInvoiceType)) && (!PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(blueInvoiceType)))) {
                errorMsg.append(IMUtils.getIMResource(ctx, "invoiceTypeDiff")).append("\r\n");
            } else if ((PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(invoiceType) || PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(invoiceType))
                && ((!PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(blueInvoiceType)) && (!PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(blueInvoiceType)))) {
                errorMsg.append(IMUtils.getIMResource(ctx, "invoiceTypeDiff")).append("\r\n");
            }
        }
        Map<String, BigDecimal> bluePriceTax = new HashMap<String, BigDecimal>();
        if (mkInvoice.getRedBillId() != null) {
            MakeInvoiceInfo blue = (MakeInvoiceInfo) MakeInvoiceFactory.getLocalInstance(ctx).getValue(new ObjectUuidPK(mkInvoice.getRedBillId()));
            MakeInvoiceEntryCollection entries = blue.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                MakeInvoiceEntryInfo entry = entries.get(i);
                String key = null;
                // The blue bill's amounts are summed per row: a discount row is keyed by the row
                // it discounts (its source entry id) and any other row by its own id. A row of 100
                // plus a discount row of -10 pointing at it gives 90 under that row's id.
                if (entry.getBillRowType().equals(RowType.DISCOUNT_ROW)) {
                    key = entry.getSourceBillEntryId();
                } else {
                    key = entry.getId().toString();
                }
                if (bluePriceTax.containsKey(key)) {
                    bluePriceTax.put(key, (bluePriceTax.get(key)).add(entry.getPriceTax()));
                } else {
                    bluePriceTax.put(key, entry.getPriceTax());
                }
            }
        }

        // Without a company the parameters below cannot be read; report the collected errors instead
        if (mkInvoice.getCompany() == null) {
            throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg.toString() });
        }
        String companyId = mkInvoice.getCompany().getId().toString();
        int limitSplitMethod = IMUtils.getIntegerParam(ctx, companyId, "VATM010");
        // These setters change the caller's bill before validation finishes, so the values stay on
        // mkInvoice even when the method throws at the end.
        mkInvoice.setLimitSplitMethod(limitSplitMethod);
        int goldenTaxControl = -1;
        // The two digital electricity invoice types never read VATM015 and always use control
        // value 2. The tax-control limits below are then looked up with that value.
        if (!(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(mkInvoice.getInvoiceType()))
                && !(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(mkInvoice.getInvoiceType()))) {
            goldenTaxControl = IMUtils.getIntegerParam(ctx, companyId, "VATM015");
        } else {
            goldenTaxControl = 2;
        }
        mkInvoice.setGoldenTaxControl(goldenTaxControl);

        Map<String, String> taxControlMap = IMUtils.getTaxControlParam(ctx, goldenTaxControl, new String[] { "diffFactor", "allowDiffMax", "allowTotalDiffMax", "allowDiffAmtMax",
            "allowDiffMaxAvg" });
        BigDecimal allowDiffMax = IMUtils.getDecimalValue(taxControlMap.get("allowDiffMax"));
        mkInvoice.setAllowDiffMax(allowDiffMax);
        BigDecimal diffFactor = IMUtils.getDecimalValue(taxControlMap.get("diffFactor"));
        mkInvoice.setDiffFactor(diffFactor);
        BigDecimal allowTotalDiffMax = IMUtils.getDecimalValue(taxControlMap.get("allowTotalDiffMax"));
        mkInvoice.setAllowTotalDiffMax(allowTotalDiffMax);
        BigDecimal allowDiffAmtMax = IMUtils.getDecimalValue(taxControlMap.get("allowDiffAmtMax"));
        mkInvoice.setAllowDiffAmtMax(allowDiffAmtMax);
        BigDecimal allowDiffMaxAvg = IMUtils.getDecimalValue(taxControlMap.get("allowDiffMaxAvg"));
        mkInvoice.setAllowDiffMaxAvg(allowDiffMaxAvg);

        MakeInvoiceEntryCollection entries = mkInvoice.getEntries();
        Map<String, TaxClassificationCodeInfo> tccMap = null;
        if (mkInvoice.isIsVehicle()) {
            MakeInvoiceEntryInfo entry = null;
            Set tccCodeSet = new HashSet();
            for (int i = 0; i < entries.size(); i++) {
                entry = entries.get(i);
                if (!StringUtils.isEmpty(entry.getTaxClassificationCode())) {
                    tccCodeSet.add(entry.getTaxClassificationCode());
                }
            }
            tccMap = Collection2MapUtils.getTaxClassificationCodeInfoMap(ctx, tccCodeSet);
        }

        // This runs only after the limit split method, control value and difference limits are
        // stored on mkInvoice, so they are already set when it is called.
        checkBillDiffer(ctx, mkInvoice, errorMsg, goldenTaxControl);
        Map taxClassCodeMap = new HashMap();
        if (entries == null || entries.size() == 0) errorMsg.append(IMUtils.getIMResource(ctx, "NOENTRY")).append("\r\n");
        else {
            StringBuffer lineMsg = null;
            boolean isTCCRequired = true;

            MakeInvoiceEntryInfo entryInfo = entries.get(0);
            // Only the first row is inspected. A downloaded red bill whose first product name
            // contains the fixed marker text skips the tax classification code check on every row.
            if (InvoiceSrcSystem.DOWNLOAD.equals(mkInvoice.getSrcSystem()) && mkInvoice.isIsRedVoice() && !StringUtils.isEmpty(entryInfo.getProduceName())
                    && entryInfo.getProduceName().contains("详见对应正数发票及清单")) {
                isTCCRequired = false;
            }

            Map paramMap = IMUtils.getParam(ctx, mkInvoice.getCompany().getId().toString(), new String[] { "VATM020" });
            // Any stored value other than a case-insensitive "true" turns the length check off.
            boolean vatm020 = Boolean.valueOf(paramMap.get("VATM020").toString()).booleanValue();
            TaxClassificationCodeCollection taxClassCodeColl = null;
            Set taxClassCodeSet = new HashSet();
            // Simple names are loaded in one query for all distinct codes on the bill, rather than
            // once per row.
            if (vatm020) {
                for (int i = 0; i < entries.size(); i++) {
                    MakeInvoiceEntryInfo entry = entries.get(i);
                    String taxClassCode = entry.getTaxClassificationCode();
                    if (!StringUtils.isEmpty(taxClassCode)) {
                        taxClassCodeSet.add(taxClassCode);
                    }
                }
                EntityViewInfo view = new EntityViewInfo();
                FilterInfo filter = new FilterInfo();
                SelectorItemCollection sic = new SelectorItemCollection();
                sic.add(new SelectorItemInfo("id"));
                sic.add(new SelectorItemInfo("mergeCode"));
                sic.add(new SelectorItemInfo("simpleName"));
                view.setSelector(sic);
                filter.getFilterItems().add(new FilterItemInfo("mergeCode", taxClassCodeSet, CompareType.INCLUDE));
                view.setFilter(filter);
                taxClassCodeColl = TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(view);
                for (int i = 0; i < taxClassCodeColl.size(); i++) {
                    taxClassCodeMap.put(taxClassCodeColl.get(i).getMergeCode(), taxClassCodeColl.get(i).getSimpleName());
                }
            }

            BigDecimal priceTaxTotal = BigDecimal.ZERO;
            for (int idx = 0; idx < entries.size(); idx++) {
                lineMsg = new StringBuffer();
                MakeInvoiceEntryInfo entry = entries.get(idx);

                if (IMUtils.getStringlength(entry.getSpecs()) > 40) {
                    lineMsg.append(IMUtils.getResource("com.dornemex.eas.tm.im.ProductCodeResource", "model", ctx));
                    lineMsg.append(IMUtils.getResource("com.dornemex.eas.tm.im.ProductCodeResource", "OVERLENGTH", ctx));
                }

                if (entry.getEntryName() == null && entry.getProduceName() == null) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "PRODNAMEISNULL"));
                }
                if (entry.getPrice() != null && entry.getPrice().signum() == -1) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "PRICECANNOTNEG"));
                }
                if (entry.getNoTaxPrice() != null && entry.getNoTaxPrice().signum() == -1) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "NPRICECANNOTNEG"));
                }
                if (entry.getNoTaxAmt() == null) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "NOTAXAMOUTISNULL"));
                }
                // A missing tax rate is written back to the row as zero, so the zero-rate check
                // below applies to it.
                if (entry.getTaxRate() == null) {
                    entry.setTaxRate(BigDecimal.ZERO);
                }
                // Zero-rate rows are refused only for the three special invoice types listed.
                if (BigDecimal.ZERO.compareTo(entry.getTaxRate()) == 0
                        && (PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(mkInvoice.getInvoiceType()) || PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(mkInvoice.getInvoiceType()) || PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE
                            .equals(mkInvoice.getInvoiceType()))) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "VATRATEISZERO"));
                }
                if (entry.getTaxAmt() == null) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "TAXAMTISNULL"));
                }
                if (entry.getPriceTax() == null) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "PRICETAXISNULL"));
                } else if (entry.getPriceTax().compareTo(BigDecimal.ZERO) == 0) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "PRICETAXNOTZERO"));
                } else {
                    priceTaxTotal = priceTaxTotal.add(entry.getPriceTax());
                }
                if (isTCCRequired
                        && (entry.getTaxClassificationCode() == null || "".equals(entry.getTaxClassificationCode()))) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "TAXCLASSCODENULL"));
                }

                checkEntryDiffer(ctx, mkInvoice, entries, idx, lineMsg, entry);

                if (mkInvoice.getRedBillId() != null) {
                    // A red row is looked up by its source entry id in the blue totals and may not
                    // exceed them in absolute value. Against the blue total of 90, a red price-tax
                    // of -95 fails because 95 > 90. A row with no matching blue key is not
                    // checked.
                    if (bluePriceTax.get(entry.getSourceBillEntryId()) != null && entry.getPriceTax() != null) {
                        if (entry.getPriceTax().abs().compareTo(bluePriceTax.get(entry.getSourceBillEntryId()).abs()) > 0)
                            lineMsg.append(",").append(IMUtils.getIMResource(ctx, "REDOVERBLUE"));
                    }
                }
                if (mkInvoice.isIsVehicle()) {
                    if (RedMsgTypeEnum.VEHICLE_REJECT.equals(mkInvoice.getRedMsgType())) {
                        if (StringUtils.isEmpty(entry.getSpecs())) {
                            lineMsg.append(",").append(IMUtils.getIMResource(ctx, "SPECS_NOTNULL"));
                        }
                        if (StringUtils.isEmpty(entry.getMakeInvoiceUnit())) {
                            lineMsg.append(",").append(IMUtils.getIMResource(ctx, "UNIT_NOTNULL"));
                        }
                    } else if (RedMsgTypeEnum.VEHICLE_DISCOUNT.equals(mkInvoice.getRedMsgType())) {
                        if (StringUtils.isEmpty(entry.getMakeInvoiceUnit())) {
                            lineMsg.append(",").append(IMUtils.getIMResource(ctx, "UNIT_NOTNULL"));
                        }
                    }
                }

                if (vatm020) {
                    int taxClassCodeLength = 0;
                    Object taxSimpleName = taxClassCodeMap.get(entry.getTaxClassificationCode());
                    if (taxSimpleName != null) {
                        // The product name and the tax-class simple name are measured together
                        // with IMUtils.getStringlength. A name of 80 plus a simple name of 12
                        // gives 92, which is over 90 and rejected. If the code has no simple name,
                        // only the product name counts.
                        taxClassCodeLength = IMUtils.getStringlength(entry.getProduceName()) + IMUtils.getStringlength((String) taxSimpleName);
                    } else {
                        taxClassCodeLength = IMUtils.getStringlength(entry.getProduceName());
                    }

                    if (taxClassCodeLength > 90) {
                        lineMsg.append(",").append(IMUtils.getIMResource(ctx, "TAXCLASSCODE_TOLONG", "" + taxClassCodeLength));
                    }
                }
                if (lineMsg.length() > 0) {
                    // Row numbers in messages start at 1.
                    errorMsg.append(IMUtils.getIMResource(ctx, "ENTRYLINE", idx + 1 + "")).append(lineMsg.toString().substring(1)).append("\r\n");
                }

                if (mkInvoice.isIsVehicle()) {
                    StringBuffer vehicleLineMsg = new StringBuffer();
                    String billMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "VEHICLE_BILL", ctx.getLocale());

                    if (!RowType.DISCOUNT_ROW.equals(entry.getBillRowType())) {
                        // Non-discount rows on a vehicle bill need price, no-tax price and
                        // quantity all present and nonzero. Discount rows are exempt.
                        if (entry.getPrice() == null || entry.getNoTaxPrice() == null || entry.getQuantity() == null || (BigDecimal.ZERO.compareTo(entry.getPrice()) == 0)
                                || (BigDecimal.ZERO.compareTo(entry.getNoTaxPrice()) == 0) || (BigDecimal.ZERO.compareTo(entry.getQuantity()) == 0)) {
                            vehicleLineMsg.append(
                            	IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_PRICEANDQTY_NOTNULL", ctx.getLocale())).append("、");
                        }
                    }

                    if (!StringUtils.isEmpty(entry.getTaxClassificationCode())) {
                        // tccMap is built only for vehicle bills, which is the only branch that
                        // reads it. A code not found in the map passes without a message.
                        TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo) tccMap.get(entry.getTaxClassificationCode());
                        if (tccInfo != null) {
                            // The code's simple name must equal the fixed vehicle text exactly.
                            if (!"机动车".equals(tccInfo.getSimpleName())) {
                            	vehicleLineMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_TAXCLASSIFICATIONCODE_NOTVOLID", ctx.getLocale())).append("、");
                            }
                        }
                    }

                    if (vehicleLineMsg.length() > 0) {
                        String line = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_LINE_MSG", ctx.getLocale(), new Object[] { Integer.valueOf(idx + 1) });

                        // The last character is dropped because every vehicle message is followed
                        // by a "、" separator.
                        String msg = line + "，" + billMsg + vehicleLineMsg.substring(0, vehicleLineMsg.length() - 1);
                        errorMsg.append(msg).append("\r\n");
                    }
                }
            }

            // Positive and negative rows can cancel out: 50 plus -50 gives 0 and triggers this
            // message even though every row is nonzero.
            if (priceTaxTotal.compareTo(BigDecimal.ZERO) == 0)
                errorMsg.append(IMUtils.getIMResource(ctx, "PRICETAXNOTGTZERO")).append("\r\n");
        }

        // Every message gathered above is reported together in one exception, one per line.
        if (errorMsg.length() > 0) {
            throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg.toString() });
        }
    }
}
