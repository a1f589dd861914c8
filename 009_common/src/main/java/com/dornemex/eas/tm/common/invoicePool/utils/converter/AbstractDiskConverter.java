/*
 * Updates an existing invoice-pool record from a downloaded JSON invoice and fills in its
 * deduction (CheckAbs) details. init looks up the record of the subclass's BOS type whose
 * invoiceCode and invoiceNo match the JSON, and loads it into model. innerParse then works only on
 * that loaded model: it overwrites the basic fields and derives the deduction state, way and
 * confirmation from the JSON flags. getCheckStateEnum turns checkFlag into the deduction state,
 * which picks between the deducted branch and the cleared branch. Subclasses supply getBosType and
 * share params as DownloadInvoiceParams.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckTypeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckWayEnum;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.IInvoiceBase;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.TMSourceType;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.tm.common.utils.CheckAbsUtil;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

/**
 * 企业网盘类型发票
 * 
 *
 */
public abstract class AbstractDiskConverter extends AbstractConverter{

	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("AbstractDiskConverter"); 
	
	/**
	 * Holds the constructor's params under the download-specific type, so subclasses can read
	 * download options without casting.
	 */
	protected DownloadInvoiceParams params;
	
	/**
	 * @param ctx
	 * @param params
	 * @param jsonObject
	 */
	public AbstractDiskConverter(Context ctx, DownloadInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
		this.params=params;		
	}
	
	@Override
	protected void init() {
		// Any failure in the lookup is only logged, so model keeps whatever it held before init
		// and parsing goes on.
		try {
			//获取发票代码,发票号码
			String invoiceCode= parser.getString("invoiceCode");
			String invoiceNo= parser.getString("invoiceNo");
			
			//构建数据检索条件
			EntityViewInfo viewInfo= new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			// The existing invoice is matched on invoiceCode and invoiceNo, both equal to the
			// values in the incoming JSON.
			filter.getFilterItems().add(new FilterItemInfo("invoiceCode",invoiceCode,CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("invoiceNo",invoiceNo,CompareType.EQUALS));
			
			viewInfo.setFilter(filter);
			SelectorItemCollection sic = new SelectorItemCollection();
			// Selecting "*", "entry.*" and "company.*" loads the header fields together with the
			// entry rows and the company.
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("entry.*"));
			sic.add(new SelectorItemInfo("company.*"));
			viewInfo.setSelector(sic);
			
			//配置BOSTYPE
			BOSObjectType bosObjectType = BOSObjectType.create(getBosType());
			// Building the BOS object from getBosType lets each subclass run this same lookup
			// against its own invoice entity.
			IInvoiceBase iInvoiceBase =(IInvoiceBase) BOSObjectFactory.createBOSObject(ctx, bosObjectType);
			
			CoreBaseCollection colls = iInvoiceBase.getCollection(viewInfo);
			
			// Only the first match is used, and with no match model is not touched.
			if (colls!=null &&colls.size()>0) {
				model=(InvoiceBaseInfo) colls.get(0);
			}
		} catch (Exception e) {
			logger.error(e);
		}
	}

