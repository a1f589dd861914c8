/*
 * Server-side logic for full electric invoices. Before every save it fills in a missing ID, status
 * and number, recomputes the header totals from the entry lines and flags red (negative) invoices;
 * it then saves with or without the permission check, depending on a context flag. It also copies
 * invoice fields and the authentication flag into the check/deduction record. When a linked
 * voucher is created, edited, audited or deleted, it writes the voucher link back onto the invoice
 * rows. Finally, it picks which list UI opens a given invoice.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckPurposeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckWayEnum;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceEntryCollection;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceEntryInfo;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TMAuthenticateFlag;
import com.dornemex.eas.tm.common.invoicePool.TMFullElecInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolConstant;
import com.dornemex.eas.tm.common.invoicePool.utils.rim.RIMUtil;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

public class FullElectricInvoiceControllerBean extends AbstractFullElectricInvoiceControllerBean
{
    /**
     * Used only for errors: SQL failures in the voucher write-back and exceptions while choosing
     * the UI.
     */
    private static Logger logger =
            Logger.getLogger("com.dornemex.eas.tm.common.invoicePool.app.FullElectricInvoiceControllerBean");

    /**
     * 更新认证抵扣流水
     */
    protected void updateCheckAbsInfo(CheckAbsInfo checkAbs, CheckInvoiceBaseInfo cInfo) {
        // The cast assumes the caller passes a full electric invoice; any other subtype throws
        // ClassCastException.
        FullElectricInvoiceInfo fullElc = (FullElectricInvoiceInfo) cInfo;

        checkAbs.setSalerName(fullElc.getSalerName());
        checkAbs.setSalerTaxNo(fullElc.getSalerTaxNo());
        // Amount and tax come from the header totals, which recalculateHead fills from the entry
        // lines during save.
        checkAbs.setAmount(fullElc.getInvoiceAmount());
        checkAbs.setTaxAmt(fullElc.getTotalTaxAmount());

        // 设置发票状态
        if (fullElc.getInvoiceStatus() != null)
            checkAbs.setInvoiceState(TMInvoiceStatus.getEnum(fullElc.getInvoiceStatus().getValue()));

        // Effective tax defaults to the invoice's total tax only while unset, so a value entered
        // earlier is kept.
        if (checkAbs.getEffectiveTaxAmt() == null) {
            checkAbs.setEffectiveTaxAmt(fullElc.getTotalTaxAmount());
        }

        // Check fields are derived only for a record with no check state yet, so an existing state
        // is never overwritten here. For example, flag SCANAUTHENTICATE gives Checked, Deduct,
        // Scan, Confirmed, while flag CHECK gives Checked, Deduct, Check but still UnConfirm.
        if (checkAbs.getCheckState() == null) {
            TMAuthenticateFlag authenticateFlag = fullElc.getAuthenticateFlag();
            if (TMAuthenticateFlag.UNCHECK.equals(authenticateFlag)) {
                checkAbs.setCheckState(CheckStateEnum.Unchecked);
                checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
            } else if (TMAuthenticateFlag.CHECK.equals(authenticateFlag)) {
                checkAbs.setCheckState(CheckStateEnum.Checked);
                checkAbs.setCheckPurpose(CheckPurposeEnum.Deduct);
                checkAbs.setCheckWay(CheckWayEnum.Check);
                checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
            } else if (TMAuthenticateFlag.CHECKAUTHENTICATE.equals(authenticateFlag)) {
                checkAbs.setCheckState(CheckStateEnum.Checked);
                checkAbs.setCheckPurpose(CheckPurposeEnum.Deduct);
                checkAbs.setCheckWay(CheckWayEnum.Check);
                checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);
            } else if (TMAuthenticateFlag.SCANAUTHENTICATE.equals(authenticateFlag)) {
                checkAbs.setCheckState(CheckStateEnum.Checked);
                checkAbs.setCheckPurpose(CheckPurposeEnum.Deduct);
                checkAbs.setCheckWay(CheckWayEnum.Scan);
                checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);
            } else {
                // A null or unrecognised flag falls back to unchecked and unconfirmed, the same
                // result as UNCHECK.
                checkAbs.setCheckState(CheckStateEnum.Unchecked);
                checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
            }
        }
        // Set on every call, whichever branch above was taken.
        checkAbs.setIsAllowCheck(true);// 允许认证
    }

    /**
     * 批量反写处理
     * 
     * @param ctx
     * @param srcBillPKs
     * @param srcBillVOs
     * @param operState
     * @param relationInfos
     * @throws BOSException
     * @throws EASBizException
     */
    @Override
    protected void _batchReverseSave(Context ctx, IObjectPK[] srcBillPKs, CoreBillBaseCollection srcBillVOs,
            BOTBillOperStateEnum operState, BOTRelationCollection relationInfos)
            throws BOSException, EASBizException {

        String sql = "";
        String tableName = "T_TM_FullElectricInvoice";
        Connection conn = null;
        Statement stmt = null;
        try {
            conn = getConnection(ctx);
            stmt = conn.createStatement();

            // Each relation pairs a source invoice ID with a destination voucher ID; one update
            // per relation is queued and all of them are sent together by executeBatch.
            int size = relationInfos.size();
            for (int i = 0; i < size; i++) {
                String srcBillId = relationInfos.get(i).getSrcObjectID();
                String destBillId = relationInfos.get(i).getDestObjectID();

                if (BOTBillOperStateEnum.DELETE.equals(operState)) {
                    // Delete clears the voucher ID, type and number and resets the vouchered flag
                    // to 0.
                    sql = "update " + tableName + " set "
                            + " FOwnVoucherID=null,FOwnVoucherTypeID=null,FiVouchered=0,FOwnVoucherNumber=null"
                            + " where FID = '" + srcBillId + "'";
                } else if (BOTBillOperStateEnum.ADDNEW.equals(operState)
                        || BOTBillOperStateEnum.AUDIT.equals(operState)
                        || BOTBillOperStateEnum.EDIT.equals(operState)) {
                    // Add, audit and edit copy the id, type and number of the t_gl_voucher row
                    // whose ID is the destination, and set the vouchered flag to 1.
                    sql = "update " + tableName + " "
                            + " set (FOwnVoucherID,FOwnVoucherTypeID,FiVouchered,FOwnVoucherNumber)"
                            + "= "
                            + " (select t2.fid,t2.fvouchertypeid,1,t2.fnumber from t_gl_voucher t2 "
                            + "where t2.FID = '" + destBillId
                            + "') where  " + tableName + ".FID = '"
                            + srcBillId + "'";
                }

                stmt.addBatch(sql);
            }
            stmt.executeBatch();
        } catch (SQLException e) {
            logger.error(e);
            // SQL failures are logged and then rethrown as BOSException, so callers see the
            // failure.
            throw new BOSException(e);
        } finally {
            // Releases the statement and connection whether or not the batch succeeded.
            SQLUtils.cleanup(null, stmt, conn);
        }
    }

    /**
     * 保存发票，来自isFromCPBC的调用忽略权限校验
     */
    @Override
    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        FullElectricInvoiceInfo fullInfo = (FullElectricInvoiceInfo) model;

        // Defaults and totals must be filled before either save path runs, so innerSave comes
        // first.
        innerSave(ctx, fullInfo);

        // Any non-null value under isFromCPBC selects the save without permission check; the value
        // itself is never examined.
        if (ctx.get("isFromCPBC") != null) {
            return _saveIgnorePermission(ctx, model);
        } else {
            return super._save(ctx, fullInfo);
        }
    }

    /**
     * 内部处理保存
     * 
     * @param ctx
     * @param info
     * @throws EASBizException
     * @throws BOSException
     */
    private void innerSave(Context ctx, FullElectricInvoiceInfo info) throws EASBizException, BOSException {
        // A new invoice gets its ID here, before the framework save, using the full electric
        // invoice BOS type.
        if (info.getId() == null) {
        	info.setId(BOSUuid.create(PoolConstant.BOSTYPE_FULLELECTRICINVOICE));
        }
        if (info.getInvoiceStatus() == null) {
            info.setInvoiceStatus(TMFullElecInvoiceStatus.NORMAL);
        }

        // 单据编号
        if (StringUtils.isEmpty(info.getNumber())) {
            // Example: code 044001 and number 12345678 give 044001_12345678; a null code or number
            // appears as the text "null".
            info.setNumber(info.getInvoiceCode() + "_" + info.getInvoiceNo());
        }

        // 重新计算合计
        recalculateHead(info);

        // 标识红字
        if (info.getTotalAmount() != null && info.getTotalAmount().compareTo(BigDecimal.ZERO) < 0) {
            info.setType(true);
        } else {
            info.setType(false);
        }
    }

    /**
     * 重新计算合计值
     */
    private void recalculateHead(FullElectricInvoiceInfo info) {
        FullElectricInvoiceEntryCollection entries = info.getEntry();
        // With no entries the header totals are left as they were. getEntry must not return null
        // here.
        if (entries.size() == 0)
            return;

        BigDecimal invoiceAmount = BigDecimal.ZERO;
        BigDecimal taxAmtTotal = BigDecimal.ZERO;
        BigDecimal priceTaxAmtTotal = BigDecimal.ZERO;

        // Each running sum is rounded to 2 decimals half-even after every addition, and a null
        // line value counts as zero. Example: two lines of 0.005 each round to 0.00 at both steps,
        // so the total is 0.00, not 0.01.
        for (int idx = 0; idx < entries.size(); idx++) {
            FullElectricInvoiceEntryInfo entry = entries.get(idx);

            BigDecimal detailAmount = entry.getDetailAmount();
            BigDecimal taxAmt = entry.getTaxAmount();
            BigDecimal priceTax = entry.getAmount();

            invoiceAmount = invoiceAmount.add(detailAmount == null ? BigDecimal.ZERO : detailAmount).setScale(2,
                    BigDecimal.ROUND_HALF_EVEN);
            taxAmtTotal = taxAmtTotal.add(taxAmt == null ? BigDecimal.ZERO : taxAmt).setScale(2,
                    BigDecimal.ROUND_HALF_EVEN);
            priceTaxAmtTotal = priceTaxAmtTotal.add(priceTax == null ? BigDecimal.ZERO : priceTax).setScale(2,
                    BigDecimal.ROUND_HALF_EVEN);
        }
        // Detail amounts feed the invoice amount, tax amounts feed total tax, and line amounts
        // feed the total amount.
        info.setInvoiceAmount(invoiceAmount);
        info.setTotalTaxAmount(taxAmtTotal);
        info.setTotalAmount(priceTaxAmtTotal);
    }

    /**
     * 根据发票类型返回指定跳转界面，发票不存在时使用默认界面
     * 
     * @param ctx
     * @param id
     * @param srcObjVlue
     * @param uiStyle
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    @Override
    public String getAssignUipk4Entity(Context ctx, IObjectPK id, IObjectValue srcObjVlue, String uiStyle)
            throws BOSException, EASBizException {
        try {
            // Any exception from this lookup or the RIM calls is logged and falls through to the
            // parent's default UI.
            FullElectricInvoiceInfo info = getFullElectricInvoiceInfo(ctx, id);
            if (info != null) {
                String uiPk = null;
                // Special full electric invoices open the special list UI; every other type,
                // including null, opens the common list UI.
                if (TMInvoiceType.INVOICETYPE_FULL_ELEC_SPECIAL.equals(info.getInvoiceType())) {
                    uiPk = "com.dornemex.eas.tm.common.FullElecSpecInvoiceList";
                } else {
                    uiPk = "com.dornemex.eas.tm.common.FullElecComInvoiceList";
                }

                // When RIM is enabled, RIMUtil maps the chosen UI key to its RIM counterpart.
                if (RIMUtil.isOpenRIM(ctx)) {
                    uiPk = RIMUtil.getAssignUipk4RIM(ctx, uiPk);
                }
                return uiPk;
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        // Reached when the lookup threw or found no invoice.
        return super.getAssignUipk4Entity(ctx, id, srcObjVlue, uiStyle);

    }

}
