/*
 * Copies data from a checked or unchecked invoice into its non-compliant invoice record, and keeps
 * the invoice's own non-compliance flags in step with that record's entries.
 * updateNonCompliantInvoice fills the record according to the invoice subtype. It adds a
 * status-change entry when the invoice carries a true statusChaged value, then calls
 * updateInvoiceNonCompliantInfo to recompute the flags. addNonCompliantInvoiceEntry finds its type
 * through getNonCompliantType, which queries stored types by number and always includes the three
 * built-in codes. All objects are changed in place, and none of these methods saves them.
 */
package com.dornemex.eas.tm.common.invoicePool.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.FinancialInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.INonCompliantType;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceEntryCollection;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceEntryInfo;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantStateEnum;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantTypeCollection;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantTypeFactory;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantTypeInfo;
import com.dornemex.eas.tm.common.invoicePool.OtherInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.PlaneInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.PurchaseInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.QuotaInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.SecondHandCarInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.ShipInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TaxiInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TrainInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TrainRefundVoucherInfo;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceInfo;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 描述：费控非合规发票处理工具类
 *
 */
public class NonCompliantInvoiceUtils {

	/**发票状态改变，字符串常量*/
	public static final String CHGOFINVSTATUS ="CHGofINVstatus";
	/**供应商状态冻结，字符串常量*/
	public static final String BLOFSUPPLIERS ="BLofSuppliers";
	/**发票状态不一致(除跨期外)，字符串常量*/
	public static final String BLREMOVED ="BLremoved";



