/*
 * Fills an extended invoice from a JSON object and saves it. init keeps a model supplied by the
 * superclass or creates one. parse copies the header fields and resolves the invoice status and
 * type codes to dictionary records through handleSpecialField, creating missing entries and
 * renaming those whose description changed. It then parses the deduction details and falls back to
 * the customs declaration number when no invoice number is present. When the attached status
 * changes, the old and new names are put on the invoice as dynamic properties. addnew saves the
 * model only if it has an invoice code or number.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tm.common.invoicePool.ExtendInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.ExtendInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceStatusCollection;
import com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceStatusFactory;
import com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceStatusInfo;
import com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceTypeCollection;
import com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceTypeFactory;
import com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceTypeInfo;
import com.dornemex.eas.tm.common.invoicePool.IExtendTMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.IExtendTMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.util.StringUtils;

import java.util.Date;

/**
 * 扩展发票转换处理类
 * 
 *
 */
public class ExtendInvoiceConverter  extends AbstractConverter{

	public ExtendInvoiceConverter(Context ctx, CreateInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}
	
	@Override
	protected void init() {
		// super.init may already supply a model; a new ExtendInvoiceInfo is created only when it
		// leaves model null.
		super.init();
		if (model == null) {
			model = new ExtendInvoiceInfo();
		}
		
		// Reassigns the inherited logger so this converter's messages carry its own name.
		logger = TMLoggerFactory.getTraceLogger("ExtendInvoiceConverter");
	}
	
	@Override
	public void parse() {
		
		ExtendInvoiceInfo invoice=(ExtendInvoiceInfo) model;
		
		//初始化发票相关信息:
		invoice.setCheckCode(parser.getString("checkCode"));
		invoice.setSalerName(parser.getString("salerName"));
		invoice.setSalerTaxNo(parser.getString("salerTaxNo"));
		invoice.setBuyerName(parser.getString("buyerName"));
		invoice.setBuyerTaxNo(parser.getString("buyerTaxNo"));
		invoice.setInvoiceAmount(parser.getBigDecimal("invoiceAmount"));
		invoice.setTotalTaxAmount(parser.getBigDecimal("totalTaxAmount"));
		// An existing business date is kept; only a record without one gets the current time.
		if (invoice.getBizDate() == null) {
			invoice.setBizDate(new Date());
		}
		// isDeduct is filled from the JSON key canBeDeduction.
		invoice.setIsDeduct(parser.getBoolean("canBeDeduction"));
		
		//处理特殊字段，如发票状态，名称，类型等信息（主要由于涉及到外建字段处理）
		handleSpecialField(invoice);
		
		// Deduction details are parsed after the status and type references are attached.
		parseCheckAbs(invoice);
		
		// 报关单号
		String customDeclarationNo = parser.getString("customDeclarationNo");
		// 发票代码和发票号码如果都为空，则用报关单号做发票号码，让发票池中有一条数据可以关联
		if (StringUtils.isEmpty(invoice.getInvoiceNo()) && !StringUtils.isEmpty(customDeclarationNo)) {
			// Only invoiceNo is checked here: an empty invoiceNo with declaration "D9" makes "D9"
			// both the invoiceNo and the number.
			invoice.setInvoiceNo(customDeclarationNo);
			invoice.setNumber(customDeclarationNo);
		}
	}

