/*
 * Converts every row of T_TM_CommonSpecialInvoice into a new income invoice. All source ids are
 * read first and then handled in batches of 100. Each batch is loaded as a collection and passed
 * to commSpeToIncomeInvoice, which skips numbers that already exist as income invoices. It copies
 * header and entry fields, saves the invoice, builds a deduction record for income type "4" and
 * repoints T_BOT_RELATION rows from the source id to the new id. The run goes inside a context
 * flag that is always removed afterwards, and failures are rethrown as BOSException.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.gl.VoucherInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsFactory;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckWayEnum;
import com.dornemex.eas.tm.common.invoicePool.CommonSpecialInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.CommonSpecialInvoiceEntryCollection;
import com.dornemex.eas.tm.common.invoicePool.CommonSpecialInvoiceEntryInfo;
import com.dornemex.eas.tm.common.invoicePool.CommonSpecialInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.CommonSpecialInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.TMAuthenticateFlag;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.IsDeductEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.upgrade.api.AbstractDataUpgrade;
import com.dornemex.eas.tm.im.util.CheckAbsUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**发票池增值税发票升级为进项发票**/
public class InvoicePoolVATDataUpgrade extends AbstractDataUpgrade {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.upgrade.impl.InvoicePoolVATDataUpgrade");
	@Override
	protected void doUpgrade(Context ctx, DataUpgradeTraceInfo traceInfo) throws EASBizException, BOSException {
		try {
			logger.error("[InvoicePoolVATDataUpgrade] start");
			// The flag is put on the shared context only for this run; the finally block removes
			// it, so it does not stay behind after success or failure.
			ctx.put("disablePermissionForKScript", true);
			invoicePoolVATDataUpgrade(ctx);
			traceInfo.setIsProcessed(true);
			logger.debug("upgrade success");
		} catch (Exception e) {
			traceInfo.setIsProcessed(false);
			logger.error(e.getMessage(), e);
			// Unlike a swallowed failure, this rethrow lets the caller stop on a failed conversion
			// after traceInfo has been marked unprocessed.
			throw new BOSException(e);
		} finally {
			ctx.remove("disablePermissionForKScript");
		}
	}
	