	/**
	 * 根据发票子类转化发票信息到非合规发票
	 * @param ctx 上下文
	 * @param nonCompliantInvoice 非合规发票对象
	 * @param invoice 对应发票
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static void updateNonCompliantInvoice(Context ctx, NonCompliantInvoiceInfo nonCompliantInvoice, Object invoice) throws EASBizException, BOSException{
		// Checked invoices are tested first, so a class that is both a checked invoice and an
		// InvoiceBaseInfo takes only this branch. An object of neither kind leaves the record
		// unchanged.
		if(invoice instanceof CheckInvoiceBaseInfo){
			CheckInvoiceBaseInfo info = (CheckInvoiceBaseInfo) invoice;
			// An id is created here when the invoice has none, so invoiceID below can be filled
			// through toString and matches the id the invoice now holds.
			if(info.getId()==null){
				info.setId(BOSUuid.create(info.getBOSType()));
			}
			nonCompliantInvoice.setCompany(info.getCompany());
			nonCompliantInvoice.setBizDate(info.getBizDate());//业务日期
			nonCompliantInvoice.setInvoiceType(info.getInvoiceType());//发票种类
			nonCompliantInvoice.setInvoiceID(info.getId().toString());//发票ID
			nonCompliantInvoice.setInvoiceCode(info.getInvoiceCode());//发票代码
			nonCompliantInvoice.setInvoiceNo(info.getInvoiceNo());//发票号码
			nonCompliantInvoice.setInvoiceDate(info.getInvoiceDate());//开票日期
			// Amount is set only for vehicle, toll and fully electronic invoices, each read from
			// its own field name. For any other checked invoice the record's amount keeps whatever
			// it held before.
			if(invoice instanceof VehicleInvoiceInfo){//发票金额（机动车）
				nonCompliantInvoice.setAmount(info.getBigDecimal("invoiceMoney"));//金额
			}
			else if(invoice instanceof TollInvoiceInfo || invoice instanceof FullElectricInvoiceInfo){//高速费发票、全电发票
				nonCompliantInvoice.setAmount(info.getBigDecimal("invoiceAmount"));//金额
			}
			nonCompliantInvoice.setTax(info.getBigDecimal("totalTaxAmount"));//税额
			nonCompliantInvoice.setAmountTax(info.getTotalAmount());//金额+税额
			nonCompliantInvoice.setInvoiceState(TMInvoiceStatus.getEnum(info.getString("invoiceStatus")));//发票状态
			nonCompliantInvoice.setSalerName(info.getString("salerName"));//销方名称
			nonCompliantInvoice.setSalerTaxNo(info.getString("salerTaxNo"));//销方税号
			nonCompliantInvoice.setBizBillType(info.getBizBillType());//单据类型
			nonCompliantInvoice.setBizBillNumber(info.getBizBillNumber());//单据编号
			nonCompliantInvoice.setBizBillID(info.getBizBillID()); //所依附的业务单据ID
			nonCompliantInvoice.setBizBillEntryID(info.getBizBillEntryID());  //所依附的业务单据分录ID
			nonCompliantInvoice.setIsBusiness(info.isIsBusiness());//是否生成业务单据
			nonCompliantInvoice.setIsPayment(info.isIsPayment());//是否生成支付单据
			nonCompliantInvoice.setPdfUrl(info.getDownloadUrl());//PDF下载地址
			nonCompliantInvoice.setIsAccept(info.isIsAccept());//受理结果
			
	        //校验abs（发票校验流水）不为空时带出校验状态、勾选状态及税期
            if(info.getCheckAbs() != null){
            	nonCompliantInvoice.setCheckState(info.getCheckAbs().getCheckState());
            	nonCompliantInvoice.setConfirmState(info.getCheckAbs().getConfirmState());
            	nonCompliantInvoice.setTaxPeriod(info.getCheckAbs().getTaxPeriod());
            }
            
            //是否发票状态改变明细
            Object statusChaged = null;
            statusChaged = info.get("statusChaged");
            // The flag is a dynamic property compared through toString, so a Boolean true or the
            // text "true" in any letter case adds one CHGofINVstatus entry; null or any other
            // value adds none. Each call with the flag set adds a further entry, even if such an
            // entry already exists.
            if (statusChaged != null && Boolean.parseBoolean(statusChaged.toString())) {
            	addNonCompliantInvoiceEntry(ctx, nonCompliantInvoice,CHGOFINVSTATUS);
    		}
		}
		else if(invoice instanceof InvoiceBaseInfo){
			InvoiceBaseInfo info = (InvoiceBaseInfo) invoice;
			if(info.getId()==null){
				info.setId(BOSUuid.create(info.getBOSType()));
			}
			nonCompliantInvoice.setCompany(info.getCompany());
			// Unlike the checked branch, the business date here comes from the invoice's creation
			// time.
			nonCompliantInvoice.setBizDate(info.getCreateTime());//业务日期
			nonCompliantInvoice.setInvoiceType(info.getInvoiceType());//发票种类
			nonCompliantInvoice.setInvoiceID(info.getId().toString());//发票ID
			nonCompliantInvoice.setInvoiceCode(info.getInvoiceCode());//发票代码
			nonCompliantInvoice.setInvoiceNo(info.getInvoiceNo());//发票号码
			nonCompliantInvoice.setInvoiceDate(info.getInvoiceDate());//开票日期
			nonCompliantInvoice.setAmountTax(info.getTotalAmount());//金额+税额
			
            // Only the subtypes below fill seller or print-number fields. Tax, invoice state,
            // check data and acceptance are never copied for unchecked invoices.
            if(invoice instanceof MachineInvoiceInfo){//收款方信息（用于非合规发票导出excel）
               	nonCompliantInvoice.setSalerName(info.getString("salerName"));//销方名称
               	nonCompliantInvoice.setSalerTaxNo(info.getString("salerTaxNo"));//销方税号
            }
            else if(invoice instanceof TrainInvoiceInfo){
            	nonCompliantInvoice.setPrintNum(info.getString("printingSequenceNo"));//打印序号
            }
            else if(invoice instanceof PlaneInvoiceInfo){//客户名称（用于非合规发票导出Excel）
            	nonCompliantInvoice.setElectronicTicketNum(info.getString("electronicTicketNum"));//电子客票号码
            	nonCompliantInvoice.setPrintNum(info.getString("printNum"));//打印序号
            	// For plane invoices the filling unit, not a seller field, becomes the seller
            	// name.
            	nonCompliantInvoice.setSalerName(info.getString("fillingUnit"));//填开单位                  	
            }
            else if(invoice instanceof SecondHandCarInvoiceInfo){
            	nonCompliantInvoice.setSalerName(info.getString("salerName"));//销方名称
            	// Second-hand car invoices supply the seller id number as the seller tax number.
            	nonCompliantInvoice.setSalerTaxNo(info.getString("salerIdNo"));//销方税号               	
            }
            else if(invoice instanceof QuotaInvoiceInfo){
               	nonCompliantInvoice.setSalerName(info.getString("salerName"));//销方名称
               	nonCompliantInvoice.setSalerTaxNo(info.getString("salerTaxNo"));//销方税号 
            }
            else if(invoice instanceof FinancialInvoiceInfo || invoice instanceof OtherInvoiceInfo || invoice instanceof PurchaseInvoiceInfo ||
            		invoice instanceof ShipInvoiceInfo || invoice instanceof TaxiInvoiceInfo ||invoice instanceof TrainRefundVoucherInfo){
            }
			nonCompliantInvoice.setBizBillType(info.getBizBillType());//单据类型
			nonCompliantInvoice.setBizBillNumber(info.getBizBillNumber());//单据编号
			nonCompliantInvoice.setBizBillID(info.getBizBillID()); //所依附的业务单据ID
			nonCompliantInvoice.setBizBillEntryID(info.getBizBillEntryID());  //所依附的业务单据分录ID
			nonCompliantInvoice.setIsBusiness(info.isIsBusiness());//是否生成业务单据
			nonCompliantInvoice.setIsPayment(info.isIsPayment());//是否生成支付单据
			nonCompliantInvoice.setPdfUrl(info.getDownloadUrl());//PDF下载地址

            //是否发票状态改变明细
            Object statusChaged = null;
            statusChaged = info.get("statusChaged");
            if (statusChaged != null && Boolean.parseBoolean(statusChaged.toString())) {
            	addNonCompliantInvoiceEntry(ctx, nonCompliantInvoice,CHGOFINVSTATUS);
    		}
		}

		// Runs last, so that when the invoice links to this same record, the recomputed flags
		// include any entry just added. It reads the record linked on the invoice itself, not the
		// nonCompliantInvoice argument.
		updateInvoiceNonCompliantInfo(invoice);
	}

	/**
	 * 向非合规发票添加明细检查
	 * @param ctx 上下文
	 * @param nonCompliantInvoice 非合规发票对象
	 * @param nonCompliantType 非合规类型编码
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static void addNonCompliantInvoiceEntry(Context ctx, NonCompliantInvoiceInfo nonCompliantInvoice,String nonCompliantType) throws EASBizException, BOSException{
		NonCompliantInvoiceEntryCollection coll = null;
		NonCompliantInvoiceEntryInfo entryInfo = null;
		// Every call runs a query for at least the three built-in codes. A null context makes the
		// lookup use the remote factory.
		Map<String, NonCompliantTypeInfo> nonCompliantTypeMap =	getNonCompliantType(ctx, null);
		coll = nonCompliantInvoice.getEntry();
		if (coll == null) {
			coll = new NonCompliantInvoiceEntryCollection();  //单据无分录
		}
		entryInfo = new NonCompliantInvoiceEntryInfo();      // 创建一条新分录
		// If the code has no matching stored type, the entry keeps no type and later contributes
		// nothing to the invoice's explanation text.
		if(nonCompliantTypeMap != null && nonCompliantTypeMap.get(nonCompliantType) != null)
			entryInfo.setNonCompliantType(nonCompliantTypeMap.get(nonCompliantType));
		// A new entry always starts untreated, so the next recompute marks the invoice's
		// non-compliant state as untreated.
		entryInfo.setNonCompliantState(NonCompliantStateEnum.untreated);
		entryInfo.setCheckTime(new Timestamp(System.currentTimeMillis()));//检查时间
		coll.add(entryInfo);
	}

	/**
	 * 更新发票的非合规相关信息（是否不合规、不合规说明、不合规状态）
	 * @param invoice 对应发票
	 */
	public static void updateInvoiceNonCompliantInfo(Object invoice){

		// Only InvoiceBaseInfo objects are updated; anything else, including null, is ignored.
		if (invoice instanceof InvoiceBaseInfo) {
			InvoiceBaseInfo info = (InvoiceBaseInfo) invoice;
			boolean isProcess = true;
			List nonCompliantExplains = new ArrayList();
			if(info.getNonCompliantInvoice()!=null){
				NonCompliantInvoiceInfo nonCompliantInvoice = info.getNonCompliantInvoice();
				NonCompliantInvoiceEntryCollection coll = nonCompliantInvoice.getEntry();
				NonCompliantInvoiceEntryInfo entryInfo = null;
				// Any entry collection, even an empty one, marks the invoice non-compliant. The
				// state is processed only when no entry is untreated, so an empty collection
				// yields processed.
				if(coll!=null){
					int size = coll.size();
					for(int i=0;i<size;i++){
						entryInfo = coll.get(i);
						if(NonCompliantStateEnum.untreated.equals(entryInfo.getNonCompliantState())){
							isProcess=false;
						}
						// Each type name is collected once, in first-seen order. Example: entries
						// typed A untreated, B processed and A processed give state untreated and
						// explanation "A;B".
						if(entryInfo.getNonCompliantType()!=null && !nonCompliantExplains.contains(entryInfo.getNonCompliantType().getName())){
							nonCompliantExplains.add(entryInfo.getNonCompliantType().getName());
						}
					}
					info.setIsNonCompliant(true);//是否不合规
					info.setNonCompliantState(isProcess? NonCompliantStateEnum.processed:NonCompliantStateEnum.untreated);//不合规状态
					info.setNonCompliantExplain(convertList2String(nonCompliantExplains, ";", false));
				}
				else{
					// Having no entry collection clears all three values, the same as having no
					// linked record.
					info.setIsNonCompliant(false);//是否不合规
					info.setNonCompliantState(null);//不合规状态
					info.setNonCompliantExplain(null);//不合规说明
				}
			}
			else{
				info.setIsNonCompliant(false);//是否不合规
				info.setNonCompliantState(null);//不合规状态
				info.setNonCompliantExplain(null);//不合规说明
			}
		}
	}

