package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceBizStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Pre-checks for make-invoice operations. Each check throws IMException; most gather their
 * findings into one message first so the user sees every problem at once.
 */
public class MakeInvoiceControllerBean extends AbstractMakeInvoiceControllerBean {

    /**
     * 检查差异
     * 
     * @param ctx
     * @param mkInvoice
     * @param errorMsg
     * @param goldenTaxControl
     */
    protected void checkBillDiffer(Context ctx, MakeInvoiceInfo mkInvoice, StringBuffer errorMsg, int goldenTaxControl) {
        // 非差额征税才检查
        if (!mkInvoice.isIsDiffTax()) {
            // Both sides are compared as absolute values, so the sign of the configured maximum
            // does not matter. A difference of -0.07 against a maximum of 0.06 fails.
            if (mkInvoice.getTotalDiffer().abs().compareTo(mkInvoice.getAllowTotalDiffMax().abs()) > 0) {
                errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "TOTAL_DIFFER_ERROR", ctx.getLocale(), new Object[] {
                    mkInvoice.getAllowTotalDiffMax().abs().toPlainString()
                })).append("\r\n");
            }
            
            // This check applies only in control mode 1, and it compares signed values.
            if (goldenTaxControl == 1 && mkInvoice.getDiffAvgAmount().compareTo(mkInvoice.getAllowDiffMaxAvg()) > 0) {
                // 差异平摊金额合计超过最大差异
                errorMsg.append(IMUtils.getIMResource(ctx, "DIFFAMOUNTTOTALERROR")).append("\r\n");
            }
        }
    }
    
    /**
     * 检查开票明细差异
     * 
     * @param ctx
     * @param mkInvoice
     * @param entries
     * @param i
     * @param lineMsg
     * @param entry
     */
    protected void checkEntryDiffer(Context ctx, MakeInvoiceInfo mkInvoice, MakeInvoiceEntryCollection entries, int i, StringBuffer lineMsg,
            MakeInvoiceEntryInfo entry) {
        // 非差额征税才检查
        if (!mkInvoice.isIsDiffTax()) {
            // Modes 0 and 2 run the same two row checks. Mode 1 runs neither of them and relies on
            // the bill-level average check.
            if (0 == mkInvoice.getGoldenTaxControl()) {
                // 根据（被）折扣额和折扣率分别反算不含税金额和税额与原折扣额和折扣率不符后超过允许差异金额
                if (IMUtils.isNotSatisfyRelations(mkInvoice, entry)) {
                    lineMsg.append(",").append(
                            IMUtils.getIMResource(ctx, "RELATIONSCHECK", mkInvoice.getAllowDiffMax().toPlainString()));
                }

                // The tax is flagged as missing only if no-tax amount times rate is not zero after
                // rounding half-up to 2 decimals. A product of 0.004 rounds to 0.00 and passes;
                // 0.005 rounds to 0.01 and is flagged. A null rate counts as zero.
                if (entry.getTaxAmt().compareTo(BigDecimal.ZERO) == 0
                        && entry.getNoTaxAmt().multiply(IMUtils.isNullToZero(entry.getTaxRate()))
                                .setScale(2, RoundingMode.HALF_UP).compareTo(BigDecimal.ZERO) != 0) {
                    // 税率不为零，不含税和税率积不为零时，税额必定不为零
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "RELATIONSCHECK2"));
                }
            }

            if (2 == mkInvoice.getGoldenTaxControl()) {
                // 根据（被）折扣额和折扣率分别反算不含税金额和税额与原折扣额和折扣率不符后超过允许差异金额
                if (IMUtils.isNotSatisfyRelations(mkInvoice, entry)) {
                    lineMsg.append(",").append(
                            IMUtils.getIMResource(ctx, "RELATIONSCHECK", mkInvoice.getAllowDiffMax().toPlainString()));
                }

                if (entry.getTaxAmt().compareTo(BigDecimal.ZERO) == 0
                         && entry.getNoTaxAmt().multiply(IMUtils.isNullToZero(entry.getTaxRate()))
                                .setScale(2, RoundingMode.HALF_UP).compareTo(BigDecimal.ZERO) != 0) {
                     // 税率不为零，不含税和税率积不为零时，税额必定不为零
                     lineMsg.append(",").append(IMUtils.getIMResource(ctx, "RELATIONSCHECK2"));
                 }
            }
        } else {
            // 差额征税：根据当前行及折扣行、被折扣行的税额决定是否校验差额关系
            boolean doCheck = true;

            MakeInvoiceEntryInfo curRow = entry;// 当前明细

            MakeInvoiceEntryInfo disCountedRow = null;// 被折扣行
            MakeInvoiceEntryInfo disCountRow = null;// 折扣行

            if (RowType.DISCOUNT_ROW.equals(entry.getBillRowType())) {
                // A discount row pairs with the row before it, and a discounted row pairs with the
                // row after it. At either end of the list the partner is null, and then only the
                // current-row skip can apply.
                disCountedRow = (i - 1) >= 0 ? entries.get(i - 1) : null;
                disCountRow = entry;
            } else if (RowType.DISCOUNTED_ROW.equals(entry.getBillRowType())) {
                disCountedRow = entry;
                disCountRow = (i + 1) < entries.size() ? entries.get(i + 1) : null;
            }

            // A null tax amount counts as zero. The check is skipped when this row has no tax, or
            // when a discounted row and its discount row have taxes that add up to zero.
            if (IMUtils.isNullToZero(curRow.getTaxAmt()).compareTo(BigDecimal.ZERO) == 0) {
                // 当前行税额为0时不校验
                doCheck = false;
            } else if (disCountedRow != null && disCountRow != null &&
                    (IMUtils.isNullToZero(disCountedRow.getTaxAmt()).add(IMUtils.isNullToZero(disCountRow.getTaxAmt())))
                            .compareTo(BigDecimal.ZERO) == 0) {
                // 被折扣行与折扣行税额合计为0时不校验
                doCheck = false;
            }

            if (doCheck && IMUtils.isDiffNotSatisfyRelations(mkInvoice, entry)) {
                // Mode 0 uses DIFFRELATIONSCHECK and every other mode uses DIFFRELATIONSCHECK2.
                // Both messages quote allowDiffAmtMax, not allowDiffMax.
                String resourceKey = 0 == mkInvoice.getGoldenTaxControl() 
                        ? "DIFFRELATIONSCHECK" : "DIFFRELATIONSCHECK2";
                lineMsg.append(",").append(IMUtils.getIMResource(ctx, resourceKey, mkInvoice.getAllowDiffAmtMax().toPlainString()));
            }
        }
    }
    

    
    public void checkBeforeCombin(Context ctx, MakeInvoiceCollection mkInvoiceCol) throws BOSException, EASBizException {}
    
    public void checkBeforeCombin(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
    }
    
    public void checkBeforeSplit(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        try {
            // Any failure from the permission check is rethrown as an IMException that carries
            // only its message.
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_split");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        // 1、只有提交状态的发票能拆票
        if ( !InvoiceBillStatus.SUBMITED.equals(mkInvoice.getStatus()) ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "SUBMITEDSPLIT")});
        }
        
        // 2、业务状态为空的发票才能拆票
        if ( null != mkInvoice.getBizStatus() && !InvoiceBizStatus.NULL.equals(mkInvoice.getBizStatus()) ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {
                    IMUtils.getIMResource(ctx, "NULLBIZSTATUSSPLIT")});
        }
        
        boolean isOverageAmt = isOverageAmt(ctx, mkInvoice);
        boolean isMultiTaxRate = isMultiTaxRate(mkInvoice);
        boolean isOverLineNo = isOverLineNo(ctx, mkInvoice);
        // 金额超过金税上限、存在多个税率、行数超限或为清单发票时才可以拆票
        if (!isOverageAmt && !isMultiTaxRate && !isOverLineNo && !mkInvoice.isIsList()) {
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "OverSPLIT")});
        }
    }
    
    public void checkBeforeDelete(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_del");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        
        // isModify is set only for Excel and platform-download invoices. Such an invoice counts as
        // modified when its last update time differs from its creation time.
        boolean isModify = false;
        
        if ( !InvoiceSrcSystem.EXCEL.equals(mkInvoice.getSrcSystem())
                && !InvoiceSrcSystem.PWYDOWNLOAD.equals(mkInvoice.getSrcSystem()) ) {
            // 其他来源：只能删除暂存或提交状态的发票
            if ( !InvoiceSrcSystem.PWYDOWNLOAD.equals(mkInvoice.getSrcSystem())
                    && !InvoiceBillStatus.TEMPSTROE.equals(mkInvoice.getStatus()) // 非暂存
                    && !InvoiceBillStatus.SUBMITED.equals(mkInvoice.getStatus()) ) { // 非提交
                throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                        .getIMResource(ctx, "STATUSDELETE")});
            }
        } else {
            // Excel导入和平台下载的发票
            if( !mkInvoice.getCreateTime().equals(mkInvoice.getLastUpdateTime()) )
            {
                isModify = true;
            }
            
            // 通过关联表判断是否有业务单据关联
            String selectSQL = "select fbizbillid from t_im_makeinvoicerelation where finvoicebillid in"
                    + IMUtils.getInStringFromArray(new String[]
                            { mkInvoice.getId().toString() });
            // Any row in the relation table for this invoice blocks deletion, whatever its status.
            IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
            
            if ( rs.size() > 0 ) {
                throw new IMException(IMException.HASBIZBILL);
            }
            
            // An Excel or downloaded invoice that was never modified can be deleted in any status.
            // Once modified, it must be temporarily stored or submitted.
            if ( !InvoiceBillStatus.TEMPSTROE.equals(mkInvoice.getStatus()) // 非暂存
                    && !InvoiceBillStatus.SUBMITED.equals(mkInvoice.getStatus()) // 非提交
                    && isModify ) {
                throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                        .getIMResource(ctx, "STATUSDELETE")});
            }
        }
    }
    
    public void checkBeforeAudit(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        
        StringBuffer errorMsg = new StringBuffer();
        // A null invoice and a failed permission check throw at once. Everything after that is
        // collected and thrown together at the end.
        if ( mkInvoice == null ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "ENTITYISNULL")});
        }
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_audit");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        if ( !InvoiceBillStatus.SUBMITED.equals(mkInvoice.getStatus()) ) {
            errorMsg.append(IMUtils.getIMResource(ctx, "SUBMITEDAUTIT")).append(";\r\n");
        }
        // 如果是红票
        if ( mkInvoice.isIsRedVoice() ) {
            // For these two special-invoice types, a red-info number alone is enough. Without it,
            // both the blue invoice code and the blue invoice number are required.
            if(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(mkInvoice.getInvoiceType())
                    || PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(mkInvoice.getInvoiceType())
                    ) {
                // 红字信息表编号未填写，且蓝字发票代码或号码未填写时，不能审核
                if( (mkInvoice.getRedVoiceNumber() == null || mkInvoice.getRedVoiceNumber().isEmpty())
                        && (mkInvoice.getBlueVoiceCode() == null || mkInvoice.getBlueVoiceCode().isEmpty()
                                || mkInvoice.getBlueVoiceNum() == null || mkInvoice.getBlueVoiceNum().isEmpty())
                ){
                    errorMsg.append(IMUtils.getIMResource(ctx, "REDVALUEADDEDTAXINV_AUDIT")).append(";\r\n");
                }
            }else {
                // 蓝字发票代码或蓝字发票号码未填写时，不能审核
                if(mkInvoice.getBlueVoiceCode() == null || mkInvoice.getBlueVoiceCode().isEmpty()
                        || mkInvoice.getBlueVoiceNum() == null || mkInvoice.getBlueVoiceNum().isEmpty()){
                    errorMsg.append(IMUtils.getIMResource(ctx, "REDINVOICE_AUDIT")).append(";\r\n");
                }
            }
            // A vehicle red invoice also needs a red message type.
            if ( mkInvoice.isIsVehicle() && null == mkInvoice.getRedMsgType() ) {
                String billMsg = 
                        IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "VEHICLE_BILL", ctx.getLocale());
                
                String msg = billMsg + "，" + 
                        IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "REDMSGTYPE_NOTNULL", ctx.getLocale());
                
                errorMsg.append(msg).append("\r\n");
            }
            
        }
        
        // The split method is stored on the invoice for later steps; none of the checks here reads
        // it.
        int limitSplitMethod = IMUtils.getIntegerParam(ctx, mkInvoice.getCompany().getId().toString(), "VATM010");
        mkInvoice.setLimitSplitMethod(limitSplitMethod);

        // 数电普票和数电专票的控制方式默认为2
        int goldenTaxControl = -1;
        // Both digital-electricity invoice types always use control mode 2, whatever VATM015 is
        // set to.
        if (PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(mkInvoice.getInvoiceType())
                || PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(mkInvoice.getInvoiceType())) {
            goldenTaxControl = 2;
        } else {
            goldenTaxControl = IMUtils.getIntegerParam(ctx, mkInvoice.getCompany().getId().toString(), "VATM015");
        }
        // checkEntryDiffer reads the mode from the invoice, not from the local variable, so it
        // must be set here first.
        mkInvoice.setGoldenTaxControl(goldenTaxControl);

        // 根据金税控制方式获取差异参数
        Map<String, String> taxControlMap = IMUtils.getTaxControlParam(ctx, goldenTaxControl
                , new String[] {"diffFactor", "allowDiffMax", "allowTotalDiffMax", "allowDiffAmtMax", "allowDiffMaxAvg"});
        // The allowances are stored on the invoice before the differ checks run, because those
        // checks and the IMUtils relation tests read them from mkInvoice.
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

        // 检查整单差异
        checkBillDiffer(ctx, mkInvoice, errorMsg, goldenTaxControl);
        
        // 检查发票明细
        MakeInvoiceEntryCollection entries = mkInvoice.getEntries();
        // Each row is checked with its neighbours, so the index must match the position in the
        // entries collection.
        for(int i = 0; i<entries.size(); i++) {
            MakeInvoiceEntryInfo entry = entries.get(i);
            StringBuffer lineMsg = new StringBuffer(); // 行错误信息

            // 检查明细差异
            checkEntryDiffer(ctx, mkInvoice, entries, i, lineMsg, entry);
            
            if (lineMsg.length() > 0) {
                // Each finding in lineMsg starts with a comma, so substring(1) drops only the
                // first one. For example ",A,B" becomes "A,B". The row number shown is i + 1, so
                // it starts at 1.
                errorMsg.append(IMUtils.getIMResource(ctx, "ENTRYLINE", (i + 1) + "")).append(lineMsg.toString().substring(1)).append(";\r\n");
            }
        }
        // All bill and row findings are thrown together as one exception.
        if ( errorMsg.length() > 0 ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {errorMsg
                    .toString()});
        }
    }
    
    public void checkBeforeUnAudit(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        
        StringBuffer errorMsg = new StringBuffer();
        if ( mkInvoice == null ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "ENTITYISNULL")});
        }
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_unaudit");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        
        if ( !InvoiceBillStatus.AUDITED.equals(mkInvoice.getStatus()) ) {
            errorMsg.append(IMUtils.getIMResource(ctx, "AUDITEDUNAUTIT")).append("\r\n");
        }
        // A vouchered invoice cannot be unaudited even when its status is audited.
        if (mkInvoice.isFiVouchered()) {
            errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "HasVoucher_NotUnAudit", ctx.getLocale())).append("\r\n"); // 财务已经生成凭证的发票，不能反审核;
        }
        
        if ( errorMsg.length() > 0 ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {errorMsg
                    .toString()});
        }
    }
    
    public void checkBeforeMake(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        StringBuffer errorMsg = new StringBuffer();
        if ( mkInvoice == null ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "ENTITYISNULL")});
        }
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_make");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        if ( !InvoiceBillStatus.AUDITED.equals(mkInvoice.getStatus()) ) {
            errorMsg.append(mkInvoice.getNumber()+":"+ IMUtils.getIMResource(ctx, "AUDITEDMAKE"));
        }
        if ( errorMsg.length() > 0 ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {errorMsg
                    .toString()});
        }
    }

    public void checkBeforeElecMake(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        StringBuffer errorMsg = new StringBuffer();
        if ( mkInvoice == null ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "ENTITYISNULL")});
        }
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_make");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        if ( !InvoiceBillStatus.AUDITED.equals(mkInvoice.getStatus()) ) {
            errorMsg.append(mkInvoice.getNumber()+":"+ IMUtils.getIMResource(ctx, "AUDITEDMAKE")).append("\r\n");
        }
        if ( errorMsg.length() > 0 ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {errorMsg
                    .toString()});
        }
    }
    
    public void checkBeforeCancel(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        StringBuffer errorMsg = new StringBuffer();
        if ( mkInvoice == null ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "ENTITYISNULL")});
        }
        
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_cancel");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        
        if ( !InvoiceBillStatus.MAKED.equals(mkInvoice.getStatus()) ) {
            errorMsg.append(IMUtils.getIMResource(ctx, "MAKEDCANCEL")).append("\r\n");
        }
        // Electronic and digital-electricity invoices are always refused here, in addition to the
        // status check.
        if( PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(mkInvoice.getInvoiceType())
                 || PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(mkInvoice.getInvoiceType())
                 || PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(mkInvoice.getInvoiceType())
                 || PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(mkInvoice.getInvoiceType())
                 ) {
            // 电子发票和数电票不能直接作废
            errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "EleInvoice_NotCancel", ctx.getLocale()))
            .append("\r\n");
        }
        
        if ( InvoiceSrcSystem.PWYDOWNLOAD == mkInvoice.getSrcSystem() ) {
        
            // 增加错误信息 此发票为平台下载的发票，不能作废 
            errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", 
                    "cancelInvoiceError", ctx.getLocale(), new Object[] { mkInvoice.getNumber() }));
        } 
        
        if ( errorMsg.length() > 0 ) {
            // The invoice number is added in front of the whole combined message.
            throw new IMException(IMException.ERRORMSG, new Object[] {mkInvoice.getNumber()+":"+errorMsg
                    .toString()});
        }
    }

    public void checkBeforeRed(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        StringBuffer errorMsg = new StringBuffer();
        if ( mkInvoice == null ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "ENTITYISNULL")});
        }
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_red");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        if ( !InvoiceBillStatus.MAKED.equals(mkInvoice.getStatus()) ) {
            errorMsg.append(IMUtils.getIMResource(ctx, "MAKEDRED")).append("\r\n");
        }
        // 如果是红票
        if ( mkInvoice.isIsRedVoice() ) {
            errorMsg.append(IMUtils.getIMResource(ctx, "REDINVOICE_RED")).append("\r\n");
        }
        
        // Status and red-invoice errors are thrown before the rows are scanned, so NOCANRED is
        // reported only for a made blue invoice.
        if ( errorMsg.length() > 0 ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {errorMsg
                    .toString()});
        }
        
        // 存在行类型值不为2且未红冲价税合计大于0的明细时才可红冲
        boolean canRed = false;
        MakeInvoiceEntryCollection mkInvoiceEntry = mkInvoice.getEntries();
        for(int i = 0, j = mkInvoiceEntry.size(); i < j; i++) {
            // Rows whose type value is 2 never qualify. A null un-red amount is skipped. The scan
            // stops at the first row with an un-red amount above zero.
            if(mkInvoiceEntry.get(i).getBillRowType().getValue() != 2
                    && mkInvoiceEntry.get(i).getUnRedPriceTax() != null 
                        && mkInvoiceEntry.get(i).getUnRedPriceTax().compareTo(BigDecimal.ZERO) > 0) {
                canRed = true;
                break;
            }
        }
        
        if(!canRed) {
            throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getIMResource(ctx, "NOCANRED", mkInvoice.getNumber()) });
        }
    }
    
}