	/**
	 * 特殊字段处理，主要由于此些实体为外建类型
	 * 
	 * @param invoice
	 */
	private void handleSpecialField(ExtendInvoiceInfo invoice) {
		
		//获取发票状态，发票类型信息
		String invoiceStatus = parser.getString("invoiceStatus");
		String invoiceStatusDes = parser.getString("invoiceStatusDes");
		String invoiceType = parser.getString("invoiceType");
		String invoiceTypeDes = parser.getString("invoiceTypeDes");
		
		// Any failure in the dictionary lookups is logged and the remaining steps are skipped,
		// while parse goes on.
		try{
			//若发票状态不为空，则需要重新固化实体
			if (!StringUtils.isEmpty(invoiceStatus)) {
				IExtendTMInvoiceStatus iExtendTMInvoiceStatus =ExtendTMInvoiceStatusFactory.getLocalInstance(ctx);
				// Status codes are matched by number in a dictionary query whose value passes
				// through escapeOql.
				ExtendTMInvoiceStatusCollection statusCol = iExtendTMInvoiceStatus.getExtendTMInvoiceStatusCollection("where number='"+escapeOql(invoiceStatus)+ "'");
				ExtendTMInvoiceStatusInfo curStatusInfo =null;
				ExtendTMInvoiceStatusInfo oldStatusInfo =null;
				//查询旧的实体
				if (invoice.getExtendInvoiceStatus()!=null && invoice.getExtendInvoiceStatus().getId()!=null) {
					// The currently attached status is reloaded so its id and name can be compared
					// with the incoming values.
					oldStatusInfo= iExtendTMInvoiceStatus.getExtendTMInvoiceStatusInfo( new ObjectUuidPK(invoice.getExtendInvoiceStatus().getId()));
				}
				// 字典不存在则新增
				if (statusCol.isEmpty()) {
					// With no dictionary entry for the code, any previously attached status counts
					// as changed, and the old and new names are stored under statusChaged,
					// oldStatus and CurStatus.
					if(oldStatusInfo!=null) {
					invoice.put("statusChaged", true);
					invoice.put("oldStatus", oldStatusInfo.getName());
					invoice.put("CurStatus", invoiceStatusDes);
					}
					curStatusInfo=new ExtendTMInvoiceStatusInfo();
					curStatusInfo.setName(invoiceStatusDes);
					curStatusInfo.setNumber(invoiceStatus);
					IObjectPK statusPk= iExtendTMInvoiceStatus.addnew(curStatusInfo);
					// The new key is read back into a BOSUuid so the attached status carries its
					// id.
					curStatusInfo.setId(BOSUuid.read(statusPk.toString()));
					invoice.setExtendInvoiceStatus(curStatusInfo);
				} else {
					curStatusInfo=statusCol.get(0);
					// A found entry counts as a change when its id differs from the old status or
					// the old name differs from the description; e.g. same id, old name "A" and
					// description "B" set the flags with oldStatus "A" and CurStatus "B".
					if(oldStatusInfo!=null && (!oldStatusInfo.getId().toString().equals(curStatusInfo.getId().toString())  || !oldStatusInfo.getName().equals(invoiceStatusDes))) {
						invoice.put("statusChaged", true);
						invoice.put("oldStatus", oldStatusInfo.getName());
						invoice.put("CurStatus", invoiceStatusDes);
					}
					// 名称不一致则更新，防止接口名称更改
					if(!curStatusInfo.getName().equals(invoiceStatusDes)){
						curStatusInfo.setName(invoiceStatusDes);
						iExtendTMInvoiceStatus.update(new ObjectUuidPK(curStatusInfo.getId()), curStatusInfo);
					}
					invoice.setExtendInvoiceStatus(curStatusInfo);
				}
			}
			
			// 类型处理
			IExtendTMInvoiceType iExtendTMInvoiceType = ExtendTMInvoiceTypeFactory.getLocalInstance(ctx);
			// Unlike the status block, the type lookup runs whether or not invoiceType is empty.
			ExtendTMInvoiceTypeCollection typeCol = iExtendTMInvoiceType.getExtendTMInvoiceTypeCollection("where number='" + escapeOql(invoiceType) + "'");
			ExtendTMInvoiceTypeInfo typeInfo = null;
			// A missing type is created with the code as number and the description as name, then
			// attached with its new id.
			if(typeCol.isEmpty()){
				typeInfo=new ExtendTMInvoiceTypeInfo();
				typeInfo.setName(invoiceTypeDes);
				typeInfo.setNumber(invoiceType);
				IObjectPK typePk= iExtendTMInvoiceType.addnew(typeInfo);
				typeInfo.setId(BOSUuid.read(typePk.toString()));
				invoice.setExtendInvoiceType(typeInfo);
			} else {
				typeInfo=typeCol.get(0);
				//名称不一致则更新，防止接口名称更改
				if(!typeInfo.getName().equals(invoiceTypeDes)){
					typeInfo.setName(invoiceTypeDes);
					iExtendTMInvoiceType.update(new ObjectUuidPK(typeInfo.getId()), typeInfo);
				}
				invoice.setExtendInvoiceType(typeInfo);
			}
						
		}catch (Exception e) {
			logger.error(e);
		}
	}

	/**
	 * 转义单引号，避免拼接到查询条件中的值改变语句
	 */
	private static String escapeOql(String value) {
		// Doubles each single quote, e.g. a'b becomes a''b; null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	protected String addnew() {
		String id=null;
		try {
			// A record with neither code nor number is not saved: model is set to null and the
			// method returns null.
			if (StringUtils.isEmpty(model.getInvoiceCode()) && StringUtils.isEmpty(model.getInvoiceNo())) {
				logger.error(" [parseError] : invoiceNo is Empty.serialNo="+model.getSerialNo());
				model = null;
			} else {
				// The string form of the saved key becomes the id; if an exception is thrown, it
				// is logged and null is returned.
				IObjectPK pk = ExtendInvoiceFactory.getLocalInstance(ctx).save(model);
				id=pk.toString();
			}
		} catch (Exception e) {
			logger.error(e);
		}
		return id;
	}
	
	/**
	 * Returns a literal BOS type string instead of a PoolConstant value.
	 */
	@Override
	public String getBosType() {
		return "3BD7326E";
	}

}
