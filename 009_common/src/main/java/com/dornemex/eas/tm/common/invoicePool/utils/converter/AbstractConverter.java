/*
 * Builds one invoice record from one invoice JSON object and saves it, with each subclass
 * supplying the invoice-type-specific fields, the BOS type and the save. parseInvoice runs a fixed
 * chain over the shared ctx, params, parser and model fields. First init may swap in an already
 * stored invoice as the model. Then innerParse fills the common fields and the subclass's parse
 * adds its own. Last, defaultValue fills gaps and resolves company and supplier, and addnew
 * persists the model. Any exception in the chain is logged and makes the result null.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.BizBillTypeInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckTypeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckWayEnum;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.IInvoiceBase;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.TMCheckStatus;
import com.dornemex.eas.tm.common.invoicePool.TMExpendStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.TMSourceType;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.tm.common.utils.CheckAbsUtil;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.common.utils.TMJsonParser;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

public abstract class AbstractConverter {

	protected TMTraceLogger logger = TMLoggerFactory.getTraceLogger("AbstractConverter");

	protected Context ctx;

	protected CreateInvoiceParams params;

	protected JSONObject jsonObject;

	protected TMJsonParser parser;

	/**
	 * Invoice being built. init replaces it only when a matching stored invoice exists, and
	 * innerParse writes to it without a null check, so it must be non-null once init has run.
	 */
	protected InvoiceBaseInfo model;

	/**
	 * Exposes the model through the generic value-object interface.
	 */
	public IObjectValue getModel() {
		return this.model;
	}

	/**
	 * The parser wraps the same JSON object, so every step reads fields through it, while writeLog
	 * prints the raw object.
	 */
	public AbstractConverter(Context ctx, CreateInvoiceParams params, JSONObject jsonObject) {
		this.ctx = ctx;
		this.params = params;
		this.jsonObject = jsonObject;
		this.parser = new TMJsonParser(jsonObject);
	}

	/**
	 * The order of steps is needed. init must run first so that parsed fields overwrite a reused
	 * record. parse comes after innerParse so a subclass can override common fields. defaultValue
	 * runs after both, so defaults only fill what is still blank. Returns null if any step, addnew
	 * included, throws.
	 */
	public String parseInvoice() {
		String invoiceId = null;
		try {
			init();
			this.innerParse();
			parse();

			writeLog();

			defaultValue();

			invoiceId = addnew();
		} catch (Exception e) {
			this.logger.error(" [parseError] : " + e);
		}
		return invoiceId;
	}

	/**
	 * 对一些值做一定的判空，为空则给定一个默认值。
	 */
	protected void defaultValue() {
		// For example, with no invoice code and no invoice number, innerParse leaves the number
		// empty, and it becomes "_".
		String number = model.getNumber();
		if (number == null || number.isEmpty()) {
			model.setNumber("_");
		}
		com.dornemex.eas.tm.common.invoicePool.TMInvoiceType invoiceType = model.getInvoiceType();
		if (invoiceType == null) {
			model.setInvoiceType(TMInvoiceType.INVOICETYPE_OTHER);
		}
		// 补充公司、供应商信息。
		try {
			// The company is resolved first because handleSupplier returns at once without one. An
			// exception from handleCompany also skips the supplier lookup, but addnew still runs.
			handleCompany(ctx, model);
			handleSupplier(ctx, model);
		} catch (Exception e) {
			logger.error(e);
		}
	}

	/**
	 * Fills type-specific fields into the model after the common fields are set.
	 */
	protected abstract void parse();

	/**
	 * Used by init to create the business object that searches for an existing invoice.
	 */
	public abstract String getBosType();

	/**
	 * Persists the model and returns the id that parseInvoice hands back.
	 */
	protected abstract String addnew();

	@SuppressWarnings({ "static-access", "unchecked" })
	protected void init() {
		try {
			String serialNo = parser.getString("serialNo");
			EntityViewInfo viewInfo = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			com.dornemex.eas.tm.common.invoicePool.TMInvoiceType invoiceType = (com.dornemex.eas.tm.common.invoicePool.TMInvoiceType) parser
					.getEnum(com.dornemex.eas.tm.common.invoicePool.TMInvoiceType.class, "invoiceType");
			String invoiceCode = parser.getString("invoiceCode");
			// A code of " " or "" is turned into null so that the filter below uses an IS test
			// rather than comparing to a blank string.
			if (invoiceCode != null && (" ".equals(invoiceCode) || ("".equals(invoiceCode)))) {
				invoiceCode = null;
			}
			String invoiceNo = parser.getString("invoiceNo");
			// Any type other than OTHER is matched by serial number alone. OTHER is matched by
			// code plus number. For example, OTHER with code "" and number "123" filters on
			// invoiceCode IS null and invoiceNo = "123".
			if (invoiceType != invoiceType.INVOICETYPE_OTHER) {
				filter.getFilterItems().add(new FilterItemInfo("serialNo", serialNo, CompareType.EQUALS));
			} else {
				if (invoiceCode == null) {
					filter.getFilterItems().add(new FilterItemInfo("invoiceCode", invoiceCode, CompareType.IS));
				} else {
					filter.getFilterItems().add(new FilterItemInfo("invoiceCode", invoiceCode, CompareType.EQUALS));
				}
				filter.getFilterItems().add(new FilterItemInfo("invoiceNo", invoiceNo, CompareType.EQUALS));
			}
			viewInfo.setFilter(filter);
			BOSObjectType bosObjectType = BOSObjectType.create(this.getBosType());
			IInvoiceBase iInvoiceBase = (IInvoiceBase) BOSObjectFactory.createBOSObject(this.ctx, bosObjectType);
			CoreBaseCollection colls = iInvoiceBase.getCollection(viewInfo);
			// The first match is reused. With no match the model keeps whatever value it already
			// held.
			if (colls != null && colls.size() > 0) {
				this.model = (InvoiceBaseInfo) colls.get(0);
			}

		} catch (Exception e) {
			// Lookup failures are only logged, so parsing goes on with the current model.
			this.logger.error(e.getMessage(), e);
		}
	}

	protected void innerParse() {
		String serialNo = parser.getString("serialNo");
		if (!isCreateFromDownLoad()) {
			CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
			String companyID = null;
			// When an entryIDs map is present, the entry id and the company id are both taken from
			// maps keyed by serial number. The companyIDs map is read without a check, so it must
			// be present too.
			if (params.containsKey("entryIDs")) {
				String entryID = (String) ((Map) params.get("entryIDs")).get(serialNo);
				companyID = (String) ((Map) params.get("companyIDs")).get(serialNo);
				model.setBizBillEntryID(entryID);
			} else {
				companyID = params.getCompanyID();
			}

			// The company is only replaced when the stored invoice is not locked. If no company id
			// is given, a company object without an id is still set.
			if (!isNotUpdateCompany(model)) {
				if (companyID != null && !companyID.isEmpty()) {
					company.setId(BOSUuid.read(companyID));
				}
				model.setCompany(company);
			}
			model.setBizBillID(params.getBizBillID());
			model.setBizBillNumber(params.getBillNumber());
			if (params.getBizBillTypeID() != null && !params.getBizBillTypeID().isEmpty()) {
				BizBillTypeInfo bizBill = new BizBillTypeInfo();
				bizBill.setId(BOSUuid.read(params.getBizBillTypeID()));
				model.setBizBillType(bizBill);
			}
			model.setSourceType(params.getSourceType());
		} else {
			// Downloaded invoices get only their source type here. Their company is worked out
			// later in handleCompany.
			model.setSourceType(TMSourceType.PWYDOWNLOAD);
		}
		//发票是否业务单据类型，默认置为否
		if (!model.isIsBusiness()){
			model.setIsBusiness(false);
		}
		// 发票是否已付款，默认置为否
		if(!model.isIsPayment()){    
			model.setIsPayment(false);
		}
		
		model.setInvoiceType((com.dornemex.eas.tm.common.invoicePool.TMInvoiceType) parser
				.getEnum(com.dornemex.eas.tm.common.invoicePool.TMInvoiceType.class, "invoiceType"));
		if (!StringUtils.isEmpty(serialNo)){
			model.setSerialNo(serialNo);
		}
		String invoiceCode = parser.getString("invoiceCode");
		// Only a single space is cleared here, unlike init, which also clears "". The number joins
		// code and invoice number, for example "044" and "123" give "044_123". An empty code gives
		// just "123".
		if (invoiceCode != null && " ".equals(invoiceCode)) {
			invoiceCode = null;
		}
		model.setInvoiceCode(invoiceCode);
		String invoiceNo = parser.getString("invoiceNo");
		model.setInvoiceNo(invoiceNo);
		if (StringUtils.isEmpty(invoiceCode)) {
			model.setNumber(invoiceNo);
		} else {
			model.setNumber(invoiceCode + "_" + invoiceNo);
		}
		// Amount, date, expend status, create time and check status are always overwritten, even
		// with null, when the JSON lacks them.
		model.setTotalAmount(parser.getBigDecimal("totalAmount"));
		model.setInvoiceDate(parser.getDate("invoiceDate"));
		// These optional fields are only written when present, so a reused record keeps its stored
		// values for missing keys.
		if (!TMCommonUtil.isEmpty(parser.getString("remark")))
			model.setRemark(handleRemark(parser.getString("remark")));
		model.setExpendStatus((TMExpendStatus) parser.getEnum(TMExpendStatus.class, "expendStatus"));
		model.setBillCreateTime(parser.getDate("billCreateTime"));
		model.setCheckStatus((TMCheckStatus) parser.getEnum(TMCheckStatus.class, "checkStatus"));
		if (!TMCommonUtil.isEmpty(parser.getString("downloadUrl")))
			model.setDownloadUrl(parser.getString("downloadUrl"));
		if (!TMCommonUtil.isEmpty(parser.getString("pdfurl")))
			model.setPdfurl(parser.getString("pdfurl"));
		if (!TMCommonUtil.isEmpty(parser.getString("kdcloudUrl")))
			model.setKdcloudUrl(parser.getString("kdcloudUrl"));
		if (!TMCommonUtil.isEmpty(parser.getString("snapshotUrl")))
			model.setSnapshotUrl(parser.getString("snapshotUrl"));
	}

	/**
	 * Reports whether the invoice is already linked to a business bill, or is a check invoice that
	 * has been accepted or vouchered. In innerParse it runs before setBizBillID, so it tests the
	 * stored record's values.
	 */
	private boolean isNotUpdateCompany(InvoiceBaseInfo invoiceInfo) {
		if (invoiceInfo.getBizBillID() != null) {
			return true;
		}

		if (invoiceInfo instanceof CheckInvoiceBaseInfo) {
			CheckInvoiceBaseInfo checkInvoiceBaseInfo = (CheckInvoiceBaseInfo) invoiceInfo;
			if (checkInvoiceBaseInfo.isIsAccept()) {
				return true;
			}
			if (checkInvoiceBaseInfo.isFiVouchered()) {
				return true;
			}
		}
		return false;

	}

	protected boolean isCreateFromDownLoad() {
		// Download mode depends only on the runtime class of params.
		if (params instanceof DownloadInvoiceParams) {
			return true;
		}
		return false;
	}

	/**
	 * Maps authenticateFlag onto the check summary. "0" means unchecked. "3" means a scan with its
	 * confirm time. "2" means checked by tick with its confirm time. "1" means ticked but not
	 * confirmed. Any other value, null included, counts as checked but unconfirmed, and the check
	 * way is left unchanged.
	 */
	protected void parseCheckAbs(CheckInvoiceBaseInfo invoice) {
		Timestamp selectTime = parser.getTimestamp("selectTime");// 查验日期
		String authenticateFlag = parser.getString("authenticateFlag");// 认证标志
		Timestamp selectAuthenticateTime = parser.getTimestamp("selectAuthenticateTime");// 认证日期
		Timestamp scanAuthenticateTime = parser.getTimestamp("scanAuthenticateTime");// 扫码认证日期
		String deductionPurpose = parser.getString("deductionPurpose");// 抵扣目的
		String taxPeriod = parser.getString("taxPeriod");// 所属期间
		String salerName = parser.getString("salerName");// 销售方名称
		String salerTaxNo = parser.getString("salerTaxNo");// 销售方纳税人识别号
		BigDecimal effectiveTaxAmount = parser.getBigDecimal("effectiveTaxAmount");// 有效税额
		CheckAbsInfo checkAbs = invoice.getCheckAbs();
		// The summary is created and attached on demand, so later steps can always use it.
		if (checkAbs == null) {
			checkAbs = CheckAbsUtil.createCheckAbs(invoice);
			invoice.setCheckAbs(checkAbs);
		}
		CheckStateEnum checkState;
		if ("0".equals(authenticateFlag)) {
			checkState = CheckStateEnum.Unchecked;
		} else {
			checkState = CheckStateEnum.Checked;
		}

		// A missing effective tax amount keeps the stored value rather than clearing it.
		if (effectiveTaxAmount != null) {
			checkAbs.setEffectiveTaxAmt(effectiveTaxAmount);
		}
		checkAbs.setSalerName(salerName);
		checkAbs.setSalerTaxNo(salerTaxNo);

		checkAbs.setCheckState(checkState);
		if (CheckStateEnum.Checked.equals(checkState)) {
			checkAbs.setCheckTime(selectTime);
			if ("3".equals(authenticateFlag)) {
				// 扫描认证
				checkAbs.setCheckWay(CheckWayEnum.Scan);
				checkAbs.setConfirmTime(scanAuthenticateTime);
				checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);
			} else if ("2".equals(authenticateFlag)) {
				// 勾选认证
				checkAbs.setCheckWay(CheckWayEnum.Check);
				checkAbs.setConfirmTime(selectAuthenticateTime);
				checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);
			} else if ("1".equals(authenticateFlag)) {
				// 勾选未确认
				checkAbs.setCheckWay(CheckWayEnum.Check);
				checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
			} else {
				checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
			}
			// OFFLINE is only a default, and an existing check type is kept.
			if (checkAbs.getCheckType() == null) {
				checkAbs.setCheckType(CheckTypeEnum.OFFLINE);
			}
			// Without a company the period cannot be resolved yet. The raw string is kept under
			// "taxPeriodStr", and handleCompany resolves it once a company is set.
			if (invoice.getCompany() == null) {
				checkAbs.put("taxPeriodStr", taxPeriod);
			} else {
				checkAbs.setTaxPeriod(CheckAbsUtil.getPeriodInfo(ctx, taxPeriod, invoice.getCompany()));
			}
			checkAbs.setCheckPurpose(CheckAbsUtil.getPurposeByValue(deductionPurpose));
		} else {
			// An unchecked invoice has every check and confirm field cleared, and its confirm
			// state is reset to unconfirmed.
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
	}

	/**
	 * 设置组织信息，如果包含了组织信息，就不再进行更新了。
	 * 
	 * @param ctx
	 * @param invoiceInfo
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected void handleCompany(Context ctx, InvoiceBaseInfo invoiceInfo) throws BOSException, EASBizException {
		// Outside download mode, a company that is already set is final. In download mode the
		// company is always worked out again.
		if (invoiceInfo.getCompany() != null && !isCreateFromDownLoad()) {
			return;
		}

		// These locks match isNotUpdateCompany, so a linked, accepted or vouchered invoice keeps
		// its company in every mode.
		if (invoiceInfo.getBizBillID() != null) {
			return;
		}

		if (invoiceInfo instanceof CheckInvoiceBaseInfo) {
			CheckInvoiceBaseInfo checkInvoiceBaseInfo = (CheckInvoiceBaseInfo) invoiceInfo;
			if (checkInvoiceBaseInfo.isIsAccept()) {
				return;
			}
			if (checkInvoiceBaseInfo.isFiVouchered()) {
				return;
			}
		}

		if (isCreateFromDownLoad()) {
			DownloadInvoiceParams downloadParams = (DownloadInvoiceParams) params;
			String operation = (String) params.get("operation");
			// For the download and apDownload operations, the company comes only from the company
			// id in params.
			if ("download".equals(operation) || "apDownload".equals(operation)) {
				String companyId = downloadParams.getCompanyId();
				if (!StringUtils.isEmpty(companyId)) {
					CompanyOrgUnitInfo companyInfo = CompanyOrgUnitFactory.getLocalInstance(ctx)
							.getCompanyOrgUnitInfo(new ObjectUuidPK(companyId));
					invoiceInfo.setCompany(companyInfo);
				}
			} else {
				// For other operations the fallbacks run in order: the map entry for buyerAccount
				// (null is read as ""), then the map's "" entry, then a lookup by buyer tax
				// number, then the company id in params. For example, buyerAccount "A" with no
				// entry in the map falls back to companyMap.get("").
				Map<String, CompanyOrgUnitInfo> companyMap = downloadParams.getCompanyMap();
				if (companyMap != null) {

					CompanyOrgUnitInfo companyInfo = companyMap
							.get(invoiceInfo.get("buyerAccount") == null ? "" : invoiceInfo.get("buyerAccount"));
					if (companyInfo == null)
						companyInfo = companyMap.get("");
					invoiceInfo.setCompany(companyInfo);
				}
				String buyerTaxNo = invoiceInfo.getString("buyerTaxNo");
				if (invoiceInfo.getCompany() == null && !StringUtils.isEmpty(buyerTaxNo)) {
					CompanyOrgUnitInfo companyInfo = TMCommonUtil.getCompanyOrgUnitByTaxNo(ctx, buyerTaxNo);
					invoiceInfo.setCompany(companyInfo);
				}
				String companyId = downloadParams.getCompanyId();
				if (invoiceInfo.getCompany() == null && !StringUtils.isEmpty(companyId)) {
					CompanyOrgUnitInfo companyInfo = CompanyOrgUnitFactory.getLocalInstance(ctx)
							.getCompanyOrgUnitInfo(new ObjectUuidPK(companyId));
					invoiceInfo.setCompany(companyInfo);
				}
			}
		}

		// Resolves the period string that parseCheckAbs stored while no company was known.
		if (invoiceInfo instanceof CheckInvoiceBaseInfo && invoiceInfo.getCompany() != null) {
			CheckInvoiceBaseInfo checkInvoiceBaseInfo = (CheckInvoiceBaseInfo) invoiceInfo;
			if (checkInvoiceBaseInfo.getCheckAbs() != null
					&& checkInvoiceBaseInfo.getCheckAbs().get("taxPeriodStr") != null) {
				checkInvoiceBaseInfo.getCheckAbs().setTaxPeriod(
						TMCommonUtil.getPeriodInfo(ctx, (String) checkInvoiceBaseInfo.getCheckAbs().get("taxPeriodStr"),
								invoiceInfo.getCompany()));
			}

		}
	}

	/**
	 * Only check invoices with a company are handled. The current-account supplier becomes the
	 * first supplier in use that is assigned to the company and has the seller's tax number. It is
	 * set to null when nothing matches.
	 */
	protected void handleSupplier(Context ctx, InvoiceBaseInfo invoiceInfo) {
		if (invoiceInfo.getCompany() == null) {
			return;
		}

		if (invoiceInfo instanceof CheckInvoiceBaseInfo) {
			CheckInvoiceBaseInfo checkInvoiceBaseInfo = (CheckInvoiceBaseInfo) invoiceInfo;
			String taxNumber = (String) checkInvoiceBaseInfo.getString("salerTaxNo");
			String companyId = checkInvoiceBaseInfo.getCompany().getId().toString();
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT SUPPLIER.FID AS id FROM T_BD_Supplier AS SUPPLIER ");
			sql.append(
					" LEFT OUTER JOIN  T_BD_SupplierCompanyInfo AS SUPCOMPANY ON  SUPPLIER.FID = SUPCOMPANY.FSupplierID ");
			sql.append(" WHERE SUPCOMPANY.FComOrgID = ? ");
			sql.append(" AND SUPPLIER.FTaxRegisterNo = ?");
			sql.append(" AND SUPPLIER.FUsedStatus= 1 ");
			try {
				// Company id and tax number are passed as bind parameters rather than joined into
				// the SQL text.
				IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { companyId, taxNumber });
				if (rs.next()) {
					SupplierInfo supplierInfo = new SupplierInfo();
					supplierInfo.setId(BOSUuid.read(rs.getString("id")));
					checkInvoiceBaseInfo.setCurrAcctSupplier(supplierInfo);
				} else {
					checkInvoiceBaseInfo.setCurrAcctSupplier(null);
				}
			} catch (Exception e) {
				// On a query error the current supplier is left as it was.
				logger.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * Null becomes zero. Any other value must already be a BigDecimal, or the cast throws
	 * ClassCastException.
	 */
	public BigDecimal isNullToZero(Object value) {
		if (value == null) {
			return BigDecimal.ZERO;
		}
		return (BigDecimal) value;
	}

	protected void writeLog() {
		@SuppressWarnings("unchecked")
		ArrayList<String> msgList = parser.getMsgList();
		// The raw JSON and each parser message are logged at debug level only when the parser
		// recorded messages.
		if (!msgList.isEmpty()) {
			logger.debug(jsonObject.toString());
			for (int i = 0; i < msgList.size(); i++) {
				logger.debug(msgList.get(i));
			}
		}
	}

	protected String handleRemark(String remark) {
		if (StringUtils.isEmpty(remark)) {
			return null;
		}
		// Line breaks are replaced before unescaping. Unescaping runs twice to undo text that was
		// escaped twice, for example "&amp;lt;" becomes "&lt;" and then "<".
		remark = remark.replace("&lt;br/&gt;", "\r\n");
		remark = remark.replace("<br/>", "\r\n");
		// "&ampamp" is turned into "&" by hand before the HTML unescaping runs.
		remark = remark.replace("&ampamp", "&");
                remark = StringEscapeUtils.unescapeHtml(remark);
                remark = StringEscapeUtils.unescapeHtml(remark);
		return remark;
	}
}
