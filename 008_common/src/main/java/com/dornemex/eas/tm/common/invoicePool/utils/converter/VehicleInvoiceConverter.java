/*
 * Creates or updates a vehicle sales invoice from a JSON payload and saves it, collecting save
 * failures in the params result map. init looks for a stored invoice with the same invoice code
 * and number through the BOS object for getBosType, so a resent invoice updates that record
 * instead of adding a second one. When no record is found, it starts an empty VehicleInvoiceInfo.
 * parse overwrites the fields from the payload, compares the new status with the loaded one,
 * stamps the entry date and copies the batch number from params. addnew saves with two context
 * flags set only for the duration of the call.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.IInvoiceBase;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.TMAuthenticateFlag;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.util.StringUtils;

import java.util.Date;

/**
 * 
 * 机动车销售统一发票
 *
 */
public class VehicleInvoiceConverter extends AbstractConverter {
	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("VehicleInvoiceConverter");

	public VehicleInvoiceConverter(Context ctx, CreateInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}
	
	@Override
	protected void init(){
		try{
			String invoiceCode = parser.getString("invoiceCode");
			String invoiceNo = parser.getString("invoiceNo");
			EntityViewInfo viewInfo = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			// Both filter items must match exactly, so the lookup key is the pair of invoice code
			// and invoice number.
			filter.getFilterItems().add(new FilterItemInfo("invoiceCode",invoiceCode,CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("invoiceNo",invoiceNo,CompareType.EQUALS));
			viewInfo.setFilter(filter);
			SelectorItemCollection sic = new SelectorItemCollection();
			// Selecting "*" and "company.*" loads the record's own fields and its related company,
			// so an update starts from the complete stored state.
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("company.*"));
			viewInfo.setSelector(sic);
			 BOSObjectType bosObjectType = BOSObjectType.create(getBosType());
			 // The BOS object is created from the type string of getBosType and cast to
			 // IInvoiceBase to run the query.
			 IInvoiceBase iInvoiceBase = (IInvoiceBase) BOSObjectFactory.createBOSObject(ctx, bosObjectType);
			 CoreBaseCollection colls = iInvoiceBase.getCollection(viewInfo);
			 // If several records share the code and number, only the first one returned is
			 // reused.
			 if(colls!=null && colls.size()>0){
				 this.model = (InvoiceBaseInfo) colls.get(0);
			 }
		}catch(Exception e){
			// A failed lookup is only logged. Control falls through to the null check, so the
			// invoice is treated as new.
			logger.error(e.getMessage(), e);
		}
		if (this.model == null) {
			this.model = new VehicleInvoiceInfo();
		}
	}

