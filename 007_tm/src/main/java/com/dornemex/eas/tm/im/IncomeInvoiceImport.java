/*
 * Turns imported rows into income invoice headers with entry lines, and turns stored invoices back
 * into the same column keys for export. Each row passes through transmit. Rows whose invoice code
 * and number match share one header in infoMap, and each row adds or replaces one entry line. For
 * a header's first row, getHeadInfo loads or checks the stored record according to the task mode,
 * and parseHead fills in header and check data. getEntryInfo and parseEntry then build the line.
 * submit takes a header built this way, fills in missing line amounts, sets header totals from
 * them, and then updates or adds the record.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserCollection;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodTypeInfo;
import com.dornemex.eas.basedata.assistant.PeriodUtils;
import com.dornemex.eas.basedata.assistant.ProjectInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckPurposeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckTypeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckWayEnum;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.NotDeductibleTypeEnum;
import com.dornemex.eas.tm.im.common.billimport.IMBillImportBase;
import com.dornemex.eas.tm.im.util.CheckAbsUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.UuidException;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * One instance keeps state between transmit calls: headers built from earlier rows stay in
 * infoMap, so later rows of the same invoice attach to them.
 */
public class IncomeInvoiceImport extends IMBillImportBase {
	private static Logger logger = Logger.getLogger(IncomeInvoiceImport.class
			.getName());
	/**
	 * Maps invoice code joined with invoice number to the header built for it. Entries therefore
	 * build up across rows, and only the first row of an invoice fills in the header columns.
	 */
	private Map infoMap = new HashMap();
	/**
	 * Key of the invoice for the row most recently passed to transmit.
	 */
	String curKey = null;
	IncomeInvoiceInfo head = null;
	/**
	 * Entry built from the row most recently passed to transmit; each call overwrites it.
	 */
	IncomeInvoiceEntryInfo entry = null;

	/**
	 * Gives the local invoice controller that submit uses for exists, update and addnew; a lookup
	 * failure is logged and rethrown with an empty message.
	 */
	@Override
	protected ICoreBase getController(Context ctx)
			throws TaskExternalException {
		try {
			return IncomeInvoiceFactory.getLocalInstance(ctx);
		} catch (BOSException bex) {
			logger.error(bex);
			throw new TaskExternalException("", bex);
		}
	}