	protected void invoicePoolVATDataUpgrade(Context ctx) throws BOSException, EASBizException{
		int maxDealSize = 100;
		ArrayList<String> updateIds = new ArrayList<String>();
		String getIds = "select FID from T_TM_CommonSpecialInvoice";
		// Every id is collected up front, so rows that existed when this query ran decide the
		// batch count for the whole upgrade.
		IRowSet rs = DbUtil.executeQuery(ctx, getIds);
		try {
			while (rs.next()){
				updateIds.add(rs.getString("FID"));
				logger.error("[InvoicePoolVATDataUpgrade]:FID:"+rs.getString("FID"));
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		logger.error("[InvoicePoolVATDataUpgrade]:updateIdsSize:"+updateIds.size());
		int allSize = updateIds.size();
		if(allSize == 0){
			return;
		}
		int times = 0;
		BigDecimal allSize1 = new BigDecimal(allSize);
		BigDecimal maxDealSize1 = new BigDecimal(maxDealSize);
		// BigDecimal.divide without a scale throws on a non-terminating quotient, but a divisor of
		// 100 always terminates. Example: 250 ids give 2.5, rounded up to 3 batches.
		times = allSize1.divide(maxDealSize1).setScale(0, RoundingMode.CEILING).intValue();
		logger.error("[InvoicePoolVATDataUpgrade]:times:"+times);
		if(times == 0){
			return;
		}
		int updateBegin = 0;
		int updateEnd = maxDealSize-1;
		// now counts ids already taken across all batches, starting at 1. With 250 ids it reaches
		// 250 at index 249 in the third batch, and the break stops the loop before it reaches
		// indexes 250 to 299, which do not exist.
		int now = 1;
		Set<String> commspecialIds = null;
		for(int i = 0;i < times;i++){
			commspecialIds = new HashSet<String>();
			for(int j = updateBegin;j<=updateEnd;j++){
				commspecialIds.add(updateIds.get(j));
				if(now >= allSize){
					break;
				}
				now++;
			}
			EntityViewInfo view = new EntityViewInfo();
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id",commspecialIds,CompareType.INCLUDE));
			view.setFilter(filter);
			CommonSpecialInvoiceCollection csColl = CommonSpecialInvoiceFactory.getLocalInstance(ctx).getCommonSpecialInvoiceCollection(view);
			logger.error("[InvoicePoolVATDataUpgrade]:csCollSize:"+csColl.size());
			commSpeToIncomeInvoice(ctx,csColl);
			// The window moves by 100 each round: 0–99, then 100–199, then 200–299.
			updateBegin = updateEnd + 1;
			updateEnd += maxDealSize;
		}
		
	}
	
	/**
	 * Each source invoice is handled alone and saved at once, so a failure partway leaves earlier
	 * invoices of the batch already converted.
	 */
	protected void commSpeToIncomeInvoice(Context ctx,CommonSpecialInvoiceCollection csColl) throws BOSException, EASBizException{
		CommonSpecialInvoiceInfo csInfo = null;
		IncomeInvoiceInfo info = null;
		int j = csColl.size();
		String updateBotRelation = null;
		for(int i=0;i<j;i++){
			csInfo = csColl.get(i);
			// 单引号转义后拼入查询条件
			String number = csInfo.getNumber() == null ? null : csInfo.getNumber().replace("'", "''");
			// A duplicate number is skipped rather than overwritten, which makes a repeated run
			// leave already converted invoices untouched.
			if(IncomeInvoiceFactory.getLocalInstance(ctx).exists("where number = '"+number+"'")){
				logger.error("[InvoicePoolVATDataUpgrade]:exists:"+csInfo.getNumber());
				continue;
			}

			info = new IncomeInvoiceInfo();
			// The same type string is written as FDESTENTITYID in the relation update below, and
			// the two must stay in step.
			info.setId(BOSUuid.create("1343913D"));
			info.setNumber(csInfo.getNumber());
			// getInvoiceType returns null for a value outside "1" to "5", and the source invoice
			// type must be non-null here.
			info.setInvoiceType(getInvoiceType(csInfo.getInvoiceType().getValue()));
			info.setCheckCode(csInfo.getCheckCode());// 校验码
			info.setBillingCompany(csInfo.getSalerName());// 开票公司：销售方名称
			info.setTaxNumber(csInfo.getSalerTaxNo());// 税务登记号：销售方税号
			info.setContact(csInfo.getSalerAddressPhone());// 联系方式：销售方地址电话
			info.setBankInformation(csInfo.getSalerAccount());// 银行信息：：销售方开户行及帐号
			info.setBuyerName(csInfo.getBuyerName());// 购买方名称
			info.setBuyerTaxNo(csInfo.getBuyerTaxNo());// 购买方税号
			info.setBuyerAddressPhone(csInfo.getBuyerAddressPhone());// 购买方地址电话
			info.setBuyerAccount(csInfo.getBuyerAccount());// 购买方开户行及账号
			info.setAmount(csInfo.getInvoiceAmount());// 合计金额
			info.setTax(csInfo.getTotalTaxAmount());// 合计税额
			info.setMachineNo(csInfo.getMachineNo());// 机器编号
			info.setDrawer(csInfo.getDrawer());// 开票人
			info.setReviewer(csInfo.getReviewer());// 复核人
			info.setPayee(csInfo.getPayee());// 收款人
			if (csInfo.getInvoiceStatus()!=null){
				// Status is set only when the source has one; values outside "0" to "8" map to
				// null.
				info.setStatus(getIncomeStatusEnum(csInfo.getInvoiceStatus().getValue()));
			}
			info.setInvalidDate(csInfo.getInvalidDate());// 作废日期
			info.setIsCreditNote(csInfo.isType());// 是否红票
			/*** 电子发票特有字段 @begin **/
			if (!StringUtils.isEmpty(csInfo.getPdfurl())){
				info.setPdfUrl(csInfo.getPdfurl());
			}
			// The PDF link falls back in order: pdfurl, then kdcloudUrl, then snapshotUrl. The
			// first non-empty one wins.
			if (StringUtils.isEmpty(info.getPdfUrl())
					&& !StringUtils.isEmpty(csInfo.getKdcloudUrl())) {
				info.setPdfUrl(csInfo.getKdcloudUrl());// 云s影像url
			}
			if (StringUtils.isEmpty(info.getPdfUrl())
					&& !StringUtils.isEmpty(csInfo.getSnapshotUrl())) {
				info.setPdfUrl(csInfo.getSnapshotUrl());// 影像快照
			}
			
			info.setSourceInvoiceCode(csInfo.getOriginalInvoiceCode());// 原始发票代码
			info.setSourceInvoiceNumber(csInfo.getOriginalInvoiceNo());// 原始发票号码
			info.setIsIssue(csInfo.isProxyMark());// 代开标志
			info.setSerialNo(csInfo.getSerialNo());// 发票流水号
			
			/*** 电子发票特有字段 @end **/
			info.setInvoiceCode(csInfo.getInvoiceCode());//发票代码
			info.setInvoiceNumber(csInfo.getInvoiceNo());//发票号码
			info.setBizDate(csInfo.getInvoiceDate());// 发票开具日期
			info.setDescription(csInfo.getRemark());//描述
			info.setCompany(csInfo.getCompany());//组织单元
			info.setAuditor(csInfo.getAuditor());//审核人
			info.setCreator(csInfo.getCreator());//创建人
			info.setCreateTime(csInfo.getCreateTime());//创建时间
			info.setLastUpdateUser(csInfo.getLastUpdateUser());//最后修改人
			info.setLastUpdateTime(csInfo.getLastUpdateTime());//最后修改时间
			info.setCU(csInfo.getCU());//CU
			info.setResourceType(InvResourceType.INV_DOWNLOAD);//发票来源：下载
			// 单据关联关系
			info.setBizBillID(csInfo.getBizBillID());
			info.setBizBillNumber(csInfo.getBizBillNumber());
			info.setBizBillEntryID(csInfo.getBizBillEntryID());
			info.setBizBillType(csInfo.getBizBillType());
			
			info.setReBusiness(csInfo.isIsBusiness());
			// 是否支付
			info.setIsPayment(csInfo.isIsPayment());
			
			// 是否抵扣
            if (csInfo.get("isDeduct") == null){
                // isDeduct is tested through the raw property first, so an unset flag becomes NULL
                // instead of going to the DEDUCTIBLE or NONDEDUCTIBLE branch.
                info.setIsDeduct(IsDeductEnum.NULL);
            }else if (csInfo.isIsDeduct()){
				info.setIsDeduct(IsDeductEnum.DEDUCTIBLE);
			}else {
				info.setIsDeduct(IsDeductEnum.NONDEDUCTIBLE);
			}
			// The deduction tax amount is copied whatever the isDeduct outcome.
			info.setDeductTaxAmt(csInfo.getDeductTaxAmt());
			
			// 凭证字段
			if (!StringUtils.isEmpty(csInfo.getVoucherID())){
				// Only a reference is built from the stored voucher id and its fields; no voucher
				// is loaded. BOSUuid.read needs the stored id in a form it can parse.
				VoucherInfo voucherInfo = new VoucherInfo();
				voucherInfo.setId(BOSUuid.read(csInfo.getVoucherID()));
				voucherInfo.setNumber(csInfo.getVoucherNumber());
				voucherInfo.setPeriod(csInfo.getVoucherPeriod());
				voucherInfo.setVoucherType(csInfo.getVoucherType());
				info.setVoucher(voucherInfo);
				info.setVoucherNumber(csInfo.getVoucherNumber());
				info.setVoucherType(csInfo.getVoucherType());
			}
			
			// Entries are added to info before addnew, so they are saved together with the header.
			commSpeEntryUpgrade(ctx, csInfo, info);
			IncomeInvoiceFactory.getLocalInstance(ctx).addnew(info);
			// 建抵扣信息
			if ("4".equals(info.getTmInvoiceType().getValue())) {
				logger.error("[InvoicePoolVATDataUpgrade]:infoParseCheckAbsStart:"+info.getId().toString());
				parseCheckAbs(ctx, csInfo, info);
				logger.error("[InvoicePoolVATDataUpgrade]:infoParseCheckAbsEnd:"+info.getId().toString());
			}
			
			// 来源单据关联关系更新
			updateBotRelation = "update T_BOT_RELATION set FDESTENTITYID = '1343913D', FDESTOBJECTID = '"+info.getId().toString()+"' where FDESTOBJECTID = '"+csInfo.getId().toString()+"'";
			// Relation rows that pointed at the source invoice now point at the new income
			// invoice, so links from source bills follow the conversion.
			DbUtil.execute(ctx, updateBotRelation);
			logger.error("InvoicePoolUpgrade:"+csInfo.getId().toString()+"_"+info.getId().toString());
		}
	}

	/**
	 * Builds one income entry per source entry and adds it to info in the same order. A non-empty
	 * goods code is resolved to a tax classification by mergeCode, and the first match is taken if
	 * several exist. With a null context the remote factory is used instead of the local one.
	 */
	protected void commSpeEntryUpgrade(Context ctx,CommonSpecialInvoiceInfo csInfo,IncomeInvoiceInfo info) throws BOSException{
		CommonSpecialInvoiceEntryCollection csEntryColl = null;
		CommonSpecialInvoiceEntryInfo csEntryInfo = null;
		IncomeInvoiceEntryInfo entryInfo = null;
		csEntryColl = csInfo.getEntry();
		int j = csEntryColl.size();
		EntityViewInfo taxClassView = null;
		FilterInfo taxClassFilter = null;
		TaxClassificationCodeCollection taxClassColl = null;
		TaxClassificationCodeInfo taxClassInfo = null;
		for(int i = 0;i < j;i++){
			csEntryInfo = csEntryColl.get(i);

			entryInfo = new IncomeInvoiceEntryInfo();
			entryInfo.setTaxClassificationNumber(csEntryInfo.getGoodsCode());// 商品编码
			
			if (!StringUtils.isEmpty(entryInfo.getTaxClassificationNumber())) {
				taxClassView = new EntityViewInfo();
				taxClassFilter = new FilterInfo();
				taxClassFilter.getFilterItems().add(new FilterItemInfo("mergeCode", entryInfo.getTaxClassificationNumber(), CompareType.EQUALS));
				taxClassView.setFilter(taxClassFilter);
				
				if (ctx == null) {
					taxClassColl = TaxClassificationCodeFactory.getRemoteInstance().getTaxClassificationCodeCollection(taxClassView);
				} else {
					taxClassColl = TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(taxClassView);
				}
				
				if (taxClassColl != null && taxClassColl.size() > 0) {
					taxClassInfo = taxClassColl.get(0);
					entryInfo.setTaxClassificationCode(taxClassInfo);
				}
			}
			
			entryInfo.setProductName(csEntryInfo.getGoodsName());// 商品名称
			entryInfo.setSpecs(csEntryInfo.getSpecModel());// 规格型号
			entryInfo.setUnitName(csEntryInfo.getUnit());// 单位
			entryInfo.setTaxExcluded(csEntryInfo.getUnitPrice());// 单价
			entryInfo.setQuantity(csEntryInfo.getNum());// 数量
			entryInfo.setTaxAmt(csEntryInfo.getTaxAmount());// 税额
			entryInfo.setTaxRate(csEntryInfo.getTaxRate());// 税率
			entryInfo.setMoney(csEntryInfo.getDetailAmount());// 金额

			entryInfo.setZeroTaxRateFlag(csEntryInfo.getZeroTaxRateFlag());// 零税率标识
			entryInfo.setDiscountType(csEntryInfo.getDiscountType());// 折扣行性质
			// The preferential-policy flag is true only for the string "1"; any other value, null
			// included, gives false.
			entryInfo.setPreferentialPolicy("1".equals(csEntryInfo.getPreferentialPolicy()));// 是否享受优惠政策
			entryInfo.setVersionNo(csEntryInfo.getVersionNo());// 发票版本号
			info.getEntries().add(entryInfo);
		}
	}
	
	// 建抵扣信息
	protected void parseCheckAbs(Context ctx,CommonSpecialInvoiceInfo csInfo,IncomeInvoiceInfo info) throws EASBizException, BOSException{
		// An existing record on info is reused; otherwise a new one is created and attached before
		// its fields are filled.
		CheckAbsInfo checkAbs = info.getCheckAbs();
		if (checkAbs == null){
			checkAbs = CheckAbsUtil.createCheckAbs(info);
			info.setCheckAbs(checkAbs);
		}
		CheckStateEnum checkState;
		// Flag "0" means unchecked and every other value means checked. The authenticate flag must
		// be non-null here.
		if ("0".equals(csInfo.getAuthenticateFlag().getValue())) {
			checkState = CheckStateEnum.Unchecked;
		}else{
			checkState = CheckStateEnum.Checked;
		}
		checkAbs.setSalerName(csInfo.getSalerName());// 销售方名称
		checkAbs.setSalerTaxNo(csInfo.getSalerTaxNo());// 销售方税号
		checkAbs.setCheckState(checkState);
		if (CheckStateEnum.Checked.equals(checkState)) {
			Timestamp ts = new Timestamp(System.currentTimeMillis());
			// Check time is written only when selectTime is present. Timestamp.valueOf needs the
			// yyyy-mm-dd hh:mm:ss[.f] form and throws IllegalArgumentException otherwise, which
			// aborts this invoice.
			if (!StringUtils.isEmpty(csInfo.getSelectTime())){
				ts = Timestamp.valueOf(csInfo.getSelectTime());
				checkAbs.setCheckTime(ts);// 查询时间
			}
			// Flag "3" means scan and "2" means select; both are confirmed and take their own
			// confirm time when present. TMAuthenticateFlag.CHECK is select but still unconfirmed,
			// and any other checked flag is unconfirmed with no way set.
			if ("3".equals(csInfo.getAuthenticateFlag().getValue())) {// 扫描认证
				checkAbs.setCheckWay(CheckWayEnum.Scan);
				if (!StringUtils.isEmpty(csInfo.getScanAuthenticateTime())){
					ts = Timestamp.valueOf(csInfo.getScanAuthenticateTime());
					checkAbs.setConfirmTime(ts);// 认证时间
				}
				checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);// 已认证
			} else if ("2".equals(csInfo.getAuthenticateFlag().getValue())) {// 勾选认证
				checkAbs.setCheckWay(CheckWayEnum.Check);
				if (!StringUtils.isEmpty(csInfo.getSelectAuthenticateTime())){
					ts = Timestamp.valueOf(csInfo.getSelectAuthenticateTime());
					checkAbs.setConfirmTime(ts);// 认证时间
				}
				checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);// 已认证
			} else if (TMAuthenticateFlag.CHECK.equals(csInfo.getAuthenticateFlag())) {
				checkAbs.setCheckWay(CheckWayEnum.Check);
				checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);// 待认证
			}else{
				checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);// 待认证
			}
		}else{
			// An unchecked record has every check and confirm field cleared, so values from a
			// reused record do not carry over.
			checkAbs.setCheckTime(null);// 查询时间
			checkAbs.setCheckWay(null);
			checkAbs.setCheckPurpose(null);
			checkAbs.setCheckUser(null);
			checkAbs.setTaxPeriod(null);
			checkAbs.setConfirmTime(null);
			checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
			checkAbs.setConfirmUser(null);
		}
		
		if (checkAbs != null) {
			checkAbs.setCompany(info.getCompany());// 公司
			// The company is copied from the invoice just before the save.
			CheckAbsFactory.getLocalInstance(ctx).save(checkAbs);
		}		
	}
	
	/**
	 * Maps source status codes "0" to "8" one to one; any other value, null included, gives null.
	 */
	public com.dornemex.eas.tm.im.IncomeStatusEnum getIncomeStatusEnum(String value){
		if ("0".equals(value)){
			return com.dornemex.eas.tm.im.IncomeStatusEnum.NORMAL;
		}else if("1".equals(value)){
			return com.dornemex.eas.tm.im.IncomeStatusEnum.LOSECONTROL;
		}else if("2".equals(value)){
			return com.dornemex.eas.tm.im.IncomeStatusEnum.CANCEL;
		}else if("3".equals(value)){
			return com.dornemex.eas.tm.im.IncomeStatusEnum.CREDIT;
		}else if("4".equals(value)){
			return com.dornemex.eas.tm.im.IncomeStatusEnum.UNUSUAL;
		}else if("5".equals(value)){
			return com.dornemex.eas.tm.im.IncomeStatusEnum.UNNORMAL;
		}else if("6".equals(value)){
			return com.dornemex.eas.tm.im.IncomeStatusEnum.UNCONFIRMRED;
		}else if("7".equals(value)){
			return com.dornemex.eas.tm.im.IncomeStatusEnum.PARTLYRED;
		}else if("8".equals(value)){
			return com.dornemex.eas.tm.im.IncomeStatusEnum.FULLRED;
		}
		return null;
	}

	/**
	 * Codes "1" and "2" both become an electronic invoice, "3" and "5" a common invoice and "4" a
	 * VAT invoice; anything else gives null.
	 */
	public PayInvoiceTypeEnum getInvoiceType(String value){
		if ("1".equals(value)){
			return PayInvoiceTypeEnum.ELECTRONICINVOICE;
		}else if("2".equals(value)){
			return PayInvoiceTypeEnum.ELECTRONICINVOICE;
		}else if("3".equals(value)){
			return PayInvoiceTypeEnum.COMMONINVOICE;
		}else if("4".equals(value)){
			return PayInvoiceTypeEnum.VALUEADDEDTAXINV;
		}else if("5".equals(value)){
			return PayInvoiceTypeEnum.COMMONINVOICE;
		}
		return null;
	}

}
