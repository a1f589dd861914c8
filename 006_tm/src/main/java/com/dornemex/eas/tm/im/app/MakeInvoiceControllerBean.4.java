package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IPwyLog;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceBizStatus;
import com.dornemex.eas.tm.im.InvoiceBookCollection;
import com.dornemex.eas.tm.im.InvoiceBookEntryCollection;
import com.dornemex.eas.tm.im.InvoiceBookEntryFactory;
import com.dornemex.eas.tm.im.InvoiceBookEntryInfo;
import com.dornemex.eas.tm.im.InvoiceBookEntryStatusEnum;
import com.dornemex.eas.tm.im.InvoiceBookFactory;
import com.dornemex.eas.tm.im.InvoiceBookInfo;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.PwyLogFactory;
import com.dornemex.eas.tm.im.PwyLogInfo;
import com.dornemex.eas.tm.im.PwyLogStatus;
import com.dornemex.eas.tm.im.RedMsgTypeEnum;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.RushRedReasonEnum;
import com.dornemex.eas.tm.im.common.writeback.WriteBackFacadeFactory;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Controller for make-invoice bills: cancelling an issued invoice, building a red invoice from a
 * blue one, and regenerating a red invoice with preset values.
 */
public class MakeInvoiceControllerBean extends AbstractMakeInvoiceControllerBean {
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceControllerBean");

    /**
     * Deletes every relation row that has this bill as its destination. Any failure is rethrown
     * carrying only its message.
     */
    private void reverseBotpRelation(Context ctx, ObjectUuidPK objectUuidPK) throws BOSException {
        String bostype = null;
        try {
            String pk = objectUuidPK.toString();
            bostype = new MakeInvoiceInfo().getBOSType().toString();
            String deleSQL = "delete from t_bot_relation where fdestentityid = ? and fdestobjectid = ?";
            DbUtil.execute(ctx, deleSQL, new Object[]{bostype, pk});
        } catch (Exception e) {
            throw new BOSException(e.getMessage());
        }
    }

    /**
     * Re-reads the log and marks it FINISH with the remark cleared. Throws IMException naming the
     * invoice number when the log row no longer exists.
     */
    private void updatePwyLog(Context ctx, PwyLogInfo pwyLog, MakeInvoiceInfo mkInvoice)
            throws BOSException, IMException {
        IPwyLog iPwyLog = PwyLogFactory.getLocalInstance(ctx);
        PwyLogInfo pwyLogDB = iPwyLog.getValue(new ObjectUuidPK(pwyLog.getId().toString()));
        if (null != pwyLogDB) {
            pwyLogDB.setStatus(PwyLogStatus.FINISH);
            pwyLogDB.setRemark(null);
            logger.info("票无忧日志" + PwyLogInfo.toString(pwyLog));
            pwyLog.setUpdateTime(Calendar.getInstance().getTime());
            iPwyLog.update(new ObjectUuidPK(pwyLogDB.getId().toString()), pwyLogDB);
        } else {
            throw new IMException(IMException.ERRORMSG, new Object[]{
                    IMUtils.getIMResource(ctx, "INVOICE_NOTFOUND_LOG", mkInvoice.getNumber())});
        }
    }

    /**
     * Only the first book whose type code matches and whose number range contains the invoice
     * number is used. With no match, nothing is recorded and no error is raised.
     */
    private void addInvoiceBookEntry(Context ctx, MakeInvoiceInfo invoiceInfo)
            throws BOSException, EASBizException {
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("typeCode", invoiceInfo.getInvoiceNumber()));
        filter.getFilterItems().add(new FilterItemInfo("startNumber", invoiceInfo.getInvoiceNo(),
                CompareType.LESS_EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("endNumber", invoiceInfo.getInvoiceNo(),
                CompareType.GREATER_EQUALS));
        view.setFilter(filter);

        InvoiceBookCollection bookCol = InvoiceBookFactory.getLocalInstance(ctx)
                .getInvoiceBookCollection(view);

        if (bookCol.size() > 0) {

            InvoiceBookInfo invoiceBook = bookCol.get(0);

            // Moves one invoice from usable to used, e.g. 10/5 becomes 9/6. Only these two fields
            // are written.
            invoiceBook.setUsableCount(invoiceBook.getUsableCount() - 1);
            invoiceBook.setUsedCount(invoiceBook.getUsedCount() + 1);
            SelectorItemCollection selector = new SelectorItemCollection();
            selector.add("usableCount");
            selector.add("usedCount");
            InvoiceBookFactory.getLocalInstance(ctx).updatePartial(invoiceBook, selector);

            InvoiceBookEntryInfo bookEntry = new InvoiceBookEntryInfo();
            bookEntry.setStatus(InvoiceBookEntryStatusEnum.USED);
            bookEntry.setInvoiceNumber(invoiceInfo.getInvoiceNo());
            bookEntry.setDrawDate(Calendar.getInstance().getTime());
            bookEntry.setDrawer(ContextUtil.getCurrentUserInfo(ctx));
            bookEntry.setInvoiceBook(invoiceBook);
            InvoiceBookEntryFactory.getLocalInstance(ctx).save(bookEntry);
        }
    }