	/**
	 * 根据编码查询相应的非合规类型（始终包含内置的三种类型）
	 *  @param ctx
	 *  @param numbers
	 *  @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public static Map<String, NonCompliantTypeInfo> getNonCompliantType(Context ctx, Set<String> numbers) throws BOSException, EASBizException {
		// Returns a map from type number to type. The three built-in codes are always queried, and
		// a null or empty numbers set adds nothing to them. Numbers with no stored type are absent
		// from the map, and if two rows share a number the later one wins.
		Map<String, NonCompliantTypeInfo> paramMap = new HashMap<String, NonCompliantTypeInfo>();
		Set<String> numberSet = new HashSet<String>();
		numberSet.add(CHGOFINVSTATUS);
		numberSet.add(BLOFSUPPLIERS);
		numberSet.add(BLREMOVED);
		if (numbers != null && numbers.size() > 0)
			numberSet.addAll(numbers);
		EntityViewInfo viewInfo = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", numberSet,CompareType.INCLUDE));
		viewInfo.setFilter(filter);
		INonCompliantType factory = null;
		// A null context selects the remote factory; a given context selects the local instance
		// bound to it.
		if (ctx == null) {
			factory = NonCompliantTypeFactory.getRemoteInstance();
		} else {
			factory = NonCompliantTypeFactory.getLocalInstance(ctx);
		}
		NonCompliantTypeCollection col = factory.getNonCompliantTypeCollection(viewInfo);
		int n = col.size();
		for (int i = 0; i < n; i++) {
			paramMap.put(col.get(i).getNumber(), col.get(i));
		}
		return paramMap;
	}



	/**
	 * 列表转化为以分隔符拼接的字符串
	 *
	 * @param list
	 * @param delim
	 * @param hasQuotationMask
	 * @return
	 */
	public static String convertList2String(List list, String delim,boolean hasQuotationMask) {
		// A null or empty list gives an empty string.
		if (isEmpty(list))
			return "";
		StringBuffer sb = new StringBuffer(30);
		// Each element is prefixed with the delimiter, then the leading delimiter is removed.
		// Example: ["a","b"] with ";" builds ";a;b" and returns "a;b", or "'a';'b'" with quotes
		// on. Elements are turned into text with toString, so a null element throws
		// NullPointerException.
		for (Iterator iter = list.iterator(); iter.hasNext();)
			sb.append(connectString(iter.next().toString(), delim, hasQuotationMask));
		if (sb.length() > 0)
			sb.delete(0, delim.length());
		return sb.toString();
	}
	public static boolean isEmpty(Collection c) {
		return null == c || c.isEmpty();
	}
	/**
	 * Returns the delimiter followed by id, wrapped in single quotes when hasQuotationMask is
	 * true. convertList2String depends on the delimiter coming first so it can strip a
	 * fixed-length prefix.
	 */
	public static String connectString(String id, String delim,boolean hasQuotationMask) {
		return delim + (hasQuotationMask ? "'" + id + "'" : id);
	}
	
}