	/**
	 * Called once per row. Returns the header the row belongs to, with the row's entry merged into
	 * its entry collection, so two rows with the same code and number return the same header
	 * object.
	 */
	public CoreBaseInfo transmit(Hashtable hsData, Context ctx)
			throws TaskExternalException {
		IncomeInvoiceInfo head = new IncomeInvoiceInfo();
		try {
			// 发票代码
			String invoiceCode = ((DataToken) hsData.get("FInvoiceCode")).data
					.toString();
			if (null == invoiceCode || invoiceCode.length() <= 0) {
				throw new TaskExternalException(getResource(ctx,
						"InvoiceCodeNotNull"));
			}
			// 发票号码
			String invoiceNumber = ((DataToken) hsData.get("FInvoiceNumber")).data
					.toString();
			if (null == invoiceNumber || invoiceNumber.length() <= 0) {
				throw new TaskExternalException(getResource(ctx,
						"InvoiceNumberNotNull"));
			}
			// Invoice code "A1" and number "23" give the key "A123"; there is no separator between
			// the parts.
			curKey = invoiceCode.concat(invoiceNumber);
			// The task mode selects how getHeadInfo and getEntryInfo behave. If the parameter is
			// absent, the unboxing fails and the outer catch rethrows it as TaskExternalException.
			Integer datataskMode = (Integer) getContextParameter().get(
					"DATATASKMODE");
			int mode = datataskMode.intValue();
			// 多表头处理 即 如果不存在这个头 则创建头 并且放入 map
			if (infoMap.containsKey(curKey)) {
				head = (IncomeInvoiceInfo) infoMap.get(curKey);
			} else {
				head = getHeadInfo(ctx, mode, invoiceCode, invoiceNumber);
				// 解析头数据 head
				head = parseHead(hsData, ctx, head);
				// Marks the header as imported. In update modes getHeadInfo rejects stored
				// invoices that lack this marker, so this marker is what lets a later import
				// update the record.
				head.setResourceType(InvResourceType.INV_IMPORT);
				infoMap.put(curKey, head);
			}
			// 解析分录数据 entry
			String FEntrySeq = ((DataToken) hsData.get("FEntries_seq")).data
					.toString();
			// The header must exist before this call, because getEntryInfo reads its id and its
			// current entry count to choose the sequence number.
			entry = getEntryInfo(ctx, mode, head, FEntrySeq);
			entry = parseEntry(hsData, ctx, entry);
			IncomeInvoiceEntryCollection coll = head.getEntries();
			// The size is fixed before the loop, so the entry appended below is never compared
			// against itself.
			int collSize = coll.size();
			// An entry with the same seq as an existing one replaces it; otherwise it is appended
			// after the whole scan.
			if (coll.size() > 0) {
				for (int i = 0; i < collSize; i++) {
					IncomeInvoiceEntryInfo entryInfo = coll.get(i);
					// 如果分录号相同 则覆盖
					if (entryInfo.getSeq() == entry.getSeq()) {
						coll.set(i, entry);
						return head;
					}
				}
				// 没有相同分录号 则直接add
				coll.add(entry);
			} else {
				coll.add(entry);
			}
			return head;
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
	}

	private IncomeInvoiceInfo getHeadInfo(Context ctx, int mode,
			String invoiceCode, String invoiceNumber)
			throws TaskExternalException {
		// Starting header for a new invoice. When a stored record is found below, it replaces this
		// object, so the in-tax flag set here applies only to new headers.
		IncomeInvoiceInfo invoiceInfo = new IncomeInvoiceInfo();
		invoiceInfo.setIsInTax(true);
		try {
			// 如果是更新，找到并返回这个单据
			if (mode == 16 || mode == 128) {
				if (invoiceNumber == null)
					return invoiceInfo;
				EntityViewInfo view = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(
						new FilterItemInfo("invoiceCode", invoiceCode,
								CompareType.EQUALS));
				filter.getFilterItems().add(
						new FilterItemInfo("invoiceNumber", invoiceNumber,
								CompareType.EQUALS));
				view.setFilter(filter);
				SelectorItemCollection sic = new SelectorItemCollection();
				// Loads the check data, the non-compliance data and the entries together with the
				// header. parseHead can then reuse the stored check object, and transmit can match
				// stored entries by seq.
				sic.add(new SelectorItemInfo("*"));
				sic.add(new SelectorItemInfo("checkAbs.*"));
				sic.add(new SelectorItemInfo("nonCompliantInvoice.*"));
				sic.add(new SelectorItemInfo("nonCompliantInvoice.entry.*"));
				sic.add(new SelectorItemInfo(
						"nonCompliantInvoice.entry.nonCompliantType.*"));
				sic.add(new SelectorItemInfo("entries.*"));
				view.setSelector(sic);
				IncomeInvoiceCollection coll = IncomeInvoiceFactory
						.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
				// When nothing matches, the fresh header is returned with no id, and submit later
				// adds it as a new record.
				if (coll != null && coll.size() > 0) {
					invoiceInfo = coll.get(0);
					// A stored invoice is rejected if it is returned, was not imported, was
					// checked online (by either flag), or is accepted or received. Each case has
					// its own resource message.
					if (IncomeStatusEnum.RETURN.equals(invoiceInfo.getStatus()))
						throw new TaskExternalException(getResource(ctx,
								"InvoiceHasReturnORExchange"));
					if (!InvResourceType.INV_IMPORT.equals(invoiceInfo
							.getResourceType()))
						throw new TaskExternalException(getResource(ctx,
								"InvoiceSrcOnlyExcel"));
					if (AuthenticateTypeEnum.ONLINE.equals(invoiceInfo
							.getAuthenticateType()))
						throw new TaskExternalException(getResource(ctx,
								"InvoiceHasAuthenticate"));
					if (invoiceInfo.getCheckAbs() != null)
						if (CheckTypeEnum.ONLINE.equals(invoiceInfo
								.getCheckAbs().getCheckType()))
							throw new TaskExternalException(getResource(ctx,
									"InvoiceHasAuthenticate"));
					if (invoiceInfo.isIsAccept())
						throw new TaskExternalException(getResource(ctx,
								"InvoiceHasAccept"));
					if (invoiceInfo.isIsReceive())
						throw new TaskExternalException(getResource(ctx,
								"InvoiceHasReceive"));
				}
			} else if (mode == 8) {
				// 新增时发票不能已存在
				EntityViewInfo view = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(
						new FilterItemInfo("invoiceCode", invoiceCode,
								CompareType.EQUALS));
				filter.getFilterItems().add(
						new FilterItemInfo("invoiceNumber", invoiceNumber,
								CompareType.EQUALS));
				view.setFilter(filter);
				IncomeInvoiceCollection coll = IncomeInvoiceFactory
						.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
				if (coll.size() > 0)
					throw new TaskExternalException(getResource(ctx,
							"InvoiceHasExists"));
			}
		} catch (Exception ex) {
			throw new TaskExternalException(ex.getMessage());
		}
		return invoiceInfo;
	}

	/**
	 * Fills the header from one row and validates it. Required columns (code, number, business
	 * date, billing company, company) raise TaskExternalException when empty, while most optional
	 * columns are copied as they are or left null.
	 */
	private IncomeInvoiceInfo parseHead(Hashtable hsData, Context ctx,
			IncomeInvoiceInfo head) throws TaskExternalException {
		// 发票代码
		String invoiceCode = ((DataToken) hsData.get("FInvoiceCode")).data
				.toString();
		if (null != invoiceCode && invoiceCode.length() > 0) {
			head.setInvoiceCode(invoiceCode);
		} else {
			throw new TaskExternalException(getResource(ctx,
					"InvoiceCodeNotNull"));
		}
		// 发票号码
		String invoiceNumber = ((DataToken) hsData.get("FInvoiceNumber")).data
				.toString();
		if (null != invoiceNumber && invoiceNumber.length() > 0) {
			head.setInvoiceNumber(invoiceNumber);
		} else {
			throw new TaskExternalException(getResource(ctx,
					"InvoiceNumberNotNull"));
		}
		// The document number joins code and number with an underscore: code "A1" and number "23"
		// give "A1_23".
		head.setNumber(head.getInvoiceCode() + "_" + head.getInvoiceNumber());
		// 业务日期FBizDate
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Object o = ((DataToken) hsData.get("FBizDate")).data;
		if (o != null && o.toString().length() > 0) {
			try {
				o = df.parse(o.toString());
				Date value = (Date) o;
				if (value != null) {
					head.setBizDate(value);
				}
			} catch (ParseException pex) {
				logger.error(pex);
				throw new TaskExternalException(getResource(ctx,
						"DateFormatError"));
			}
		} else {
			throw new TaskExternalException(getResource(ctx, "BizDateNotNull"));
		}
		// Set for the two special-invoice types. It makes both the seller and the buyer tax
		// numbers mandatory further down.
		boolean isValueAddedTaxinv = false;

		// 发票类型
		String invoiceType = ((DataToken) hsData.get("FInvoiceType")).data
				.toString();
		// A localized electronic-invoice label is accepted next to the enum alias, so either
		// spelling maps to ELECTRONICINVOICE.
		String electInv = IMUtils.getResource(
				"com.dornemex.eas.tm.im.app.IMImportResource",
				"ELECTRONICINVOICE", ctx);
		PayInvoiceTypeEnum payInvoiceTypeEnum = null;
		if (invoiceType.equals(PayInvoiceTypeEnum.COMMONINVOICE.getAlias())) {// 增值税普通发票
			payInvoiceTypeEnum = PayInvoiceTypeEnum.COMMONINVOICE;
		} else if (invoiceType.equals(PayInvoiceTypeEnum.VALUEADDEDTAXINV
				.getAlias())) {// 增值税专用发票
			payInvoiceTypeEnum = PayInvoiceTypeEnum.VALUEADDEDTAXINV;
			isValueAddedTaxinv = true;
		} else if (invoiceType.equals(PayInvoiceTypeEnum.ELECTRONICINVOICE
				.getAlias())
				|| invoiceType.equals(electInv)) {// 电子发票(普通发票)
			payInvoiceTypeEnum = PayInvoiceTypeEnum.ELECTRONICINVOICE;
		} else if (invoiceType
				.equals(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.getAlias())) {// 电子专用发票

			payInvoiceTypeEnum = PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE;
			isValueAddedTaxinv = true;

		} else {
			// When the text matches no known alias, it is matched against enum values instead. A
			// match on either of the two digital types is passed over, so such input ends in
			// INVOICETYPEERROR.
			try {
				List enumList = PayInvoiceTypeEnum.getEnumList();
				PayInvoiceTypeEnum enumValue = null;
				for (int i = 0; i < enumList.size(); i++) {
					enumValue = (PayInvoiceTypeEnum) enumList.get(i);
					if (!enumValue.getValue().equals(invoiceType))
						continue;
					if ((!(enumValue
							.equals(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE)))
							&& (!(enumValue
									.equals(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE)))) {
						payInvoiceTypeEnum = enumValue;

						break;
					}
				}
				// No match, or a match on DEFAULTTYPE, fails the row; values reached through this
				// path can still set the special-invoice flag.
				if ((payInvoiceTypeEnum == null)
						|| (payInvoiceTypeEnum == PayInvoiceTypeEnum.DEFAULTTYPE)) {
					throw new IMException(IMException.INVOICETYPEERROR);
				}
				if ((payInvoiceTypeEnum == PayInvoiceTypeEnum.VALUEADDEDTAXINV)
						|| (payInvoiceTypeEnum == PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE))
					isValueAddedTaxinv = true;
			} catch (IMException e) {
				throw new TaskExternalException(e.getMessage());
			}

		}

		head.setInvoiceType(payInvoiceTypeEnum);
		// 开票单位
		String billingCompany = ((DataToken) hsData.get("FBillingCompany")).data
				.toString();
		if (billingCompany != null && billingCompany.length() > 0) {
			head.setBillingCompany(billingCompany);
		} else {
			throw new TaskExternalException(getResource(ctx,
					"BillingCompanyNotNull"));
		}
		// 纳税人识别号FTaxNumber
		String taxNumber = ((DataToken) hsData.get("FTaxNumber")).data
				.toString();
		// An empty seller tax number is stored as null. This is an error only when
		// isValueAddedTaxinv is set.
		if (null != taxNumber && taxNumber.length() > 0) {
			head.setTaxNumber(taxNumber);
		} else {
			head.setTaxNumber(null);
			if (isValueAddedTaxinv)
				throw new TaskExternalException(getResource(ctx,
						"TaxNumberNotNull"));
		}
		// 购买方纳税人识别号
		String buyerTaxNo = ((DataToken) hsData.get("FBuyerTaxNo")).data
				.toString();
		if (null != buyerTaxNo && buyerTaxNo.length() > 0) {
			head.setBuyerTaxNo(buyerTaxNo);
		} else {
			head.setBuyerTaxNo(null);
			if (isValueAddedTaxinv)
				throw new TaskExternalException(getResource(ctx,
						"BuyerTaxNoNotNull"));
		}
		// 往来单位类型
		String currentAccountType = ((DataToken) hsData
				.get("FCurrentAccountType")).data.toString();
		// Only the supplier alias or "2" is accepted, and an empty value also defaults to
		// supplier. Any other value raises ACCOUNTTYPEERROR.
		if (null != currentAccountType && currentAccountType.length() > 0) {
			if (currentAccountType.equals(CurrentAccountType.SUPPLIER.getAlias())
					|| currentAccountType.equals("2")) {
				head.setCurrentAccountType(CurrentAccountType.SUPPLIER);
			} else {
				throw new TaskExternalException(new IMException(
						IMException.ACCOUNTTYPEERROR).getMessage());
			}
		} else {
			head.setCurrentAccountType(CurrentAccountType.SUPPLIER);
		}
		// 往来供应商code
		String currentAccountNumber = ((DataToken) hsData
				.get("FCurrAcctSupplier_number")).data.toString();
		// getSupplier throws when no supplier has this number, so a non-empty number that is
		// unknown fails the row. An empty value leaves the supplier as it was.
		if (currentAccountNumber != null && !currentAccountNumber.equals("")) {
			String FSupplierNumber = ((DataToken) hsData
					.get("FCurrAcctSupplier_number")).data.toString();
			SupplierInfo supplierInfo = getSupplier(ctx, FSupplierNumber);
			if (supplierInfo != null) {
				head.setCurrAcctSupplier(supplierInfo);
			}
		}

		// 工程项目编码
		String FProjectNumber = ((DataToken) hsData.get("FProject_number")).data
				.toString();
		// An empty or unknown project number gives null, which clears the project on a stored
		// header too.
		ProjectInfo project = getProject(ctx, FProjectNumber);
		head.setProject(project);
		// 用途
		String useing = ((DataToken) hsData.get("FUseing")).data.toString();
		head.setUseing(useing);
		// 本位币金额FAmount
		String amount = ((DataToken) hsData.get("FAmount")).data.toString();
		// These imported totals stay only if submit's recalculate returns early. Otherwise it
		// replaces them with sums over the entries.
		head.setAmount(getBigDecimalValue(ctx, "FAmount", amount));
		// 税额
		String tax = ((DataToken) hsData.get("FTax")).data.toString();
		head.setTax(getBigDecimalValue(ctx, "FTax", tax));
		// 含税金额
		String amountTax = ((DataToken) hsData.get("FAmountTax")).data
				.toString();
		head.setAmountTax(getBigDecimalValue(ctx, "FAmountTax", amountTax));
		// 状态FStatus
		String status = ((DataToken) hsData.get("FStatus")).data.toString();
		// Labels are matched by alias first, then by enum value through getEnum. An empty status
		// leaves the current status unchanged, which on update keeps the stored one.
		if (null != status && status.length() > 0) {
			IncomeStatusEnum incomeStatus = null;
			if (status.equals(IncomeStatusEnum.NORMAL.getAlias())) {
				incomeStatus = IncomeStatusEnum.NORMAL;
			} else if (status.equals(IncomeStatusEnum.CANCEL.getAlias())) {
				incomeStatus = IncomeStatusEnum.CANCEL;
			} else if (status.equals(IncomeStatusEnum.UNUSUAL.getAlias())) {
				incomeStatus = IncomeStatusEnum.UNUSUAL;
			} else if (status.equals(IncomeStatusEnum.LOSECONTROL.getAlias())) {
				incomeStatus = IncomeStatusEnum.LOSECONTROL;
			} else if (status.equals(IncomeStatusEnum.CREDIT.getAlias())) {
				incomeStatus = IncomeStatusEnum.CREDIT;
			} else if (status.equals(IncomeStatusEnum.RETURN.getAlias())) {
				incomeStatus = IncomeStatusEnum.RETURN;
			} else if (status.equals(IncomeStatusEnum.UNNORMAL.getAlias())) {
				incomeStatus = IncomeStatusEnum.UNNORMAL;
			} else if (status.equals(IncomeStatusEnum.UNCONFIRMRED.getAlias())) {
				incomeStatus = IncomeStatusEnum.UNCONFIRMRED;
			} else if (status.equals(IncomeStatusEnum.PARTLYRED.getAlias())) {
				incomeStatus = IncomeStatusEnum.PARTLYRED;
			} else if (status.equals(IncomeStatusEnum.FULLRED.getAlias())) {
				incomeStatus = IncomeStatusEnum.FULLRED;
			} else {
				incomeStatus = IncomeStatusEnum.getEnum(status);
				if (incomeStatus == null)
					throw new TaskExternalException(getResource(ctx,
							"StatusTip"));
			}
			head.setStatus(incomeStatus);
		}
		// 是否开票
		String isIssue = ((DataToken) hsData.get("FIsIssue")).data.toString();
		// Accepts the localized TRUE or FALSE text, or "1" or "0". Any other text leaves the flag
		// unchanged.
		if (null != isIssue) {
			if (isIssue.equals(getResource(ctx, "TRUE"))
					|| isIssue.equals("1"))
				head.setIsIssue(true);
			else if (isIssue.equals(getResource(ctx, "FALSE"))
					|| isIssue.equals("0"))
				head.setIsIssue(false);
		}
		// 公司
		String FCompanyNumber = ((DataToken) hsData.get("FCompany_number")).data
				.toString();
		// getCompany throws when the company is missing, so every header that is built has a
		// company. The tax-period lookup below depends on it.
		CompanyOrgUnitInfo company = getCompany(ctx, FCompanyNumber);
		head.setCompany(company);

		// =================验证相关====================
		CheckAbsInfo checkAbs = head.getCheckAbs();
		if (checkAbs == null) {
			checkAbs = CheckAbsUtil.createCheckAbs(head);
			head.setCheckAbs(checkAbs);
		}
		// 有效税额
		checkAbs.setEffectiveTaxAmt(head.getTax());

		// 验证状态
		String checkState = ((DataToken) hsData.get("FCheckAbs_checkState")).data
				.toString();
		// Unknown or empty check state becomes Unchecked; a Checked row with no check type is
		// marked OFFLINE.
		CheckStateEnum checkStateEnum = (CheckStateEnum) IMUtils
				.getEnumByValueOrAlias(CheckStateEnum.getEnumList(), checkState);
		checkAbs
				.setCheckState(checkStateEnum == null ? CheckStateEnum.Unchecked
						: checkStateEnum);
		if (CheckStateEnum.Checked.equals(checkAbs.getCheckState())
				&& checkAbs.getCheckType() == null) {
			checkAbs.setCheckType(CheckTypeEnum.OFFLINE);
		}
		// 验证时间
		String checkTime = ((DataToken) hsData.get("FCheckAbs_checkTime")).data
				.toString();
		// An empty check time is skipped. A value that getDate cannot parse raises
		// checkTimeFormat.
		if (!checkTime.isEmpty()) {
			Date checkDate = getDate(checkTime);
			if (checkDate == null)
				throw new TaskExternalException(getResource(ctx,
						"checkTimeFormat"));
			else
				checkAbs.setCheckTime(checkDate);
		}

		// 验证人
		checkAbs.setCheckUser(getUserFromNumber(ctx, ((DataToken) hsData
				.get("FCheckAbs$checkUser_number")).data.toString()));
		// 验证目的

		String checkPurpose = ((DataToken) hsData.get("FCheckAbs_checkPurpose")).data
				.toString();
		checkAbs.setCheckPurpose((CheckPurposeEnum) IMUtils
				.getEnumByValueOrAlias(CheckPurposeEnum.getEnumList(),
						checkPurpose));

		String notDeductibleType = getString(hsData,
				"FCheckAbs_notDeductibleType");
		checkAbs.setNotDeductibleType((NotDeductibleTypeEnum) IMUtils
				.getEnumByValueOrAlias(NotDeductibleTypeEnum.getEnumList(),
						notDeductibleType));

		// A non-deductible purpose requires a non-deductible type; without one the row fails.
		if (CheckPurposeEnum.NonDeduct.equals(checkAbs.getCheckPurpose())
				&& checkAbs.getNotDeductibleType() == null) // 目的为：不抵扣时，
															// 不抵扣类型不能为空
			throw new TaskExternalException(getResource(ctx,
					"SetNotDeductibleTypeError"));
		// 验证方式
		String checkWay = ((DataToken) hsData.get("FCheckAbs_checkWay")).data
				.toString();
		checkAbs.setCheckWay((CheckWayEnum) IMUtils.getEnumByValueOrAlias(
				CheckWayEnum.getEnumList(), checkWay));
		// 推送确认状态
		String confirmState = ((DataToken) hsData.get("FCheckAbs_confirmState")).data
				.toString();
		ConfirmStateEnum confirmStateEnum = (ConfirmStateEnum) IMUtils
				.getEnumByValueOrAlias(ConfirmStateEnum.getEnumList(),
						confirmState);
		// An unknown or empty confirm state defaults to UnConfirm.
		checkAbs
				.setConfirmState(confirmStateEnum == null ? ConfirmStateEnum.UnConfirm
						: confirmStateEnum);
		// 确认时间
		String confirmTime = ((DataToken) hsData.get("FCheckAbs_confirmTime")).data
				.toString();
		if (!confirmTime.isEmpty()) {
			Date confirmDate = getDate(confirmTime);
			if (confirmDate == null)
				throw new TaskExternalException(getResource(ctx,
						"confirmTimeFormat"));
			else
				checkAbs.setConfirmTime(confirmDate);
		}
		// 推送确认人
		String confirmUserNumber = ((DataToken) hsData
				.get("FCheckAbs$confirmUser_number")).data.toString();
		checkAbs.setConfirmUser(getUserFromNumber(ctx, confirmUserNumber));
		// 税务期间
		String taxPeriodNumber = ((DataToken) hsData
				.get("FCheckAbs$taxPeriod_number")).data.toString();
		// A period number must be six characters: the first four are parsed as the year and the
		// last two as the period number. These are looked up for the header's company, so "12345"
		// fails on length.
		if (null != taxPeriodNumber && taxPeriodNumber.length() > 0) {
			if (taxPeriodNumber.length() != 6)
				throw new TaskExternalException(getResource(ctx,
						"SetPeriodFormatError"));
			try {
				int year = Integer
						.parseInt(taxPeriodNumber.substring(0, 4), 10);
				int number = Integer
						.parseInt(taxPeriodNumber.substring(4, 6), 10);
				PeriodInfo periodInfo = PeriodUtils.getPeriodInfo(ctx, year,
						number, company);
				if (periodInfo == null || periodInfo.getId() == null) {
					throw new TaskExternalException(getResource(ctx,
							"PeriodNotExists"));
				} else {
					checkAbs.setTaxPeriod(periodInfo);
				}
			} catch (Exception e) {
				throw new TaskExternalException(getResource(ctx,
						"SetPeriodFormatError"));
			}
		}
		// =================验证相关====================

		// 明细
		head.setDescription(((DataToken) hsData.get("FDescription")).data
				.toString());
		head.setContact(((DataToken) hsData.get("FContact")).data.toString());
		head.setBankInformation(((DataToken) hsData.get("FBankInformation")).data
				.toString());
		return head;
	}

	/**
	 * 前提是建立好表头
	 */
	private IncomeInvoiceEntryInfo getEntryInfo(Context ctx, int mode,
			IncomeInvoiceInfo head, String FSeq) throws TaskExternalException {
		// Chooses the entry object for a row. An update against a stored header reuses the stored
		// entry with the row's seq. Otherwise a new entry is numbered one past the header's
		// current entry count, so the first entry of a new header gets seq 1.
		IncomeInvoiceEntryInfo info = new IncomeInvoiceEntryInfo();
		if (mode == 16 || mode == 128) {
			String headId = head.getId() == null ? null : head.getId()
					.toString();
			if (headId != null && !StringUtils.isEmpty(FSeq)) {
				try {

					IIncomeInvoiceEntry iIncomeInvoiceEntry = IncomeInvoiceEntryFactory
							.getLocalInstance(ctx);
					// Single quotes in the seq are doubled so the value stays inside the quoted
					// literal of the filter text.
					IncomeInvoiceEntryCollection coll = iIncomeInvoiceEntry
							.getIncomeInvoiceEntryCollection("where incomeInvoice.id = '"
									+ headId + "' and seq = '"
									+ FSeq.replace("'", "''") + "'");
					// A stored entry is returned for parseEntry to overwrite. Otherwise the row's
					// seq is parsed as an integer, and non-numeric text makes the parse throw,
					// which is rethrown with its message.
					if (coll != null && coll.size() > 0)
						return coll.get(0);
					else
						info.setSeq(Integer.valueOf(FSeq));

				} catch (Exception ex) {
					throw new TaskExternalException(ex.getMessage());
				}
			} else {
				// With no header id (a new invoice in update mode) or an empty seq, the next free
				// position is used.
				info.setSeq(head.getEntries().size() + 1);
			}
		} else if (mode == 8) {
			// Mode 8 ignores the row's seq column and always appends after the entries already
			// collected.
			info.setSeq(head.getEntries().size() + 1);
		} else {
			// In any other mode the entry keeps its default seq.
			info = new IncomeInvoiceEntryInfo();
		}
		return info;
	}

	/**
	 * Copies the line columns onto the entry. Numeric columns go through getBigDecimalValue, so
	 * empty cells become null and non-numeric cells fail with the column name.
	 */
	private IncomeInvoiceEntryInfo parseEntry(Hashtable hsData, Context ctx,
			IncomeInvoiceEntryInfo entry) throws TaskExternalException,
			BOSException {
		// 货物名称
		String productName = ((DataToken) hsData.get("FEntries_productName")).data
				.toString();
		// The product name is set only when non-empty, so a blank cell keeps a stored entry's
		// name.
		if (productName != null && productName.length() > 0) {
			entry.setProductName(productName);
		}
		// //规格型号
		entry.setSpecs(((DataToken) hsData.get("FEntries_specs")).data
				.toString());
		// //单位
		entry.setUnitName(((DataToken) hsData.get("FEntries_unitName")).data
				.toString());
		// 数量
		String quantity = ((DataToken) hsData.get("FEntries_quantity")).data
				.toString();
		entry.setQuantity(getBigDecimalValue(ctx, "FEntries_quantity", quantity));
		// 单价
		String price = ((DataToken) hsData.get("FEntries_price")).data
				.toString();
		// The price column is stored as the tax-excluded unit price; recalculate derives the
		// tax-included price from it.
		entry.setTaxExcluded(getBigDecimalValue(ctx, "FEntries_price", price));
		// 税率
		String taxRate = ((DataToken) hsData.get("FEntries_taxRate")).data
				.toString();
		// A rate above 1 is read as a percentage: "13" becomes 0.13. "0.13" and exactly "1" are
		// kept as they are, because only values greater than 1 are divided.
		if (taxRate != null && taxRate.length() > 0) {
			BigDecimal decimalRate = getBigDecimalValue(ctx,
					"FEntries_taxRate", taxRate);
			if (decimalRate != null) {
				// 大于1时按百分数处理，如 20 转为 0.2
				int compareTo = decimalRate.compareTo(BigDecimal.ONE);
				if (compareTo > 0) {
					// The divided value is turned into text and parsed again by the same helper.
					entry.setTaxRate(getBigDecimalValue(ctx,
							"FEntries_taxRate", decimalRate
									.divide(new BigDecimal(100))
									+ ""));
				} else {
					entry.setTaxRate(decimalRate);
				}
			}

		}

		entry.setTaxAmt(getBigDecimalValue(ctx, "FEntries_taxAmt",
				((DataToken) hsData.get("FEntries_taxAmt")).data.toString()));
		// Tax amount, money and total may be left empty; recalculate fills in whichever ones can
		// be derived.
		entry.setMoney(getBigDecimalValue(ctx, "FEntries_money",
				((DataToken) hsData.get("FEntries_money")).data.toString()));
		// 价税合计
		entry.setTaxTotal(getBigDecimalValue(ctx, "FEntries_taxPrice",
				((DataToken) hsData.get("FEntries_taxPrice")).data.toString()));

		// The tax classification column may be missing from the row data, and that is checked
		// before the value is read.
		if (hsData.get("FEntries_taxClassificationNumber") != null) {
			String taxClassNumber = ((DataToken) hsData
					.get("FEntries_taxClassificationNumber")).data.toString();
			if (null != taxClassNumber && taxClassNumber.length() > 0) {
				entry.setTaxClassificationNumber(taxClassNumber);

				EntityViewInfo taxClassView = new EntityViewInfo();
				FilterInfo taxClassFilter = new FilterInfo();

				// The number is matched against mergeCode, and the first match is linked. With no
				// match, only the number is stored on the entry.
				taxClassFilter.getFilterItems().add(
						new FilterItemInfo("mergeCode", entry
								.getTaxClassificationNumber(),
								CompareType.EQUALS));
				taxClassView.setFilter(taxClassFilter);

				TaxClassificationCodeCollection taxClassColl = TaxClassificationCodeFactory
						.getLocalInstance(ctx)
						.getTaxClassificationCodeCollection(taxClassView);
				if (taxClassColl != null && taxClassColl.size() > 0) {
					TaxClassificationCodeInfo taxClassInfo = taxClassColl
							.get(0);
					entry.setTaxClassificationCode(taxClassInfo);
				}
			}
		}

		return entry;
	}

	/**
	 * Builds the row for one stored invoice line under the same keys that transmit and parseHead
	 * read. An exported file can therefore be fed back through the import.
	 */
	public Map exportTransmit(IRowSet rs, Context ctx)
			throws TaskExternalException {
		Hashtable result = new Hashtable();
		try {
			// 业务日期
			DataImportTools.putToHashtable(result, "FBizDate",
					rs.getString("bizDate"));
			// 发票代码
			DataImportTools.putToHashtable(result, "FInvoiceCode",
					rs.getString("invoiceCode"));
			// 发票号码
			DataImportTools.putToHashtable(result, "FInvoiceNumber",
					rs.getString("invoiceNumber"));
			// 发票类型
			DataImportTools.putToHashtable(result, "FInvoiceType",
					PayInvoiceTypeEnum.getEnum(rs.getString("invoiceType")));
			// 开票单位
			DataImportTools.putToHashtable(result, "FBillingCompany",
					rs.getString("billingCompany"));
			// 纳税人识别号
			DataImportTools.putToHashtable(result, "FTaxNumber",
					rs.getString("taxNumber"));
			// 用途
			DataImportTools.putToHashtable(result, "FUseing",
					rs.getString("useing"));
			// 往来单位类型
			CurrentAccountType currentAccountType = CurrentAccountType
					.getEnum(rs.getString("currentAccountType"));
			// Customer, supplier and company types all export the same supplier-number column; any
			// other type exports no counterparty number.
			DataImportTools.putToHashtable(result, "FCurrentAccountType",
					currentAccountType);
			// 往来单位
			if (CurrentAccountType.CUSTOMER.equals(currentAccountType)) {
				DataImportTools.putToHashtable(result,
						"FCurrAcctSupplier_number", rs
								.getString("currAcctSupplier.number"));
			} else if (CurrentAccountType.SUPPLIER
					.equals(currentAccountType)) {
				DataImportTools.putToHashtable(result,
						"FCurrAcctSupplier_number", rs
								.getString("currAcctSupplier.number"));
			} else if (CurrentAccountType.COMPANY.equals(currentAccountType)) {
				DataImportTools.putToHashtable(result,
						"FCurrAcctSupplier_number", rs
								.getString("currAcctSupplier.number"));
			}
			// 工程项目
			DataImportTools.putToHashtable(result, "FProject_number",
					rs.getString("project.number"));
			// 本位币金额
			DataImportTools.putToHashtable(result, "FAmount",
					rs.getString("amount"));
			// 税额
			DataImportTools.putToHashtable(result, "FTax", rs.getString("tax"));
			// 含税金额
			DataImportTools.putToHashtable(result, "FAmountTax",
					rs.getString("amountTax"));
			// 状态
			DataImportTools.putToHashtable(result, "FStatus",
					IncomeStatusEnum.getEnum(rs.getString("status")));

			// Writes the localized TRUE or FALSE text, which parseHead accepts when the file is
			// imported again.
			DataImportTools.putToHashtable(result, "FIsIssue", rs
					.getBoolean("isIssue") ? getResource(ctx, "TRUE")
					: getResource(ctx, "FALSE"));

			// 验证状态
			DataImportTools.putToHashtable(result, "FCheckAbs_checkState",
					CheckStateEnum.getEnum(rs.getString("checkAbs.checkState")));
			// 验证时间
			DataImportTools.putToHashtable(result, "FCheckAbs_checkTime", rs
					.getString("checkAbs.checkTime"));
			// 验证人
			DataImportTools.putToHashtable(result, "FCheckAbs$checkUser_number",
					rs.getString("checkUser.number"));
			// 验证目的
			DataImportTools.putToHashtable(result, "FCheckAbs_checkPurpose",
					CheckPurposeEnum.getEnum(rs
							.getString("checkAbs.checkPurpose")));
			// 不抵扣类型
			DataImportTools
					.putToHashtable(result, "FCheckAbs_notDeductibleType",
							NotDeductibleTypeEnum.getEnum(rs
									.getString("checkAbs.notDeductibleType")));
			// 验证方式
			DataImportTools.putToHashtable(result, "FCheckAbs_checkWay",
					CheckWayEnum.getEnum(rs.getString("checkAbs.checkWay")));
			// 税务期间
			DataImportTools.putToHashtable(result, "FCheckAbs$taxPeriod_number",
					rs.getString("taxPeriod.number"));
			// 推送确认状态
			DataImportTools.putToHashtable(result, "FCheckAbs_confirmState",
					ConfirmStateEnum.getEnum(rs
							.getString("checkAbs.confirmState")));
			// 确认时间
			DataImportTools.putToHashtable(result, "FCheckAbs_confirmTime", rs
					.getString("checkAbs.confirmTime"));
			// 推送确认人
			DataImportTools.putToHashtable(result,
					"FCheckAbs$confirmUser_number", rs
							.getString("confirmUser.number"));

			DataImportTools.putToHashtable(result, "FCompany_number", rs
					.getString("company.number"));

			DataImportTools.putToHashtable(result, "FDescription", rs
					.getString("description"));
			// 购买方纳税人识别号
			DataImportTools.putToHashtable(result, "FBuyerTaxNo", rs
					.getString("buyerTaxNo"));
			DataImportTools.putToHashtable(result, "FContact", rs
					.getString("contact"));
			DataImportTools.putToHashtable(result, "FBankInformation", rs
					.getString("bankInformation"));
			DataImportTools
					.putToHashtable(result, "FPassword", rs.getString("password"));
			// 单据分录
			// //货物名称
			DataImportTools.putToHashtable(result, "FEntries_productName", rs
					.getString("entries.productName"));
			// //规格型号
			DataImportTools.putToHashtable(result, "FEntries_specs", rs
					.getString("entries.specs"));
			// //单位
			DataImportTools.putToHashtable(result, "FEntries_unitName", rs
					.getString("entries.unitName"));
			// //数量
			DataImportTools.putToHashtable(result, "FEntries_quantity", rs
					.getString("entries.quantity"));
			// //单价
			DataImportTools.putToHashtable(result, "FEntries_price", rs
					.getString("entries.taxExcluded"));
			// //税率
			DataImportTools.putToHashtable(result, "FEntries_taxRate", rs
					.getString("entries.taxRate"));
			// 价税合计
			DataImportTools.putToHashtable(result, "FEntries_taxPrice",
					rs.getString("entries.taxTotal"));

			// The line seq is exported so that an update-mode re-import matches rows to stored
			// entries through getEntryInfo.
			DataImportTools.putToHashtable(result, "FEntries_seq",
					rs.getString("entries.seq"));

			DataImportTools.putToHashtable(result, "FEntries_taxAmt",
					rs.getString("entries.taxAmt"));

			DataImportTools.putToHashtable(result, "FEntries_money",
					rs.getString("entries.money"));
			DataImportTools.putToHashtable(result, "FEntries_taxClassificationNumber",
					rs.getString("entries.taxClassificationNumber"));
			return result;
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
	}

	/**
	 * Names the query whose row set exportTransmit reads, using columns such as entries.seq and
	 * checkAbs.checkState.
	 */
	public String getExportQueryInfo(Context ctx) {
		return "com.dornemex.eas.tm.im.app.IncomeInvoiceImportQuery";
	}

	/**
	 * Saves a header returned by transmit. Recalculating first means that the stored totals and
	 * line amounts are the derived ones.
	 */
	public void submit(CoreBaseInfo coreBaseInfo, Context ctx)
			throws TaskExternalException {
		// The controller is obtained before the null check, so a lookup failure is raised even
		// when there is nothing to save.
		ICoreBase iIncomeInvoice = this.getController(ctx);
		IncomeInvoiceInfo invoice = (IncomeInvoiceInfo) coreBaseInfo;
		if (coreBaseInfo == null)
			return;
		recalculate(ctx, invoice);
		try {
			// A header with an id that still exists in storage is updated. One without an id, or
			// whose record is gone, is added as new.
			if (coreBaseInfo.getId() != null
					&& iIncomeInvoice.exists(new ObjectUuidPK(coreBaseInfo
							.getId())))
				iIncomeInvoice.update(new ObjectUuidPK(coreBaseInfo.getId()),
						coreBaseInfo);
			else
				iIncomeInvoice.addnew(coreBaseInfo);
		} catch (Exception ex) {
			throw new TaskExternalException(ex.getMessage());
		}
	}

	/**
	 * Fills in missing line amounts from the amounts that are present, then replaces the header's
	 * amount, tax and total with sums over all lines. Values already present are never recomputed.
	 */
	private void recalculate(Context ctx, IncomeInvoiceInfo incomeInvoice)
			throws TaskExternalException {
		IncomeInvoiceEntryCollection entries = incomeInvoice.getEntries();
		int size = entries.size();
		// With no entries or no company the method returns at once, leaving the imported header
		// amounts in place.
		if (size == 0)
			return;
		CompanyOrgUnitInfo company = incomeInvoice.getCompany();
		if (company == null)
			return;
		int pricePrecision = 0;
		try {
			// The VATM001 parameter for the invoice's company sets the scale of derived unit
			// prices. Line amounts are always rounded to 2 places, half-even.
			pricePrecision = IMUtils.getDecimalParam(ctx,
					company.getId().toString(),
					new String[] { "VATM001" }).intValue();
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
		for (int idx = 0; idx < size; idx++) {
			IncomeInvoiceEntryInfo entry = entries.get(idx);
			BigDecimal quantity = entry.getQuantity();

			BigDecimal taxRate = entry.getTaxRate();
			BigDecimal noTaxPrice = entry.getTaxExcluded();

			BigDecimal taxPrice = entry.getTaxPrice();
			BigDecimal noTaxAmt = entry.getMoney();

			BigDecimal taxAmt = entry.getTaxAmt();
			BigDecimal priceTax = entry.getTaxTotal();
			// Every line must carry at least one of money, tax amount or total. This is checked
			// before the rate test, so zero-rate lines are checked as well.
			if (noTaxAmt == null && taxAmt == null && priceTax == null)
				throw new TaskExternalException(IMUtils.getIMResource(ctx,
						"IMPORT_CHECK"));
			// Lines with no rate or a zero rate get no derived values, but the totals loop below
			// still adds up their amounts.
			if (taxRate == null || taxRate.compareTo(BigDecimal.ZERO) == 0)
				continue;
			// With a non-zero quantity, the unit prices and money are derived first. For example,
			// price 100, rate 0.13, precision 2 and quantity 3 give tax price 113.00 and money
			// 300.00. After that, tax is 39.00 and the total is 339.00.
			if (quantity != null && quantity.compareTo(BigDecimal.ZERO) != 0) {
				if (taxPrice == null && noTaxPrice != null) {
					taxPrice = noTaxPrice.multiply(
							new BigDecimal(1).add(taxRate)).setScale(
							pricePrecision, BigDecimal.ROUND_HALF_EVEN);
					entry.setTaxPrice(taxPrice);

				}
				if (taxPrice != null && noTaxPrice == null) {
					noTaxPrice = taxPrice
							.divide(new BigDecimal(1).add(taxRate),
									pricePrecision, BigDecimal.ROUND_HALF_EVEN);
					entry.setTaxExcluded(noTaxPrice);
				}

				if (noTaxPrice != null && noTaxAmt == null) {
					noTaxAmt = noTaxPrice.multiply(quantity).setScale(2,
							BigDecimal.ROUND_HALF_EVEN);
					entry.setMoney(noTaxAmt);
				}
			}
			// Without a quantity-based amount, money is taken back out of the total: a total of
			// 113 at rate 0.13 gives 100.00, and the step below then gives tax 13.00.
			if (noTaxAmt == null && priceTax != null) {
				noTaxAmt = priceTax.divide(new BigDecimal(1).add(taxRate), 2,
						BigDecimal.ROUND_HALF_EVEN);
				entry.setMoney(noTaxAmt);
			}

			if (taxAmt == null && noTaxAmt != null) {
				taxAmt = noTaxAmt.multiply(taxRate).setScale(2,
						BigDecimal.ROUND_HALF_EVEN);
				entry.setTaxAmt(taxAmt);
			}
			if (noTaxAmt != null && priceTax == null) {
				priceTax = noTaxAmt.multiply(new BigDecimal(1).add(taxRate))
						.setScale(2, BigDecimal.ROUND_HALF_EVEN);
				entry.setTaxTotal(priceTax);
			}
		}

		// Null amounts count as zero. These sums overwrite the header amount, tax and total.
		BigDecimal noTaxAmtTotal = BigDecimal.ZERO;
		BigDecimal taxAmtTotal = BigDecimal.ZERO;
		BigDecimal priceTaxAmtTotal = BigDecimal.ZERO;
		for (int idx = 0; idx < entries.size(); idx++) {
			IncomeInvoiceEntryInfo entry = entries.get(idx);
			BigDecimal noTaxAmt = entry.getMoney();
			BigDecimal taxAmt = entry.getTaxAmt();
			BigDecimal priceTax = entry.getTaxTotal();
			noTaxAmtTotal = noTaxAmtTotal.add(noTaxAmt != null ? noTaxAmt
					: BigDecimal.ZERO);
			taxAmtTotal = taxAmtTotal.add(taxAmt != null ? taxAmt
					: BigDecimal.ZERO);
			priceTaxAmtTotal = priceTaxAmtTotal
					.add(priceTax != null ? priceTax : BigDecimal.ZERO);
		}
		incomeInvoice.setAmount(noTaxAmtTotal);
		incomeInvoice.setTax(taxAmtTotal);
		incomeInvoice.setAmountTax(priceTaxAmtTotal);
	}

	/**
	 * Finds a project by number with a parameterized query. An empty number, no match or any query
	 * error gives null, and errors are only logged.
	 */
	private ProjectInfo getProject(Context ctx, String projectNumber)
			throws TaskExternalException {
		ProjectInfo project = null;
		String sql = "select top 1 fid,FNAME_l2  from T_BD_PROJECT  where FNUMBER = ?";
		if (projectNumber == null || projectNumber.length() <= 0)
			return project;
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql,
					new Object[] { projectNumber });
			if (rs != null) {
				if (rs.next()) {
					project = new ProjectInfo();
					project.setId(BOSUuid.read(rs.getString("fid")));
					project.setNumber(projectNumber);
					project.setName(rs.getString("fname_l2"));
				}
			}
		} catch (Exception e) {
			logger.error(e);
		}
		return project;
	}

	/**
	 * Finds a supplier by number. No matching row raises CustomerNotSuitable to the caller, while
	 * database and id errors are logged and give null, which leaves the header's supplier unset.
	 */
	private SupplierInfo getSupplier(Context ctx, String supplierNumber)
			throws TaskExternalException {
		SupplierInfo supplierInfo = null;
		String sql = "select top 1 fid,fnumber,fname_l2 from t_bd_supplier where fnumber = ?";
		if (supplierNumber == null || supplierNumber.length() <= 0)
			return supplierInfo;
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql,
					new Object[] { supplierNumber });
			if (rs != null && rs.next()) {
				supplierInfo = new SupplierInfo();
				supplierInfo.setId(BOSUuid.read(rs.getString("fid")));
				supplierInfo.setName(rs.getString("fname_l2"));
			} else {
				throw new TaskExternalException(getResource(ctx,
						"CustomerNotSuitable"));
			}
		} catch (BOSException e) {
			logger.error(e);
		} catch (UuidException e) {
			logger.error(e);
		} catch (SQLException e) {
			logger.error(e);
		}
		return supplierInfo;
	}

	/**
	 * Parses a decimal cell: null or empty gives null, and text such as "abc" raises
	 * ColumnFormatError naming the column.
	 */
	private BigDecimal getBigDecimalValue(Context ctx, String colName,
			String strNum) throws TaskExternalException {
		try {
			if (strNum == null || strNum.length() <= 0)
				return null;
			return new BigDecimal(strNum);
		} catch (Exception e) {
			throw new TaskExternalException(getResource(ctx,
					"ColumnFormatError", new Object[] { colName }));
		}
	}

	/**
	 * 根据外部公司编码 查询 本地公司
	 */
	private CompanyOrgUnitInfo getCompany(Context ctx, String companyNumber)
			throws TaskExternalException {
		// Requires a company whose fisbizunit column is "1". A blank number, no row, a
		// non-business unit and query errors all end in CompanyNotExists; query errors are logged
		// first.
		CompanyOrgUnitInfo company = null;
		if (companyNumber != null && companyNumber.length() > 0) {
			String sql = "select top 1 fid,FAccountPeriodID,fnumber,fname_l2,fisbizunit from T_ORG_COMPANY where fnumber = ?";
			try {
				IRowSet rs = DbUtil.executeQuery(ctx, sql,
						new Object[] { companyNumber });
				if (rs.next()
						&& rs.getString("fisbizunit").equals("1")) {
					company = new CompanyOrgUnitInfo();
					company.setId(BOSUuid.read(rs.getString("fid")));
					company.setNumber(rs.getString("fnumber"));
					company.setName(rs.getString("fname_l2"));

					// The accounting period type is attached by id, along with the company fields
					// read from the same row.
					PeriodTypeInfo pt = new PeriodTypeInfo();
					pt.setId(BOSUuid.read(rs.getString("FAccountPeriodID")));
					company.setAccountPeriodType(pt);
				}
			} catch (Exception e) {
				logger.error(e);
			}
		}
		if (company == null) {
			throw new TaskExternalException(getResource(ctx,
					"CompanyNotExists"));
		}
		return company;
	}

	/**
	 * 根据人员编码查找人员
	 */
	private UserInfo getUserFromNumber(Context ctx, String number)
			throws TaskExternalException {
		// A number that is blank after trimming, or that matches no user, gives null. Only lookup
		// failures raise an error, and quotes in the number are doubled inside the filter literal.
		UserInfo personInfo = null;
		if (number == null || number.trim().length() <= 0)
			return personInfo;
		try {
			UserCollection users;
			users = UserFactory.getLocalInstance(ctx).getUserCollection(
					"where number='" + number.replace("'", "''") + "'");
			if (users != null && users.size() > 0) {
				personInfo = users.get(0);
			}
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage());
		}
		return personInfo;
	}

	/**
	 * 按 yyyy-MM-dd 解析日期，格式不符时返回 null
	 */
	private Date getDate(String time) {
		// Parses with a new, default lenient SimpleDateFormat, so out-of-range fields roll over
		// and trailing text after a valid date is ignored.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			return format.parse(time);
		} catch (ParseException pex) {
			return null;
		}
	}

	/**
	 * Reads a message with parameters from the IncomeInvoiceResource bundle, in the locale of the
	 * context.
	 */
	private String getResource(Context ctx, String resName, Object[] params) {
		return ResourceBase
				.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource",
						resName, ctx.getLocale(), params);
	}

	/**
	 * Reads a message without parameters from the same bundle and locale.
	 */
	private String getResource(Context ctx, String resName) {
		return ResourceBase
				.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource",
						resName, ctx.getLocale());
	}

	/**
	 * Reads a message with parameters from the LogResource bundle, in the locale of the context.
	 */
	private String getLogResource(Context ctx, String key, Object[] params) {
		return ResourceBase.getString("com.dornemex.eas.tm.im.LogResource", key,
				ctx.getLocale(), params);
	}

	/**
	 * Reads a message without parameters from the LogResource bundle.
	 */
	private String getLogResource(Context ctx, String key) {
		return ResourceBase.getString("com.dornemex.eas.tm.im.LogResource", key,
				ctx.getLocale());
	}

	private String getBillBosType() {
		return ("1343913D");
	}
}
