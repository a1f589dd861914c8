/*
 * Imports invoice records, received as a JSON reply from an invoicing service, into MakeInvoice
 * bills for the company whose id comes in as "orgid". Both download hooks parse the reply and hand
 * it to dealInvoiceData; the single-invoice hook first wraps its one "data" object in an array.
 * dealInvoiceData walks each invoice and looks up a stored bill by invoice code and number. A
 * stored bill may be voided or given a missing PDF link; otherwise a new bill is built, and
 * setMakeInvoiceEntryInfo fills each line entry. The count and tax totals it gathers return to the
 * caller as a MakeInvoiceDownloadResult keyed by the org id.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.MeasureUnitCollection;
import com.dornemex.eas.basedata.assistant.MeasureUnitFactory;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.ICustomerMailing;
import com.dornemex.eas.tm.im.common.comm.msg.result.MakeInvoiceDownloadResult;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Keeps no state besides the logger, so each call works only from its Context and parameters.
 */
public class MakeInvoiceReWriteFacadeControllerBean extends AbstractMakeInvoiceReWriteFacadeControllerBean {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.app.MakeInvoiceReWriteFacadeControllerBean");
	
	/**
	 * Batch download: reads the raw reply from "retInfo" and the company id from "orgid". A JSON
	 * parse failure becomes a BOSException with a fixed message, and the parser's own error is not
	 * attached.
	 */
	@SuppressWarnings({ "finally", "rawtypes", "unchecked" })
	@Override
	protected Map _billQueryDownload(Context ctx, Map params) throws BOSException, EASBizException {
		String retInfo = null;
		String orgid = null;
		Map res = null;
		retInfo = (String)params.get("retInfo");
		orgid = (String)params.get("orgid");
		JSONObject dataJson = null;
		try {
			dataJson = new JSONObject(retInfo);
		} catch (JSONException e) {
			throw new BOSException("JSON parse ERROR");
		}
		res = dealInvoiceData(ctx,dataJson, orgid);
		int successCount = 0;
		BigDecimal taxAmt= BigDecimal.ZERO;
		BigDecimal priceTax= BigDecimal.ZERO;
		
		Map result = new HashMap();
		result.put("successCount", successCount);
		result.put("taxAmt", taxAmt);
		result.put("priceTax", priceTax);
		// The result starts at zero and takes dealInvoiceData's figures only when it reported a
		// non-zero count. A non-"0000" errcode or an empty data array therefore yields 0 and zero
		// totals rather than nulls.
		if(res.get("successCount") != null  && ((Integer)res.get("successCount")).intValue() != 0){
			result.put("successCount",(Integer)successCount + (Integer)res.get("successCount"));
			result.put("taxAmt",taxAmt.add((BigDecimal)res.get("taxAmt")));
			result.put("priceTax",priceTax.add((BigDecimal)res.get("priceTax")));
		}
		// The company is loaded again here only to attach it to the result object; dealInvoiceData
		// did its own lookup for the bills.
		CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(orgid));
		MakeInvoiceDownloadResult downloadResult = new MakeInvoiceDownloadResult();
		downloadResult.setCompany(company);
		downloadResult.setSuccessCount((Integer)result.get("successCount"));
		downloadResult.setTaxAmt((BigDecimal)result.get("taxAmt"));
		downloadResult.setPriceTax((BigDecimal)result.get("priceTax"));
		Map ret = new HashMap();
		ret.put(orgid, downloadResult);
		return ret;
	}

	/**
	 * Returns a map with companyName and, when the data array holds at least one invoice,
	 * successCount, taxAmt and priceTax. The totals sum entry amounts of every bill saved in this
	 * call, whether it was added or updated. Any exception inside is rethrown as a BOSException,
	 * which stops the loop for the invoices still left.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked", "deprecation" })
	private Map dealInvoiceData(Context ctx,JSONObject jsonData,String orgid) throws EASBizException, BOSException{
		//数据结构{ companyName,successCount,taxAmt,priceTax}
		Map res = new HashMap();
		CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(orgid));
		res.put("companyName",company==null?"":company.getName());
		
		try {
			String errcode = getStringValue(jsonData, "errcode");
			// Only errcode "0000" is processed; any other code returns a map holding just
			// companyName.
			if("0000".equals(errcode)){
				JSONArray jsonArray = jsonData.getJSONArray("data");
				if(jsonArray!=null && jsonArray.length()>0){
					int size = jsonArray.length();
					int successCount = 0;
					BigDecimal taxAmt = BigDecimal.ZERO;//税额合计
					BigDecimal priceTax = BigDecimal.ZERO;//价税合计
					for(int i=0;i<size;i++){
						JSONObject invoiceData = (JSONObject)jsonArray.get(i);
						MakeInvoiceInfo mkBill = null;
						String invoiceType=getStringValue(invoiceData,"invoiceType");//发票类型编码(1:电子发票,2:电子发票(专票)，4:增值税发票，纸质发票, 26:数电普票 27：数电专票）
						String fpdm = getStringValue(invoiceData,"invoiceCode");
						String fphm = getStringValue(invoiceData,"invoiceNo");									
						// For digital invoices the code is forced to "0", so the lookup below and
						// the stored invoiceNumber rely on the invoice number alone.
						if("26".equals(invoiceType) || "27".equals(invoiceType)) {//数电发票发票代码设为0，唯一性用发票号码校验
							fpdm = "0";
						}
						// A missing or non-numeric status makes parseInt throw, which ends the
						// whole batch through the catch at the end of this method.
						int status = Integer.parseInt(getStringValue(invoiceData,"invoiceStatus"));	
						String zfrq = getStringValue(invoiceData,"invalidDate");
						// Shared by the void date and the invoice date below; a date in another
						// layout makes parse throw and also ends the batch.
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
						//同一发票代码和号码不能存在俩张。如果有，判断发票作废，把作废标识改掉
						mkBill = getMakeInvoiceInfo(ctx,fpdm,fphm);
						boolean isUpdate = false;
						if(mkBill!=null){
							//invoiceStatus 为 2 表示作废
							if(status == 2 && InvoiceBillStatus.MAKED.equals(mkBill.getStatus())){
								mkBill.setStatus(InvoiceBillStatus.DELETED);
								mkBill.setIsDelete(true);
								if(!IMUtils.isEmpty(zfrq)) mkBill.setDeleteDate(format.parse(zfrq));
								isUpdate = true;
							}else if(StringUtils.isEmpty(mkBill.getInvoiceUrl())){
								String pdfUrl = getStringValue(invoiceData,"pdfurl");
								if(!StringUtils.isEmpty(pdfUrl)){
									mkBill.setInvoiceUrl(pdfUrl);
									isUpdate = true;
								}
							}
							// A found bill that needed no change is neither counted nor added to
							// the totals. An updated one adds all its stored entries, for example
							// two entries of tax 13 and 26 add 39 to taxAmt.
							if(isUpdate){
								MakeInvoiceEntryCollection entrys = mkBill.getEntries();
								int entrySize = entrys.size();
								for(int j=0;j<entrySize;j++){
									MakeInvoiceEntryInfo entryInfo = entrys.get(j);
									taxAmt = taxAmt.add(entryInfo.getTaxAmt());
									priceTax = priceTax.add(entryInfo.getPriceTax());
								}
								MakeInvoiceFactory.getLocalInstance(ctx).update(new ObjectUuidPK(mkBill.getId().toString()), mkBill);
								successCount += 1;
							}
							res.put("successCount", successCount);
							res.put("taxAmt", taxAmt);
							res.put("priceTax", priceTax);
							continue;
						}
						// No stored bill matched, so a new one is built from the JSON fields and
						// saved with addnew at the end of this pass.
						mkBill = MakeInvoiceInfo.createMakeInvoiceInfo();
						// Any invoiceType code other than 1, 2, 4, 26 or 27, including a missing
						// one, maps to COMMONINVOICE.
						if("1".equals(invoiceType)) mkBill.setInvoiceType(PayInvoiceTypeEnum.ELECTRONICINVOICE);//电子普票
						else if("2".equals(invoiceType)) mkBill.setInvoiceType(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE);//电子专票
						else if("4".equals(invoiceType)) mkBill.setInvoiceType(PayInvoiceTypeEnum.VALUEADDEDTAXINV);//增值普票
						else if("26".equals(invoiceType)) mkBill.setInvoiceType(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE);//数电普票
						else if("27".equals(invoiceType)) mkBill.setInvoiceType(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE);//数电专票
						else mkBill.setInvoiceType(PayInvoiceTypeEnum.COMMONINVOICE);//普票
						String sgfp=getStringValue(invoiceData,"sgfp");
						// The same sgfp field drives both flags, so at most one of purchase and
						// vehicle can be true.
						if("2".equals(sgfp)) mkBill.setIsPurchaseInvoice(true);//是否收购发票
						else mkBill.setIsPurchaseInvoice(false);
						if("18".equals(sgfp)) mkBill.setIsVehicle(true);//是否机动车发票
						else mkBill.setIsVehicle(false);
						String ghf_mc = getStringValue(invoiceData,"buyerName");//购货方名称
						String ghf_nsrsbh = getStringValue(invoiceData,"buyerTaxNo");//购货方纳税人识别号
						String hjbhsje = getStringValue(invoiceData,"invoiceAmount");//合计不含税金额
						String jshjje = getStringValue(invoiceData,"totalTaxAmount");//合计税额
						String kphjse = getStringValue(invoiceData,"totalAmount"); //价税合计
						String hsbz = getStringValue(invoiceData,"taxFlag");//含税标志(1: 含税  0: 不含税)
						String qsbz = getStringValue(invoiceData,"qsbz");//清单标志(1:清单,0:非清单)
						String kprq = getStringValue(invoiceData,"invoiceDate");//开票日期						
						String xfmcOrg = getStringValue(invoiceData,"salerName");//销方名称
						String xfhsOrg = getStringValue(invoiceData,"salerTaxNo");//销方识别号

						mkBill.setCompany(company);
						mkBill.setReceiveCompany(ghf_mc);
						mkBill.setTaxNumber(ghf_nsrsbh);
						mkBill.setAddress(getStringValue(invoiceData,"buyerAddressPhone"));//购方地址、电话
						mkBill.setBankAccount(getStringValue(invoiceData,"buyerAccount"));//购方银行名称、购方银行账号
						//发票链接
						String invoiceUrl = getStringValue(invoiceData,"pdfurl");
						//如果pdfurl拿不到，从kdorgpdfurl获取，
						if(IMUtils.isEmpty(invoiceUrl)){
							invoiceUrl = getStringValue(invoiceData,"kdorgpdfurl");
							//如果kdorgpdfurl拿不到，从snapshotUrl获取，
							if(IMUtils.isEmpty(invoiceUrl)) invoiceUrl = getStringValue(invoiceData,"snapshotUrl");
						}
						mkBill.setInvoiceUrl(invoiceUrl);
						mkBill.setRemark(getStringValue(invoiceData,"remark"));
						
						Map params=new HashMap();
						//客户根据纳税人识别号、发票类型
						params.put("taxNumber", ghf_nsrsbh == null ? " " : ghf_nsrsbh);
						params.put("invoiceType", mkBill.getInvoiceType().getValue());
						if(company != null) params.put("companyId", company.getId().toString());
						Map ret = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(params);
						
						CustomerTaxInfo custTaxInfo = (CustomerTaxInfo) ret.get("value");
						
						// The customer and its default mailing entry are attached only when a
						// customer matched and the buyer tax number is not null; otherwise the
						// bill keeps no customer link.
						if(custTaxInfo != null && custTaxInfo.getCustomer() != null){
							if(mkBill.getTaxNumber() != null){
							mkBill.setCurrAcctCustomer(custTaxInfo.getCustomer());
								HashMap param = new HashMap();
								param.put("comOrgUnitId",
								mkBill.getCompany() == null ? null : mkBill.getCompany()
												.getId().toString());							
								param.put("customerId", mkBill.getCurrAcctCustomer() == null ? null : mkBill.getCurrAcctCustomer().getId().toString());
								ICustomerMailing iCustomerMailing = CustomerMailingFactory.getLocalInstance(ctx);
								Map entryMap = iCustomerMailing.getDefaultCustomerMailInfo(param);

								CustomerMailingEntryInfo cmEntryInfo = (CustomerMailingEntryInfo) entryMap.get("defaultEntry");
								if (cmEntryInfo != null) {
									mkBill.setDisInvoicer(cmEntryInfo.getContacts());
									mkBill.setCellphone(cmEntryInfo.getTelephone());
									mkBill.setMailNumber(cmEntryInfo.getPostalcode());
									mkBill.setRecBillComName(cmEntryInfo.getCompanyName());
									mkBill.setRecBillAdress(cmEntryInfo.getAddress());
									mkBill.setRecBillEmail(cmEntryInfo.getMailbox());
								}
							}
						}
						mkBill.setCurrentAccountType(CurrentAccountType.CUSTOMER);//客户类型默认成客户

						if(!IMUtils.isEmpty(kprq)) mkBill.setInvoiceDate(format.parse(kprq));//开票日期
						// The invoiceNumber field holds the invoice code, and invoiceNo holds the
						// number. getMakeInvoiceInfo filters on the same pair.
						mkBill.setInvoiceNumber(fpdm==null?null:fpdm.trim());//发票代码
						mkBill.setInvoiceNo(fphm==null?null:fphm.trim());//发票号码
						mkBill.setDrawertxt(getStringValue(invoiceData,"drawer"));//开票人
						mkBill.setPayeetxt(getStringValue(invoiceData,"payee"));//收款人
						mkBill.setChecktxt(getStringValue(invoiceData,"reviewer"));//复核人
						
						// Null, empty or the literal text "null" count as zero; any other text
						// that BigDecimal cannot parse ends the batch.
						if(hjbhsje!=null && !hjbhsje.isEmpty() && !"null".equals(hjbhsje))//合计不含税金额
							mkBill.setNoTaxAmtTotal(new BigDecimal(hjbhsje));
						else 
							mkBill.setNoTaxAmtTotal(new BigDecimal("0"));
						mkBill.setIsContainTax("1".equals(hsbz));//框签或含税标志
						mkBill.setIsList("1".equals(qsbz));//框签清单标志
						//合计税额
						if(jshjje!=null && !jshjje.isEmpty() && !"null".equals(jshjje))
							mkBill.setTaxAmtTotal(new BigDecimal(jshjje));
						else 
							mkBill.setTaxAmtTotal(new BigDecimal("0"));
						//价税合计
						if(StringUtils.isEmpty(kphjse) || kphjse.equals("null")){
							//没有价税合计，根据价税合计=不含税合计+合计税额
							mkBill.setPriceTaxTotal(mkBill.getNoTaxAmtTotal().add(mkBill.getTaxAmtTotal()));
						}else{
							mkBill.setPriceTaxTotal(new BigDecimal(kphjse));
						}
						// The application date is the time of this download, not a date taken from
						// the reply.
						mkBill.setApplicateDate(new Date());
						//单据来源系统：下载
						mkBill.setSrcSystem(InvoiceSrcSystem.PWYDOWNLOAD);
						mkBill.setBlueVoiceCode(getStringValue(invoiceData,"originalInvoiceCode"));//原蓝票代码
						mkBill.setBlueVoiceNum(getStringValue(invoiceData,"originalInvoiceNo"));//原蓝票号码
						
						//单据状态 0 正常 2 作废 3 已红冲
						if(status == 0){
							mkBill.setStatus(InvoiceBillStatus.MAKED);
						}else if(status == 2){
							//单据作废日期
							mkBill.setStatus(InvoiceBillStatus.DELETED);
							mkBill.setIsDelete(true);
							if(!IMUtils.isEmpty(zfrq)) mkBill.setDeleteDate(format.parse(zfrq));
						}else if (status == 3){
							mkBill.setStatus(InvoiceBillStatus.MAKED);
							mkBill.setIsRedVoice(true);
						}
						//类型：是否红字发票
						boolean isRedVoice = getBooleanValue(getStringValue(invoiceData,"type"));
						// This runs after the status branch, so the red-invoice flag ends up taken
						// from the type field even for status 3.
						mkBill.setIsRedVoice(isRedVoice);
						
						//分录
						JSONArray entriesTmp = invoiceData.getJSONArray("items");
						boolean isContainTax = mkBill.isIsContainTax();
						JSONObject item;
						MakeInvoiceEntryInfo entryInfo;
						
						// Entries are added in JSON order, so index m - 1 in the bill's entry list
						// is always the previous item of this loop.
						for (int m = 0; m < entriesTmp.length(); m++) {
							item = entriesTmp.getJSONObject(m);
							entryInfo = MakeInvoiceEntryInfo.createMakeInvoiceEntryInfo(mkBill);
							setMakeInvoiceEntryInfo(ctx, isContainTax, item, mkBill,entryInfo);
							//折扣行关联上一行，第一行不作为折扣行处理
							if (entryInfo.getBillRowType() == RowType.DISCOUNT_ROW && m > 0) {
							    entryInfo.setSourceBillEntryId(mkBill.getEntries().get(m - 1).getId().toString());
							}
							// Each new entry adds its tax and price-tax amounts to the batch
							// totals that the caller reports.
							taxAmt = taxAmt.add(entryInfo.getTaxAmt());
							priceTax = priceTax.add(entryInfo.getPriceTax());
							mkBill.getEntries().add(entryInfo);
						}
						// The count grows by one per saved bill, not per entry.
						MakeInvoiceFactory.getLocalInstance(ctx).addnew(mkBill);
						successCount +=1;
					}
					res.put("successCount", successCount);
					res.put("taxAmt", taxAmt);
					res.put("priceTax", priceTax);
				}
				
				
			}
			return res;
		} catch (Exception e) {
			throw new BOSException(e);
		}
	}
	
	/**
	 * Copies one JSON item into the entry, including amounts, tax rate, unit, tax class, row type
	 * and preferential policy. It also sets the bill's isDiffTax flag when a normal or discounted
	 * line carries a non-zero deduction. isContainTax decides whether the downloaded price and
	 * amount are gross or net.
	 */
	private void setMakeInvoiceEntryInfo(Context ctx,boolean isContainTax,
			JSONObject item,MakeInvoiceInfo mkBill,MakeInvoiceEntryInfo entryInfo) throws BOSException, EASBizException {
		String ggxh = getStringValue(item,"specModel");//规格型号
		String se = getStringValue(item,"taxAmount");//税额
		String sl = getStringValue(item,"taxRate");//税率
		String xmdj = getStringValue(item,"unitPrice"); //项目单价
		// A missing unit price or quantity is treated as "0", so both still parse as numbers
		// further down.
		if (xmdj == null) {
			xmdj = "0";
		}
		String xmdw = getStringValue(item,"unit");//项目单位
		String xmje = getStringValue(item,"detailAmount");//项目金额
		String xmmc = getStringValue(item,"goodsName");//项目名称
		String xmsl = getStringValue(item,"num");//项目数量
		String kce = getStringValue(item,"deduction");//扣除额
		if (xmsl == null) {
			xmsl = "0";
		}		
		String ssflbm = getStringValue(item,"goodsCode");//税收分类编码
		entryInfo.setTaxClassificationCode(ssflbm);//税收分类编码	
		
		///处理税收分类编码
		if(ssflbm!=null && ssflbm.length()==19){
			EntityViewInfo taxClassView = new EntityViewInfo();
			FilterInfo taxClassFilter = new FilterInfo();
			taxClassFilter.getFilterItems().add(new FilterItemInfo("mergeCode", ssflbm,CompareType.EQUALS));
			taxClassView.setFilter(taxClassFilter);
			TaxClassificationCodeCollection taxClassColl = TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(taxClassView);
			if(taxClassColl!=null && taxClassColl.size()>0){
				TaxClassificationCodeInfo taxClassInfo = taxClassColl.get(0);
				entryInfo.setTaxClassName(taxClassInfo.getName());//税收分类名称
			}
		}		
		//项目名称
		if(!StringUtils.isEmpty(xmmc)){
			// A name such as "*Food*Apple" splits into "", "Food" and "Apple", so the class name
			// becomes "Food", overriding the lookup above. The product name is the text after the
			// second asterisk, here "Apple".
			String[] xmmcStr = xmmc.split("\\*");
			if(xmmcStr.length>1){
				entryInfo.setTaxClassName(xmmcStr[1]);
				entryInfo.setProduceName(xmmc.substring(xmmc.indexOf("*",1)+1));
			}else{
				entryInfo.setProduceName(xmmc);
			}
		}			
		ggxh = IMUtils.cutStr(ggxh,40);
		entryInfo.setSpecs(ggxh);//规格型号
		// Tax amount and rate read null, empty or "null" as zero, so the price and amount sums
		// below always have a value to add.
		if(se!=null && !se.isEmpty()&& !"null".equals(se))entryInfo.setTaxAmt(new BigDecimal(se));//税额
		else entryInfo.setTaxAmt(new BigDecimal("0"));//税额		
		if(sl!=null && !sl.isEmpty() && !"null".equals(sl)) entryInfo.setTaxRate(new BigDecimal(sl));//税率 --注：如果格式不一致的话有可能会报错
		else entryInfo.setTaxRate(new BigDecimal("0"));//税率 --注：如果格式不一致的话有可能会报错
		
		// The unit is matched by name with the filter's default comparison, and the first match is
		// kept. The raw unit text is stored too, so the entry keeps it even when no unit matches.
		EntityViewInfo unitView = new EntityViewInfo();
		FilterInfo unitFilter = new FilterInfo();
		unitFilter.getFilterItems().add(new FilterItemInfo("name",xmdw));
		unitView.setFilter(unitFilter);
		MeasureUnitCollection collection = MeasureUnitFactory.getLocalInstance(ctx).getMeasureUnitCollection(unitView);
		MeasureUnitInfo unitInfo = null;
		if(collection!=null && collection.size()>0) unitInfo = collection.get(0);
		entryInfo.setMeasureUnit(unitInfo);//项目单位基础资料
		entryInfo.setMakeInvoiceUnit(xmdw);//项目单位 文本
		BigDecimal downPrice = BigDecimal.ZERO;
		if(xmdj!=null && !xmdj.isEmpty() && !"null".equals(xmdj)){
			downPrice = new BigDecimal(xmdj);
		}
		// The downloaded unit price keeps its value in whichever field matches the tax flag, and
		// the other price is derived from it at scale 10.
		if(isContainTax){
			//含税取含税单价，不含税取不含税单价 -- 按下载的金额显示,下载是含税价格,所有价格使用四舍五入才不会因为精度问题除不尽
			entryInfo.setPrice(downPrice);
			if(entryInfo.getTaxRate()!=null){
				// The rate is used as a fraction: price 113 at rate 0.13 gives 113 / 1.13 =
				// 100.0000000000, scale 10, rounding half up. A percentage such as 13
				// would give 113 / 14.
				entryInfo.setNoTaxPrice(downPrice.divide(entryInfo.getTaxRate().add(BigDecimal.ONE),10,BigDecimal.ROUND_HALF_UP));
			}
		}else{
			//含税取含税单价，不含税取不含税单价 -- 按下载的金额显示
			entryInfo.setNoTaxPrice(downPrice);
			if(entryInfo.getTaxRate()!=null){
				// A net price of 100 at rate 0.13 gives 100 × 1.13 = 113.0000000000.
				entryInfo.setPrice(downPrice.multiply(entryInfo.getTaxRate().add(BigDecimal.ONE)).setScale(10,BigDecimal.ROUND_HALF_UP));
			}
		}
		//当只有单价的时候，先不处理金额信息
		if(xmje!=null && !xmje.isEmpty()&& !"null".equals(xmje)){
			//含税取含税金额，不含税取不含税金额 -- 按下载的金额显示
			if(isContainTax){
				entryInfo.setPriceTax(new BigDecimal(xmje));//项目金额
				// A gross amount of 113 with tax 13 gives a net amount of 100.
				entryInfo.setNoTaxAmt(entryInfo.getPriceTax().subtract(entryInfo.getTaxAmt()));//不含税金额 价税合计-税额
			}else{
				entryInfo.setNoTaxAmt(new BigDecimal(xmje));//项目金额
				entryInfo.setPriceTax(entryInfo.getTaxAmt().add(entryInfo.getNoTaxAmt()));
			}
		}else{
			entryInfo.setNoTaxAmt(new BigDecimal("0"));//(不含税金额金额)合计不含税金额
			entryInfo.setPriceTax(entryInfo.getTaxAmt().add(entryInfo.getNoTaxAmt()));
		}
		// A quantity left null by the JSON was already turned into "0", so it is stored as zero.
		// Only an empty string or "null" leaves the quantity unset.
		if(xmsl!=null && !xmsl.isEmpty() && !"null".equals(xmsl)){
			entryInfo.setQuantity(new BigDecimal(xmsl));//项目数量
		}
		entryInfo.setDiscountAmt(BigDecimal.ZERO);
		entryInfo.setDiscountRate(BigDecimal.ZERO);
		
		//折扣行状态 discountType 0：无折扣 1：折扣行 2：被折扣行
		// 如果没有折扣 default as NORMAL_ROW
		entryInfo.setBillRowType(RowType.NORMAL_ROW);
		String rowType = getStringValue(item,"discountType");	
		
		//扣除额不为0时记录扣除额并标记为差额征税
		BigDecimal deductAmt = null;
		if(!StringUtils.isEmpty(kce)) deductAmt = new BigDecimal(kce);
		// A deduction is recorded only on normal (0) or discounted (2) lines and only when
		// non-zero. A zero or missing deduction leaves both the entry and the bill flag untouched.
		if(("0".equals(rowType) || "2".equals(rowType)) && deductAmt !=null && BigDecimal.ZERO.compareTo(deductAmt)!=0){
			entryInfo.setDeductAmt(deductAmt);
			mkBill.setIsDiffTax(true);//是否差额征税
		}
		// Row type 1 marks a discount line, which dealInvoiceData then links to the line before
		// it. Any value other than 1 or 2 keeps NORMAL_ROW.
		if("1".equals(rowType)){
			entryInfo.setBillRowType(RowType.DISCOUNT_ROW);
		}
		if ("2".equals(rowType)) {
			entryInfo.setBillRowType(RowType.DISCOUNTED_ROW);
		}

		//优惠政策・ 0：不享受；1：享受
		String preferentialPolicy = getStringValue(item,"preferentialPolicy");
		// The policy enum is resolved from vatException only when the line uses a preferential
		// policy; otherwise the policy fields are left unset.
		if("1".equals(preferentialPolicy)){
			entryInfo.setHasPreferential(true);
			String vatException = getStringValue(item,"vatException");
			//根据 vatException 取优惠政策
			PreferentialPoliciesEnum preferentialPoliciesEnum = (PreferentialPoliciesEnum)IMUtils.getEnumValue(PreferentialPoliciesEnum.class.getName(),vatException);
			entryInfo.setPreferentialPolicies(preferentialPoliciesEnum);
		}
	}


	/**
	 * Finds a stored bill by invoice code and number and returns the first match, or null. A query
	 * failure is logged and also returns null, so the caller then builds a new bill.
	 */
	protected MakeInvoiceInfo getMakeInvoiceInfo(Context ctx,String invoiceCode,String invoiceNumber){
		MakeInvoiceInfo invoiceInfo = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("invoiceNumber",invoiceCode,CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("invoiceNo",invoiceNumber,CompareType.EQUALS));
		view.setFilter(filter);
		MakeInvoiceCollection coll = null;
		try {
			coll = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(view);
			if(coll!=null && coll.size()>0){
				invoiceInfo = coll.get(0);
			}
		} catch (BOSException e) {
			logger.error(e.getMessage(),e);
		}
		return invoiceInfo;
	}
	
	/**
	 * Single-invoice download; it parses "retInfo" like the batch hook. The figures from
	 * dealSingleInvoiceData are passed on as they are, without the batch hook's zero defaults.
	 */
	@SuppressWarnings({ "finally", "rawtypes", "unchecked" })
	@Override
	protected Map _billSingleQueryDownload(Context ctx, Map params) throws BOSException, EASBizException {
		String retInfo = null;
		String orgid = null;
		Map res = null;
		retInfo = (String)params.get("retInfo");
		orgid = (String)params.get("orgid");
		JSONObject dataJson = null;
		try {
			dataJson = new JSONObject(retInfo);
		} catch (JSONException e) {
			throw new BOSException("JSON parse ERROR");
		}
		res = dealSingleInvoiceData(ctx,dataJson, orgid);
		// When errcode is not "0000", the map has no successCount or totals, so the result object
		// receives nulls here.
		Map result = res;
		CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(orgid));
		MakeInvoiceDownloadResult downloadResult = new MakeInvoiceDownloadResult();
		downloadResult.setCompany(company);
		downloadResult.setSuccessCount((Integer)result.get("successCount"));
		downloadResult.setTaxAmt((BigDecimal)result.get("taxAmt"));
		downloadResult.setPriceTax((BigDecimal)result.get("priceTax"));
		Map ret = new HashMap();
		ret.put(orgid, downloadResult);
		return ret;
	}

	/**
	 * Puts the one "data" object into a one-element array and copies errcode over, so the batch
	 * logic in dealInvoiceData serves a single invoice too.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected Map dealSingleInvoiceData(Context ctx,JSONObject jsonData,String orgid) throws EASBizException, BOSException {
		try {
			JSONArray array = new JSONArray();
			JSONObject invoiceData = jsonData.getJSONObject("data");
			array.put(invoiceData);
			
			String errcode = getStringValue(jsonData,"errcode");
						
			JSONObject dataJson = new JSONObject();
			dataJson.put("data", array);
			dataJson.put("errcode", errcode);
			
			return dealInvoiceData(ctx,dataJson,orgid);
		} catch (Exception e) {
			throw new BOSException(e);
		}
	}
}
