package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceBizStatus;
import com.dornemex.eas.tm.im.InvoiceCombinRuleFactory;
import com.dornemex.eas.tm.im.InvoiceCombinRuleInfo;
import com.dornemex.eas.tm.im.InvoiceCombinRuleType;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.writeback.app.handler.InvoiceReq2SaleOrderDisposerAdapter;
import com.dornemex.eas.tm.im.inv.IInvoiceDetail;
import com.dornemex.eas.tm.im.inv.InvoiceDetailFactory;
import com.dornemex.eas.tm.im.inv.InvoiceDetailInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MakeInvoiceControllerBean extends AbstractMakeInvoiceControllerBean {

    @Override
    protected IObjectValue _combin(Context ctx, String[] billIDs)
            throws BOSException, EASBizException {
        // Merges the given bills into one new invoice built from the current user's combine rule.
        // Prices are recalculated last because summing changes the totals they derive from.
        MakeInvoiceCollection mkInvoiceCol = getCollectionByIds(ctx, billIDs);
        UserInfo user = ContextUtil.getCurrentUserInfo(ctx);
        InvoiceCombinRuleInfo rule = (InvoiceCombinRuleInfo) InvoiceCombinRuleFactory
                .getLocalInstance(ctx).getRuleByCreator(
                        user.getId().toString());
        InvoiceCombinRuleType type = rule.getType();

        // 1、获取新的合并后的头信息
        MakeInvoiceInfo mkInvoice = getInvoiceHeader(mkInvoiceCol, rule);
        // 2、获取分录信息
        MakeInvoiceEntryCollection entryCol = getEntrys(mkInvoiceCol);

        // 3、合并分录行信息
        Map entryMap = getCombinMap(entryCol, type);
        // 4.添加合并后的分录信息
        setCombinEntrys(mkInvoice, entryMap);
        // 5、重新计算单价和折扣率
        int pricePrecision = getPricePrecision(ctx, mkInvoice.getCompany().getId().toString());
        calcPriceAndDiscountRate(mkInvoice.getEntries(), pricePrecision);
        return mkInvoice;
    }

    private MakeInvoiceInfo getInvoiceHeader(
            MakeInvoiceCollection mkInvoiceCol, InvoiceCombinRuleInfo rule)
            throws BOSException {
        // Header fields come only from the first bill; the collection must hold at least one bill.
        MakeInvoiceInfo mkInvoice = this.cloneMakeInvoiceInfo(mkInvoiceCol
                .get(0));
        mkInvoice.setBizStatus(InvoiceBizStatus.AFTER_COMBIN);
        // 确定是否为清单
        mkInvoice.setIsList(rule.isIsList());
        return mkInvoice;
    }

    private MakeInvoiceEntryCollection getEntrys(
            MakeInvoiceCollection mkInvoiceCol) {
        MakeInvoiceEntryCollection entryCol = new MakeInvoiceEntryCollection();
        for (int idx = 0; idx < mkInvoiceCol.size(); idx++) {
            entryCol.addCollection(mkInvoiceCol.get(idx).getEntries());
        }
        return entryCol;
    }

    private Map getCombinMap(MakeInvoiceEntryCollection entryCol,
                             InvoiceCombinRuleType type) {
        Map entryMap = new HashMap();
        for (int idx = 0; idx < entryCol.size(); idx++) {
            MakeInvoiceEntryInfo entry = entryCol.get(idx);
            // The running index across all bills' entries is the fallback key, so a rule type
            // outside NSM, NSMP and NSMPD gives every entry a unique key and nothing is merged.
            String key = getEntryKey(entry, type, "" + idx);
            if (entryMap.containsKey(key)) {
                MakeInvoiceEntryInfo entryExist = (MakeInvoiceEntryInfo) entryMap
                        .get(key);
                sumEntryTotal(entryExist, entry);
            } else {
                // The first entry for a key becomes the merged row and is modified in place. Its
                // id is cleared so it is stored as a new entry. Later matches are added into it.
                entry.setId(null);
                entryMap.put(key, entry);
            }
        }
        return entryMap;
    }

    private void setCombinEntrys(MakeInvoiceInfo mkInvoice, Map entryMap) {
        Set keySet = entryMap.keySet();
        // HashMap iteration order decides the entry order, which need not follow the source bills.
        for (Iterator it = keySet.iterator(); it.hasNext();) {
            mkInvoice.getEntries().add(
                    (MakeInvoiceEntryInfo) entryMap.get(it.next()));
        }
    }

    /*
     * 用合并后的金额、价税合计和数量重新计算不含税单价、单价和折扣率
     *
     * @param entries
     */
    private void calcPriceAndDiscountRate(MakeInvoiceEntryCollection entries,
                                          int pricePrecision) {
        int size = entries.size();
        for (int idx = 0; idx < size; idx++) {
            MakeInvoiceEntryInfo entry = entries.get(idx);
            if (entry.getQuantity() != null)
                if (entry.getQuantity().compareTo(BigDecimal.ZERO) > 0) {
                    // Unit prices are recomputed from the summed totals, e.g. noTaxAmt 100 + 50 =
                    // 150 over quantity 1 + 2 = 3 at precision 2 gives 50.00. A null or
                    // non-positive quantity leaves the first entry's prices unchanged.
                    entry.setNoTaxPrice(entry.getNoTaxAmt().divide(
                            entry.getQuantity(), pricePrecision,
                            BigDecimal.ROUND_HALF_EVEN));
                    entry.setPrice(entry.getPriceTax().divide(
                            entry.getQuantity(), pricePrecision,
                            BigDecimal.ROUND_HALF_EVEN));
                }
            if (entry.getDiscountAmt() != null) {
                // The rate is discount over amount without tax at two decimals, e.g. 15 / 150 =
                // 0.10.
                entry.setDiscountRate(entry.getDiscountAmt().divide(
                        entry.getNoTaxAmt(), 2, BigDecimal.ROUND_HALF_EVEN));
            }
        }
    }

    private String getEntryKey(MakeInvoiceEntryInfo entry,
                               InvoiceCombinRuleType type, String defaultKey) {
        // 获取合并规则对应的键值，默认为传入的键值
        String key = defaultKey;
        String entryNameId = entry.getEntryName().getId().toString();
        // Null specs and unit count as empty strings, so entries lacking them group together.
        String specs = entry.getSpecs() == null ? "" : entry.getSpecs();
        String measureUnitId = entry.getMeasureUnit() == null ? "" : entry
                .getMeasureUnit().getId().toString();
        // BigDecimal.toString keeps scale, so 10.0 and 10.00 give different keys and are not
        // merged.
        String price = entry.getPrice().toString();
        // A null rate is keyed as "0" and so groups only with a rate whose text is exactly "0",
        // not "0.00".
        String discountRate = entry.getDiscountRate() == null ? "0" : entry
                .getDiscountRate().toString();
        if (InvoiceCombinRuleType.NSM.equals(type))
            key = concat(entryNameId, specs, measureUnitId);
        else if (InvoiceCombinRuleType.NSMP.equals(type))
            key = concat(entryNameId, specs, measureUnitId, price);
        else if (InvoiceCombinRuleType.NSMPD.equals(type))
            key = concat(entryNameId, specs, measureUnitId, price, discountRate);
        return key;
    }

    /**
     * 用下划线连接字符串
     */
    private String concat(String... str) {
        // Null parts become empty strings; no arguments gives an empty string.
        String PREFIX = "_";
        StringBuffer sb = new StringBuffer();
        if (str.length > 0) {
            int len = str.length;
            for (int idx = 0; idx < len; idx++) {
                sb.append(str[idx] == null ? "" : str[idx]);
                if (idx < len - 1)
                    sb.append(PREFIX);
            }
        }
        return sb.toString();
    }

    private void sumEntryTotal(MakeInvoiceEntryInfo destEntry,
                               MakeInvoiceEntryInfo srcEntry) {
        // Amounts and quantity are added directly, but a null discount counts as zero, so the
        // merged discount is never null.
        destEntry.setNoTaxAmt(destEntry.getNoTaxAmt().add(srcEntry.getNoTaxAmt()));
        destEntry.setTaxAmt(destEntry.getTaxAmt().add(srcEntry.getTaxAmt()));
        destEntry.setPriceTax(destEntry.getPriceTax().add(srcEntry.getPriceTax()));
        destEntry.setQuantity(destEntry.getQuantity().add(srcEntry.getQuantity()));
        BigDecimal discountAmtExist = destEntry.getDiscountAmt() == null ? BigDecimal.ZERO
                : destEntry.getDiscountAmt();
        BigDecimal discountAmt = srcEntry.getDiscountAmt() == null ? BigDecimal.ZERO
                : srcEntry.getDiscountAmt();

        destEntry.setDiscountAmt(discountAmtExist.add(discountAmt));
    }


    @Override
    protected void _split(Context ctx, IObjectPK pk, IObjectValue model)
            throws BOSException, EASBizException {
    }

    @Override
    protected void _audit(Context ctx, IObjectPK pk, IObjectValue model)
            throws BOSException, EASBizException {

        MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx)
                .getMakeInvoiceInfo(pk, getSelectors());
        // All checks run before anything is changed, so a failed check leaves the bill untouched.
        checkBeforeAudit(ctx, mkInvoice);// 审核前检查
        checkOverLimitRowAmt(ctx, mkInvoice);// 单张超限判断
        checkAmtOver(ctx, mkInvoice.getId().toString());// 累计超限判断
        mkInvoice.setStatus(InvoiceBillStatus.AUDITED);
        mkInvoice.setAuditor(ContextUtil.getCurrentUserInfo(ctx));
        mkInvoice.setAuditTime(new Timestamp(System.currentTimeMillis()));
        //审核时同步一下当前的分类编码
        MakeInvoiceEntryCollection entryCol = mkInvoice.getEntries();
        for (int i = 0; i < entryCol.size(); i++) {
            MakeInvoiceEntryInfo entry = entryCol.get(i);
            // Only entries without a tax classification code take the merge code from their entry
            // name; existing codes are kept.
            if(entry.getTaxClassificationCode() == null && entry.getEntryName()!=null && entry.getEntryName().getTaxClassificationCode() !=null){
                entry.setTaxClassificationCode(entry.getEntryName().getTaxClassificationCode().getMergeCode());
            }
        }
        this.setBizYearMonthNull(mkInvoice);
        super._update(ctx, pk, mkInvoice);
        // Runs after the audit save and may save a second time.
        setBillUsers(ctx, mkInvoice);
    }

    @Override
    protected IObjectPK _audit(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
        IObjectPK pk = new ObjectUuidPK(mkInvoice.getId().toString());
        // The model is not used beyond its id; the pk overload reloads the bill.
        _audit(ctx, pk, null);
        return pk;
    }

    /**
     * Fills payee, drawer and checker text from the company setting only where the invoice field
     * is empty and the setting has a value, and saves only if one of them changed.
     */
    private void setBillUsers(Context ctx, MakeInvoiceInfo mkInvoice) throws EASBizException, BOSException {
        if (mkInvoice.getCompany() == null)
            return;
        String companyOrgId = mkInvoice.getCompany().getId().toString();
        OPTypeEnum opType = OPTypeEnum.MakeInvoice;
        String invoiceId = mkInvoice.getId().toString();
        PwySettingInfo settingInfo = PwySettingFactory.getLocalInstance(ctx).getCollectionByCompany(
                companyOrgId, opType, invoiceId, null);
        if (settingInfo != null) {
            boolean needUpdate = false;
            if (settingInfo.getPwyeetxt() != null && StringUtils.isEmpty(mkInvoice.getPayeetxt())) {
                mkInvoice.setPayeetxt(settingInfo.getPwyeetxt());
                needUpdate = true;
            }
            if (settingInfo.getDrawertxt() != null && StringUtils.isEmpty(mkInvoice.getDrawertxt())) {
                mkInvoice.setDrawertxt(settingInfo.getDrawertxt());
                needUpdate = true;
            }
            if (settingInfo.getCheckertxt() != null && StringUtils.isEmpty(mkInvoice.getChecktxt())) {
                mkInvoice.setChecktxt(settingInfo.getCheckertxt());
                needUpdate = true;
            }
            if (needUpdate) {
                IObjectPK pk = new ObjectUuidPK(mkInvoice.getId().toString());
                this.setBizYearMonthNull(mkInvoice);
                super._update(ctx, pk, mkInvoice);
            }
        }
    }


    @Override
    protected void _unaudit(Context ctx, IObjectPK pk, IObjectValue model)
            throws BOSException, EASBizException {
        MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx)
                .getMakeInvoiceInfo(pk, getSelectors());
        checkBeforeUnAudit(ctx, mkInvoice);// 反审核前检查
        // Unaudit returns the bill to TEMPSTROE and clears auditor and audit time.
        mkInvoice.setStatus(InvoiceBillStatus.TEMPSTROE);
        mkInvoice.setAuditor(null);
        mkInvoice.setAuditTime(null);
        this.setBizYearMonthNull(mkInvoice);
        super._update(ctx, pk, mkInvoice);
    }

    @Override
    protected IObjectPK _unaudit(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
        IObjectPK pk = new ObjectUuidPK(mkInvoice.getId().toString());
        _unaudit(ctx, pk, null);
        return pk;
    }

    @Override
    protected void _checkBeforeCombin(Context ctx, String[] billIDs)
            throws BOSException, EASBizException {
        MakeInvoiceCollection mkInvoiceCol = getCollectionByIds(ctx, billIDs);
        this.checkBeforeCombin(ctx, mkInvoiceCol);
    }

    @Override
    protected void _checkBeforeSplit(Context ctx, String billID)
            throws BOSException, EASBizException {
        MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx)
                .getMakeInvoiceInfo(new ObjectUuidPK(billID), getSelectors());
        this.checkBeforeSplit(ctx, mkInvoice);
    }

    @Override
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException,
            EASBizException {
        // Deleting a null or missing pk is a silent no-op.
        if (pk == null || !this._exists(ctx, pk)) {

            return;
        }
        MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx)
                .getMakeInvoiceInfo(pk, getSelectors());
        // 1.删除前检查并处理关联数据
        checkBeforeDelete(ctx, mkInvoice);
        // beforeDelete reads this invoice's rows in t_im_makeinvoicerelation and T_BOT_Relation,
        // so it has to run ahead of the relation clean-up calls below.
        this.beforeDelete(ctx, mkInvoice);
        this.reverseBotpRelation(ctx, new ObjectUuidPK(pk.toString()));
        this.deleteRelation(ctx, new String[]{pk.toString()});// 删除中间表数据
        this.handleInvoiceDetail(ctx, mkInvoice);
        this.recycleNumber(ctx, pk, mkInvoice);

        // 2.删除业务单据相关的专用数据
        this.deleteSpecDataByBizBill(ctx, mkInvoice);

        // 3.删除单据
        super._delete(ctx, pk);
        // 4.如果是红票，回写红冲相关字段
        if (mkInvoice.isIsRedVoice()) {
            // Red-field write-back runs after the bill row is removed, with false for this delete
            // case.
            this.writeBackRedFields(ctx, mkInvoice, false);
        }
    }

    private void handleInvoiceDetail(Context ctx, MakeInvoiceInfo mkInvoice)
            throws BOSException, EASBizException {
        String detailBostype = new InvoiceDetailInfo().getBOSType().toString();
        String selectSql = "select FDESTOBJECTID from t_bot_relation where fdestentityid = ? and fsrcobjectid = ?";
        IRowSet rowSet = DbUtil.executeQuery(ctx, selectSql, new Object[]{
                detailBostype, mkInvoice.getId().toString()});
        try {
            // Only the first related invoice detail is handled.
            if (rowSet.next()) {
                String invoiceDetailId = rowSet.getString(1);

                IInvoiceDetail iInvoiceDetail = InvoiceDetailFactory
                        .getLocalInstance(ctx);
                InvoiceDetailInfo detailInfo = iInvoiceDetail
                        .getInvoiceDetailInfo(new ObjectUuidPK(invoiceDetailId));
                // A detail already synced with the tax plate and not imported from EXCEL is kept
                // and only marked with status '1'. Otherwise the detail and its relation rows are
                // deleted.
                if (detailInfo != null
                        && detailInfo.isIsTaxPlateSync()
                        && mkInvoice.getSrcSystem() != InvoiceSrcSystem.EXCEL) {
                    // 已与税盘同步且不是从EXCEL导入的，开票明细仅设置开票标志为已导入
                    String updateSql = "update T_IM_InvoiceDetail set FStatus='1' where FID=?";
                    DbUtil.execute(ctx, updateSql, new Object[]{invoiceDetailId});
                } else {
                    // 否则删除开票明细数据及其关联关系
                    String deleteBotpSql = "delete from t_bot_relation where fdestentityid = ? and fsrcobjectid = ?";
                    DbUtil.execute(ctx, deleteBotpSql, new Object[]{
                            detailBostype, mkInvoice.getId().toString()});
                    String deleteSQL = "delete from T_IM_InvoiceDetail where FID=?";
                    DbUtil.execute(ctx, deleteSQL, new Object[]{invoiceDetailId});
                }
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        } finally {
            SQLUtils.cleanup(rowSet, null, null);
        }
    }

    private void beforeDelete(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException {
        try {
            String selectSQL = "select fbizbillid from t_im_makeinvoicerelation where finvoicebillid in"
                    + IMUtils.getInStringFromArray(new String[]{mkInvoice.getId().toString()});
            Set<String> idSet = new HashSet<String>();
            IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
            while (rs.next()) {
                String bizBillID = rs.getString("fbizbillid");
                idSet.add(bizBillID);
            }
            if (mkInvoice.isIsRedVoice()) {
                String selectSQL2 = "select fsrcobjectid from T_BOT_Relation where fdestobjectid in"
                        + IMUtils.getInStringFromArray(new String[]{mkInvoice.getId().toString()});
                IRowSet rs2 = DbUtil.executeQuery(ctx, selectSQL2);
                while (rs2.next()) {
                    idSet.add(rs2.getString("fsrcobjectid"));
                }
            }
            if(idSet != null && idSet.size() > 0){
                Iterator iterator = idSet.iterator();
                List tsIds = new ArrayList();
                List mqIds = new ArrayList();
                List obIds = new ArrayList();
                List miIds = new ArrayList();
                List usedMqIds = new ArrayList();
                String blueBillID = null;
                while (iterator.hasNext()) {
                    String srcBillID = (String) iterator.next();
                    // Counting relation rows before the current invoice's relations are removed
                    // means the count includes this invoice, so a count above 1 means another
                    // invoice still references the source bill and its flag must stay set.
                    String hasMkBillsql = "SELECT count(*) as count FROM t_im_makeinvoicerelation where fbizbillid = ?";
                    boolean hasOtherMkBill = false;
                    IRowSet countRs = DbUtil.executeQuery(ctx, hasMkBillsql, new Object[]{srcBillID});
                    if(countRs.next()){
                        int count = countRs.getInt("count");
                        if(count>1){
                            hasOtherMkBill = true;
                        }
                    }
                    // The count query above has already run by this point, even for an empty id.
                    if (StringUtils.isEmpty(srcBillID))
                        continue;
                    String srcBillBosType = BOSUuid.read(srcBillID).getType().toString();
                    // Ids are grouped by the type read from the id itself; each group gets its own
                    // reset update below, and the first three reset only when no other invoice
                    // shares the source bill.
                    if ("3D667D4A".equals(srcBillBosType) && !hasOtherMkBill) {
                        tsIds.add(new Object[]{srcBillID});
                    }
                    if ("FC910EF3".equals(srcBillBosType) && !hasOtherMkBill) {
                        obIds.add(new Object[]{srcBillID});
                    }
                    if ("AC368D2D".equals(srcBillBosType) && !hasOtherMkBill) {
                        mqIds.add(new Object[]{srcBillID});
                    }
                    // This group resets without the shared-bill check; blueBillID keeps only the
                    // last id of this type seen, and the red-bill query below uses that one id.
                    if ("412A6F98".equals(srcBillBosType)) {
                        miIds.add(new Object[]{srcBillID});
                        blueBillID = srcBillID;
                    }
                    //还原二手车开票申请的开票状态
                    if ("0CADF79B".equals(srcBillBosType)) {
                        usedMqIds.add(new Object[]{srcBillID});
                    }
                }

                if (!tsIds.isEmpty()) {
                    String upSQL = "update t_im_taxseparation set fstatus = 0 where fid = ? ";
                    DbUtil.executeBatch(ctx, upSQL, tsIds);
                }

                if (!obIds.isEmpty()) {
                    String upSQL = "update t_ar_otherbill set fismakeinvoiced = 0 where fid = ? ";
                    DbUtil.executeBatch(ctx, upSQL, obIds);
                }

                if (!mqIds.isEmpty()) {
                    String upSQL = "update T_IM_MakeInvoiceReq set FIsMakeInoviced = 0 where fid = ? ";
                    DbUtil.executeBatch(ctx, upSQL, mqIds);
                }

                if (!usedMqIds.isEmpty()) {
                    String upSQL = "update T_IM_UsedCarInvoiceReq set FIsMakeInvoiced = 0 where fid = ? ";
                    DbUtil.executeBatch(ctx, upSQL, usedMqIds);
                }
                if (!miIds.isEmpty()) {
                    String redIdSql = new StringBuilder().append(
                            "select fdestobjectid as redInvoiceId from "
                                    + "T_BOT_Relation " + "where fsrcobjectid in")
                            .append(
                                    IMUtils.getInStringFromArray(new String[]{
                                            blueBillID})).append(
                                    " and FDESTENTITYID = '").append("412A6F98").append("'").toString();
                    boolean hasOtherRedBill = false;
                    IRowSet rs1 = DbUtil.executeQuery(ctx, redIdSql);
                    Set<String> redInvoiceIdSet = new HashSet<String>();
                    while (rs1.next()) {
                        redInvoiceIdSet.add(rs1.getString("redInvoiceId"));
                    }
                    // 查询红蓝关联票
                    if (redInvoiceIdSet.size() > 0) {
                        Set<String> statusSet = new HashSet<String>();
                        statusSet.add("1");
                        statusSet.add("2");
                        statusSet.add("3");
                        statusSet.add("4");

                        // The invoice being deleted is still in the table at this point, so it is
                        // counted too if its status is in the set; only a count above 1 shows
                        // another red invoice against the same blue bill, and then the blue bill's
                        // red flag is kept.
                        String redCountSql = "select count(*) as count from t_im_makeinvoice where FStatus in "
                                + IMUtils.getInStringFromSet(statusSet)
                                + " and fid in "
                                + IMUtils.getInStringFromSet(redInvoiceIdSet);
                        IRowSet rs2 = DbUtil.executeQuery(ctx, redCountSql);
                        if (rs2.next()) {
                            int count = rs2.getInt("count");
                            if (count > 1) {
                                hasOtherRedBill = true;
                            }
                        }
                    }
                    if (!hasOtherRedBill) {
                        String upSQL = "update T_IM_MakeInvoice set fisredvoicedbill = 0 where fid = ? ";
                        DbUtil.executeBatch(ctx, upSQL, miIds);
                    }
                }

                // Runs whenever at least one source bill id was found, whether or not any flag was
                // reset.
                InvoiceReq2SaleOrderDisposerAdapter disposerAdapter = new InvoiceReq2SaleOrderDisposerAdapter();
                disposerAdapter.dispose(ctx, "delete", mkInvoice.getId().toString());
            }
        } catch (Exception e) {
            // Every failure, SQL or otherwise, is rethrown as BOSException.
            throw new BOSException(e);
        }

    }
}