    /**
     * For a red invoice, clears the blue bill's FIsRedVoicedBill flag unless another related red
     * bill still has an active status. Returns at once for blue invoices.
     */
    private void redInvoiceCancel(Context ctx, MakeInvoiceInfo mkInvoice)
            throws BOSException {
        if (!mkInvoice.isIsRedVoice()) {
            return;
        }

        String blueBillId = mkInvoice.getRedBillId();

        String redIdSql = "select fdestobjectid as redInvoiceId from T_BOT_Relation where fsrcobjectid = ? and FDESTENTITYID = ?";

        boolean hasOtherRedBill = false;

        // Relation rows from the blue bill to bills of the same type string that _red uses when it
        // creates new ids.
        IRowSet rs1 = DbUtil.executeQuery(ctx, redIdSql, new Object[]{blueBillId, "412A6F98"});

        Set<String> redInvoiceIdSet = new HashSet();
        try {
            while (rs1.next()) {
                redInvoiceIdSet.add(rs1.getString("redInvoiceId"));
            }
            // With no relation rows the count query is skipped and the flag is cleared.
            if (redInvoiceIdSet.size() > 0) {

                Set<String> statusSet = new HashSet();

                // Only bills whose FStatus is one of these four values keep the blue bill flagged.
                statusSet.add("1");
                statusSet.add("2");
                statusSet.add("3");
                statusSet.add("4");

                String redCountSql = "select count(*) as count from t_im_makeinvoice where FStatus in " + IMUtils.getInStringFromSet(statusSet) + " and fid in " + IMUtils.getInStringFromSet(redInvoiceIdSet);

                IRowSet rs2 = DbUtil.executeQuery(ctx, redCountSql);

                if (rs2.next()) {
                    int count = rs2.getInt("count");
                    if (count > 0) {
                        hasOtherRedBill = true;
                    }

                }

            }
        } catch (Exception e) {
            // Any query or row-set failure is rethrown wrapped, and the flag is left unchanged.
            throw new BOSException(e);
        }

        if (!hasOtherRedBill) {
            StringBuffer sb = new StringBuffer();
            sb.append(" update T_IM_MakeInvoice set FIsRedVoicedBill = 0 where fid = ?");

            DbUtil.execute(ctx, sb.toString(), new Object[]{blueBillId});
        }
    }

    /**
     * The order matters: check, save as DELETED, invalidate the book entry, update the blue bill's
     * flag, write back "cancel", then write back red fields for red invoices.
     */
    @Override
    protected void _afterCancelInvoice(Context ctx, IObjectPK pk)
            throws BOSException, EASBizException {
        MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(pk, getSelectors());

        // Runs before any field is changed or saved.
        checkBeforeCancel(ctx, mkInvoice);
        mkInvoice.setStatus(InvoiceBillStatus.DELETED);
        mkInvoice.setIsDelete(true);
        UserInfo currentUserInfo = ContextUtil.getCurrentUserInfo(ctx);
        mkInvoice.setDeleteUser(currentUserInfo);
        mkInvoice.setDeleteDate(new Date());
        // Saved before redInvoiceCancel, so its status query reads this bill's new DELETED status.
        super._update(ctx, pk, mkInvoice);

        updateInvoiceBook(ctx, mkInvoice.getInvoiceNumber(), mkInvoice.getInvoiceNo());

        redInvoiceCancel(ctx, mkInvoice);

        WriteBackFacadeFactory.getLocalInstance(ctx).dispose("cancel", mkInvoice);

        if (mkInvoice.isIsRedVoice())
            writeBackRedFields(ctx, mkInvoice, false);
    }