	@Override
	protected void innerParse() {
		
		// Parsing applies only to a record of the checkable invoice kind; if model is null or of
		// another type, the method returns without changes.
		if (!(model instanceof CheckInvoiceBaseInfo)) {
			return;
		}
		
		CheckInvoiceBaseInfo invoice=(CheckInvoiceBaseInfo) model;
		
		String invoiceCode = parser.getString("invoiceCode");
		String invoiceNo = parser.getString("invoiceNo");
		Date invoiceDate = parser.getDate("invoiceDate");
		String salerName = parser.getString("salerName");
		String salerTaxNo = parser.getString("salerTaxNo");
		BigDecimal effectiveTaxAmount = parser.getBigDecimal("effectiveTaxAmount");
		String checkFlag = parser.getString("checkFlag");
		
		String deductionPurpose = parser.getString("deductionPurpose");
		Timestamp selectTime = parser.getTimestamp("selectTime");
		Boolean checkAuthenticateFlag = parser.getBoolean("checkAuthenticateFlag");
		Timestamp selectAuthenticateTime = parser.getTimestamp("selectAuthenticateTime");
		Boolean scanAuthenticateFlag = parser.getBoolean("scanAuthenticateFlag");
		Timestamp scanAuthenticateTime = parser.getTimestamp("scanAuthenticateTime");
		String taxPeriod = parser.getString("taxPeriod");
		
		//发票基本信息
		model.setInvoiceType((TMInvoiceType) parser.getEnum(TMInvoiceType.class, "invoiceType"));
		model.setInvoiceCode(invoiceCode);
		model.setInvoiceNo(invoiceNo);
		model.setInvoiceDate(invoiceDate);
		// The document number joins code and number with an underscore, e.g. code "A1" and number
		// "7" give "A1_7".
		model.setNumber(invoiceCode+"_"+invoiceNo);
		model.setSourceType(TMSourceType.PWYDOWNLOAD);
		
		//发票抵扣信息
		CheckAbsInfo checkAbs=invoice.getCheckAbs();
		// A missing deduction record is created through CheckAbsUtil and attached before any of
		// its fields are written.
		if (checkAbs==null) {//判断抵扣信息
			checkAbs = CheckAbsUtil.createCheckAbs(invoice);
			invoice.setCheckAbs(checkAbs);
		}
		//有效税额与销售方信息
		checkAbs.setEffectiveTaxAmt(effectiveTaxAmount);
		checkAbs.setSalerName(salerName);
		checkAbs.setSalerTaxNo(salerTaxNo);
		
		//抵扣状态
		CheckStateEnum checkState=getCheckStateEnum(checkFlag);
		// getCheckStateEnum treats only "0" as unchecked, so a missing or unknown checkFlag lands
		// in the deducted branch below.
		checkAbs.setCheckState(checkState);
		
		//已抵扣
		if (CheckStateEnum.Checked.equals(checkState)) {
			//获取抵扣时间
			checkAbs.setCheckTime(selectTime);
			//获取抵扣用途
			checkAbs.setCheckPurpose(CheckAbsUtil.getPurposeByValue(deductionPurpose));
			
            // 扫描认证标识为"是"
            if (scanAuthenticateFlag) {
                // A scan authentication wins over a query authentication when both flags are true,
                // and the confirm time then comes from scanAuthenticateTime.
                checkAbs.setCheckWay(CheckWayEnum.Scan);
                // 设置确认状态为已确认
                checkAbs.setConfirmTime(scanAuthenticateTime);
                checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);
            } else if (checkAuthenticateFlag) {
                // 查询认证标识为"是"
            	checkAbs.setCheckWay(CheckWayEnum.Check);
                // 设置确认状态为已确认
                checkAbs.setConfirmTime(selectAuthenticateTime);
                checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);
            } else {
            	// A deducted invoice that neither flag authenticates stays unconfirmed, while
            	// checkWay and confirmTime keep their earlier values.
            	checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
            }
            
            //抵扣类型处理
            if(checkAbs.getCheckType()==null) {
            	// OFFLINE is only a default, so a check type already on the record is kept.
            	checkAbs.setCheckType(CheckTypeEnum.OFFLINE);
            }
            // The raw tax period string is stored as a dynamic property rather than through
            // setTaxPeriod.
            checkAbs.put("taxPeriodStr", taxPeriod);
		} else {//未抵扣 将相关字段置为空
			// Reverting to undeducted clears every deduction detail, so no value from an earlier
			// deducted state survives; the confirm state is set to UnConfirm rather than null.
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
	 * Maps checkFlag to a state: "0" gives Unchecked, and "1", null or any other value give
	 * Checked.
	 */
	protected  CheckStateEnum  getCheckStateEnum(String value) {
		if ("0".equals(value)) {
			return CheckStateEnum.Unchecked;
		}
		if ("1".equals(value)) {
			return CheckStateEnum.Checked;
		}
		return CheckStateEnum.Checked;
	}
}