	@Override
	public void parse() {
		// model is either the record loaded in init or the empty instance created there, so this
		// cast holds.
		VehicleInvoiceInfo invoice = (VehicleInvoiceInfo) this.model;
		//纸质发票为true，电子发票为false
		invoice.setType(parser.getBoolean("type"));
		//（电子票）原纸质票代码
		invoice.setOriginalInvoiceCode(parser.getString("originalInvoiceCode"));
		//（电子票）原纸质票号码
		invoice.setOriginalInvoiceNo(parser.getString("originalInvoiceNo"));
		//机器编号
		invoice.setMachineNo(parser.getString("machineNo"));
		//购买方名称
		invoice.setBuyerName(parser.getString("buyerName"));
		//购买方证件号
		invoice.setBuyerCardno(parser.getString("buyerCardno"));
		//购买方纳税人识别号
		invoice.setBuyerTaxNo(parser.getString("buyerTaxNo"));
		//销售方名称
		invoice.setSalerName(parser.getString("salerName"));
		//销售方纳税人识别号
		invoice.setSalerTaxNo(parser.getString("salerTaxNo"));
		//电子发票销售方账号
		invoice.setSalerAccount(parser.getString("salerAccount"));
		//电子发票销售方电话
		invoice.setSalerPhone(parser.getString("salerPhone"));
		//电子发票销售方地址
		invoice.setSalerAddress(parser.getString("salerAddress"));
		//电子发票销售方开户行
		invoice.setSalerBankName(parser.getString("salerBankName"));
		//车辆类型
		invoice.setVehicleType(parser.getString("vehicleType"));
		//厂牌型号
		invoice.setBrandModel(parser.getString("brandModel"));
		//产地
		invoice.setProducingArea(parser.getString("producingArea"));
		//合格证号
		invoice.setCertificateNum(parser.getString("certificateNum"));
		//进口票号
		invoice.setImportCertificate(parser.getString("importCertificate"));
		//商检单号
		invoice.setCommodityInspectionNum(parser.getString("commodityInspectionNum"));
		//发动机号
		invoice.setEngineNum(parser.getString("engineNum"));
		//车辆识别代号
		invoice.setVehicleIdentificationCode(parser.getString("vehicleIdentificationCode"));
		//税率
		invoice.setTaxRate(parser.getBigDecimal("taxRate"));
		//税额
		invoice.setTotalTaxAmount(parser.getBigDecimal("totalTaxAmount"));
		//完税证号
		invoice.setOverTaxCode(parser.getString("overTaxCode"));
		//主管税务机关代码
		invoice.setTaxAuthorityCode(parser.getString("taxAuthorityCode"));
		//主管税务机关名称
		invoice.setTaxAuthorityName(parser.getString("taxAuthorityName"));
		//金额
		invoice.setInvoiceMoney(parser.getBigDecimal("invoiceAmount"));
		//吨位
		invoice.setTotalTon(parser.getBigDecimal("totalTon"));
		//限乘人数
		invoice.setLimitePeople(parser.getBigDecimal("limitePeople"));
		invoice.setProxyMark(parser.getBoolean("proxyMark"));
		//开票人
		invoice.setDrawer(parser.getString("drawer"));
		//发票状态 
		TMInvoiceStatus tmInvoiceStatus = (TMInvoiceStatus) parser.getEnum(
				TMInvoiceStatus.class, "invoiceStatus");
		
		//如果状态改变了设置标志位
		if(invoice.getInvoiceStatus()!=null&&!invoice.getInvoiceStatus().equals(tmInvoiceStatus)){
			invoice.put("statusChaged", true);
			invoice.put("oldStatus", invoice.getInvoiceStatus().getAlias());
			invoice.put("CurStatus", tmInvoiceStatus == null ? null : tmInvoiceStatus.getAlias());
		}
		// The status is overwritten even when the parsed value is null.
		invoice.setInvoiceStatus(tmInvoiceStatus);
		//勾选时间
		invoice.setSelectTime(parser.getString("selectTime"));
		//认证标志
		invoice.setAuthenticateFlag((TMAuthenticateFlag) parser.getEnum(
				TMAuthenticateFlag.class, "authenticateFlag"));
		//勾选认证时间
		invoice.setSelectAuthenticateTime(parser.getString("selectAuthenticateTime"));
		//扫描认证时间
		invoice.setScanAuthenticateTime(parser.getString("scanAuthenticateTime"));
		//入账日期，取当前日期
		invoice.setBizDate(new Date());
		// The check code, invalid date and deduction flag are read the same way as the other
		// fields. canBeDeduction feeds the isDeduct field.
		invoice.setCheckCode(parser.getString("checkCode"));
		invoice.setInvalidDate(parser.getDate("invalidDate"));
		invoice.setIsDeduct(parser.getBoolean("canBeDeduction"));
	    
	    //查验相关
        parseCheckAbs(invoice);
		// The batch number is copied only when params carries one. Otherwise a loaded record keeps
		// its stored value.
		if(this.params.get("batchNo")!=null){
			invoice.setBatchNo((String)this.params.get("batchNo"));
		}
	}
	
	@Override
	protected String addnew() {
		String id = null;
		try {	
			// Both flags live on the shared Context only while save runs. The finally block
			// removes them on success and on failure.
			ctx.put("disablePermissionForKScript", true);
			ctx.put("isFromCPBC", true);
			IObjectPK pk = VehicleInvoiceFactory.getLocalInstance(ctx).save(this.model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// Failures build up in the result map. The first failure stores "code_no:message" and
			// a count of 1. A second failure appends "\ncode2_no2:message2" and raises the count
			// to 2. The count is only read after addNewFail is non-empty, which is when this
			// method has already written both entries.
			String addNewFail = (String) this.params.getResultMap().get("addNewFail");
			Integer addNewFailNum = (Integer) this.params.getResultMap().get("addNewFailNum");
			if(StringUtils.isEmpty(addNewFail)){
				this.params.getResultMap().put("addNewFail", this.model.getInvoiceCode()+"_"+this.model.getInvoiceNo()+":"+e.getMessage());
				this.params.getResultMap().put("addNewFailNum", 1);
			}else{
				StringBuffer totalBuffer = new StringBuffer();
				totalBuffer.append(addNewFail).append("\n");
				totalBuffer.append(this.model.getInvoiceCode()+"_"+this.model.getInvoiceNo()+":");
				totalBuffer.append(e.getMessage());
				this.params.getResultMap().put("addNewFail", totalBuffer.toString());
				this.params.getResultMap().put("addNewFailNum", addNewFailNum + 1);
			}
		} finally {
			ctx.remove("disablePermissionForKScript");
			ctx.remove("isFromCPBC");
		}
		// id stays null when save threw, so callers must treat null as a failed insert.
		return id;
	}

	@Override
	public String getBosType() {
		// Also drives the type lookup in init.
		return "8F9D8961";
	}
}