    /**
     * Marks this invoice number's book entry INVALID with the cancel reason. It uses the first
     * book with the type code, and the entry must lie in that book's number range. Nothing happens
     * when either is absent.
     */
    private void updateInvoiceBook(Context ctx, String invoiceNumber, String invoiceNo)
            throws BOSException, EASBizException {
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("typeCode", invoiceNumber));
        view.setFilter(filter);

        InvoiceBookCollection bookCol = InvoiceBookFactory.getLocalInstance(ctx)
                .getInvoiceBookCollection(view);
        if (bookCol.size() > 0) {
            InvoiceBookInfo invoiceBook = bookCol.get(0);
            String bookId = invoiceBook.getId().toString();

            view = new EntityViewInfo();
            filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("invoiceNumber", invoiceNo));
            filter.getFilterItems().add(new FilterItemInfo("invoiceBook.id", bookId));
            filter.getFilterItems().add(new FilterItemInfo("invoiceBook.startNumber", invoiceNo,
                    CompareType.LESS_EQUALS));
            filter.getFilterItems().add(new FilterItemInfo("invoiceBook.endNumber", invoiceNo,
                    CompareType.GREATER_EQUALS));
            view.setFilter(filter);
            InvoiceBookEntryCollection bookEntryCol = InvoiceBookEntryFactory.getLocalInstance(ctx)
                    .getInvoiceBookEntryCollection(view);
            if (bookEntryCol.size() > 0) {
                InvoiceBookEntryInfo bookEntry = bookEntryCol.get(0);
                bookEntry.setStatus(InvoiceBookEntryStatusEnum.INVALID);
                bookEntry.setInvalidDate(Calendar.getInstance().getTime());
                bookEntry.setInvalidPerson(ContextUtil.getCurrentUserInfo(ctx));
                bookEntry.setReason(IMUtils.getIMResource(ctx, "CANCELREASON1"));
                InvoiceBookEntryFactory.getLocalInstance(ctx)
                        .update(new ObjectUuidPK(bookEntry.getId().toString()), bookEntry);
            }
        }
    }

    /**
     * Builds a red copy of blue bill billID without saving it. Amounts are negated and the blue
     * invoice code, number and dates move into the blue fields.
     */
    @Override
    protected IObjectValue _red(Context ctx, String billID)
            throws BOSException, EASBizException {
        MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(billID), getSelectors());

        // The check is skipped only when the context entry isBatchRed is exactly "1".
        if ((ctx.get("isBatchRed") == null) || (!"1".equals(ctx.get("isBatchRed")))) {
            checkBeforeRed(ctx, mkInvoice);
        }

        mkInvoice.remove("");

        String redInvoiceID = null;
        String redInvoiceNumber = null;
        String redVoiceNumber = null;
        String redInvoiceStatus = null;
        String redMsgType = null;
        String rushRedReason = null;
        Map param;

        // The parameter map is removed after reading, so a later _red on the same context does not
        // reuse it.
        if (ctx.get("redInvoiceParam") != null) {
            param = (Map) ctx.get("redInvoiceParam");
            redInvoiceID = (String) param.get("redInvoiceID");
            redInvoiceNumber = (String) param.get("redInvoiceNumber");
            redVoiceNumber = (String) param.get("redVoiceNumber");
            redInvoiceStatus = (String) param.get("redInvoiceStatus");
            redMsgType = (String) param.get("redMsgType");
            rushRedReason = (String) param.get("rushRedReason");
            ctx.remove("redInvoiceParam");
        }

        mkInvoice.setApplicateDate(Calendar.getInstance().getTime());
        mkInvoice.setBizDate(Calendar.getInstance().getTime());
        mkInvoice.setApplicant(ContextUtil.getCurrentUserInfo(ctx));

        // Must run while the bill still carries the blue bill's id, because it looks up existing
        // red invoices by that id; the id is replaced just below.
        combinRedBillEntry(ctx, mkInvoice);

        if (!StringUtils.isEmpty(redInvoiceID))
            mkInvoice.setId(BOSUuid.read(redInvoiceID));
        else {
            mkInvoice.setId(BOSUuid.create("412A6F98"));
        }
        MakeInvoiceEntryCollection entries = mkInvoice.getEntries();

        // Each entry records its source entry id and loses its own id, so saving creates new rows,
        // e.g. priceTax 100.00 becomes -100.00.
        for (int idx = 0; idx < entries.size(); idx++) {
            MakeInvoiceEntryInfo entry = entries.get(idx);
            entry.setSourceBillEntryId(entry.getId().toString());
            entry.setId(null);

            // The parent reference is a bare object holding only the new red id.
            MakeInvoiceInfo newMakeInvoice = new MakeInvoiceInfo();
            newMakeInvoice.setId(mkInvoice.getId());
            entry.setMakeInvoice(newMakeInvoice);

            // Quantity, discount and deduct amounts may be null and stay null. No-tax amount, tax
            // and price-tax are negated without a check, so they must be set.
            if (entry.getQuantity() != null)
                entry.setQuantity(entry.getQuantity().negate());
            entry.setNoTaxAmt(entry.getNoTaxAmt().negate());
            entry.setTaxAmt(entry.getTaxAmt().negate());
            entry.setPriceTax(entry.getPriceTax().negate());
            if (entry.getDiscountAmt() != null)
                entry.setDiscountAmt(entry.getDiscountAmt().negate());
            if (entry.getDeductAmt() != null) {
                entry.setDeductAmt(entry.getDeductAmt().negate());
            }
        }
        // Links the red bill to its blue bill; redInvoiceCancel reads this on cancel.
        mkInvoice.setRedBillId(billID);

        if (!StringUtils.isEmpty(redVoiceNumber)) {
            mkInvoice.setRedVoiceNumber(redVoiceNumber);
        }

        if (!StringUtils.isEmpty(redInvoiceStatus)) {
            mkInvoice.setStatus(InvoiceBillStatus.getEnum(redInvoiceStatus));

        } else {
            mkInvoice.setStatus(InvoiceBillStatus.TEMPSTROE);
        }

        // A red message type is kept only for vehicle invoices; otherwise it is cleared.
        if ((!StringUtils.isEmpty(redMsgType)) && (mkInvoice.isIsVehicle())) {
            mkInvoice.setRedMsgType(RedMsgTypeEnum.getEnum(redMsgType));

        } else {
            mkInvoice.setRedMsgType(null);
        }

        // Blue type and date are copied before the invoice number and date are cleared below.
        mkInvoice.setBlueInvoiceType(mkInvoice.getInvoiceType());

        mkInvoice.setBlueInvoiceDate(mkInvoice.getInvoiceDate());

        // The literal string "null" counts as no reason. An existing reason is kept, and
        // MakeInvWrong is used only when none is set.
        if ((StringUtils.isEmpty(rushRedReason)) || ("null".equals(rushRedReason))) {
            if (mkInvoice.getRushRedReason() == null)
                mkInvoice.setRushRedReason(RushRedReasonEnum.MakeInvWrong);
        } else {
            mkInvoice.setRushRedReason(RushRedReasonEnum.getEnum(rushRedReason));
        }
        mkInvoice.setBizStatus(InvoiceBizStatus.NULL);

        mkInvoice.setBlueVoiceCode(mkInvoice.getInvoiceNumber());
        mkInvoice.setBlueVoiceNum(mkInvoice.getInvoiceNo());

        mkInvoice.setInvoiceNo(null);
        mkInvoice.setInvoiceNumber(null);
        mkInvoice.setInvoiceDate(null);

        mkInvoice.put("makeInvoiceType", null);

        mkInvoice.setSrcSystem(InvoiceSrcSystem.REDINVOICE);
        mkInvoice.setIsPrint(false);
        mkInvoice.setApplicant(ContextUtil.getCurrentUserInfo(ctx));
        mkInvoice.setCreator(ContextUtil.getCurrentUserInfo(ctx));
        Timestamp createtime = getTime();
        mkInvoice.setCreateTime(createtime);
        mkInvoice.setFiVouchered(false);
        mkInvoice.setIsRedVoice(true);
        mkInvoice.setIsRedVoicedBill(false);

        mkInvoice.setAuditor(null);
        mkInvoice.setAuditTime(null);
        mkInvoice.setLastUpdateUser(null);
        mkInvoice.setLastUpdateTime(null);

        mkInvoice.setDrawer(null);
        mkInvoice.setPayee(null);
        mkInvoice.setChecker(null);

        mkInvoice.setDrawertxt(null);
        mkInvoice.setPayeetxt(null);
        mkInvoice.setChecktxt(null);

        mkInvoice.setSnapShotUrl(null);
        mkInvoice.setIsDelete(false);

        mkInvoice.setPlateNo(null);
        mkInvoice.setExtensionNo(null);
        mkInvoice.setInvoiceUrl(null);
        // The number comes from the parameter, else from the coding rule of the company (or the
        // current FI unit when company or its id is missing), else "red_" plus the blue number,
        // e.g. "red_MI001".
        if (!StringUtils.isEmpty(redInvoiceNumber)) {
            mkInvoice.setNumber(redInvoiceNumber);
        } else {
            String redNumber = "red_" + mkInvoice.getNumber();

            String strCompanyID = mkInvoice.getCompany() != null ? mkInvoice.getCompany()
                    .getId() != null ? mkInvoice.getCompany().getId().toString()
                    : ContextUtil.getCurrentFIUnit(ctx).getId().toString()
                    : ContextUtil.getCurrentFIUnit(ctx).getId().toString();
            ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
            CodingRuleInfo ruleInfo = iCodingRuleManager.getCodingRule(mkInvoice, strCompanyID);
            if (ruleInfo != null) {
                redNumber = getNumer(ctx, mkInvoice);
            }

            mkInvoice.setNumber(redNumber);
        }

        if (checkIsPreMakeInvoice(ctx, billID)) {
            mkInvoice.setIsRedBlueSourceBill(true);
        }

        doRedBillRemork(ctx, mkInvoice);

        return mkInvoice;
    }

    /**
     * The parameters travel through the context because _red takes none. The result is saved under
     * the red id, then read back with the full selectors.
     */
    @Override
    protected IObjectValue _reGenRedInvoice(Context ctx, String blueBillID, Map param)
            throws BOSException, EASBizException {
        ctx.put("redInvoiceParam", param);
        MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) _red(ctx, blueBillID);

        IObjectPK pk = new ObjectUuidPK(mkInvoice.getId());

        _update(ctx, pk, mkInvoice);

        return _getValue(ctx, pk, IMSelectorFactory.getMakeInvoiceSelectors());
    }

    private void combinRedBillEntry(Context ctx, MakeInvoiceInfo invoice)
            throws EASBizException, BOSException {
        try {
            MakeInvoiceCollection redColl = getRedInvoicesByRed(ctx, invoice.getId().toString());

            Map<String, BigDecimal> unRedNoTaxAmt = new HashMap();
            unRedNoTaxAmt = calUnRedNoTaxAmt(invoice, redColl);

            MakeInvoiceEntryCollection entrys = null;
            entrys = invoice.getEntries();
            MakeInvoiceEntryCollection tempEntrys = null;
            // The loop reads from this copy while the original list is cleared and refilled, so
            // the clone must be taken before clear().
            tempEntrys = (MakeInvoiceEntryCollection) entrys.clone();

            entrys.clear();

            int seq = 0;
            for (int j = 0; j < tempEntrys.size(); j++) {
                MakeInvoiceEntryInfo tempEntry = tempEntrys.get(j);
                // A null or zero un-red amount means the row is already fully reversed, so it is
                // dropped from the red invoice.
                if ((tempEntry.getUnRedPriceTax() == null) || (BigDecimal.ZERO.compareTo(tempEntry.getUnRedPriceTax()) == 0)) {
                    continue;
                }
                // When the un-red amount equals the full price-tax, the row is flagged and keeps
                // its no-tax amount; otherwise the computed un-red no-tax amount is used, if there
                // is one.
                if ((tempEntry.getUnRedPriceTax() != null) && (tempEntry.getUnRedPriceTax().compareTo(tempEntry.getPriceTax() == null ? BigDecimal.ZERO : tempEntry.getPriceTax()) == 0)) {
                    tempEntry.put("priceTaxSame", Boolean.valueOf(true));
                } else if ((unRedNoTaxAmt.size() > 0) && (unRedNoTaxAmt.containsKey(tempEntry.getId().toString()))) {
                    tempEntry.setNoTaxAmt(unRedNoTaxAmt.get(tempEntry.getId().toString()));
                }
                // Kept rows are renumbered from 0 with no gaps, e.g. keeping rows 0 and 2 gives
                // seq 0 and 1.
                tempEntry.setSeq(seq);
                tempEntry.setBillRowType(RowType.NORMAL_ROW);
                tempEntry.setQuantity(tempEntry.getUnRedQty());

                tempEntry.setPriceTax(tempEntry.getUnRedPriceTax());
                tempEntry.setUnRedPriceTax(null);
                tempEntry.setUnRedQty(null);

                tempEntry.setRedPriceTax(null);
                tempEntry.setRedQty(null);
                entrys.add(tempEntry);

                seq++;
            }

            // Runs after the entry list is rebuilt, so it sees only the kept rows.
            calInvoiceFields(invoice);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
