/*
 * Turns one JSON invoice record into an ExtendInvoiceInfo and saves it. init keeps any model the
 * base init supplied and creates an empty one only when there is none. parse copies the parser's
 * fields into that model and resolves the status and invoice type against their own lookup
 * records, creating or renaming them as needed. addnew then persists the model. When the status
 * moves, parse puts the statusChaged, oldStatus and CurStatus markers into the invoice's own map.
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

public class ExtendInvoiceConverter extends AbstractConverter {

	public ExtendInvoiceConverter(Context ctx, CreateInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init() {
		super.init();
		if (model == null) {
			model = new ExtendInvoiceInfo();
		}
		this.logger = TMLoggerFactory.getTraceLogger("ExtendInvoiceConverter");
	}

	@Override
	public void parse() {
		ExtendInvoiceInfo invoice = (ExtendInvoiceInfo) model;
		invoice.setCheckCode(parser.getString("checkCode"));
		invoice.setSalerName(parser.getString("salerName"));
		invoice.setSalerTaxNo(parser.getString("salerTaxNo"));
		invoice.setBuyerName(parser.getString("buyerName"));
		invoice.setBuyerTaxNo(parser.getString("buyerTaxNo"));
		invoice.setInvoiceAmount(parser.getBigDecimal("invoiceAmount"));
		invoice.setTotalTaxAmount(parser.getBigDecimal("totalTaxAmount"));
		// The business date is set to now only when the model has none, so a reparsed invoice
		// keeps its stored date.
		if (invoice.getBizDate() == null) {
			invoice.setBizDate(new Date());
		}
		invoice.setIsDeduct(parser.getBoolean("canBeDeduction"));
		// Status and type are resolved before parseCheckAbs. Any exception inside is logged and
		// swallowed, so parse goes on and the invoice may be left without a status or type.
		handleSpecialField(invoice);
		parseCheckAbs(invoice);
		
		String customDeclarationNo = parser.getString("customDeclarationNo");
		// The customs declaration number fills both invoiceNo and number only when no invoice
		// number is set. This also keeps addnew from dropping the record, since addnew skips
		// models whose code and number are both empty.
		if (StringUtils.isEmpty(invoice.getInvoiceNo()) && !StringUtils.isEmpty(customDeclarationNo)) {
			invoice.setInvoiceNo(customDeclarationNo);
			invoice.setNumber(customDeclarationNo);
		}
	}

	/**
	 * 处理特殊字段 状态 ，发票类型 ， 如果存在就进行修改 不存在就进行创建
	 */
	private void handleSpecialField(ExtendInvoiceInfo invoice) {
		String invoiceStatus = parser.getString("invoiceStatus");
		String invoiceStatusDes = parser.getString("invoiceStatusDes");
		String invoiceType = parser.getString("invoiceType");
		String invoiceTypeDes = parser.getString("invoiceTypeDes");
		try {
			if (!StringUtils.isEmpty(invoiceStatus)) {
				// 若补录接口传递了状态，去验证当前状态
				IExtendTMInvoiceStatus iExtendTMInvoiceStatus = ExtendTMInvoiceStatusFactory.getLocalInstance(ctx);
				ExtendTMInvoiceStatusCollection statusCol = iExtendTMInvoiceStatus
						.getExtendTMInvoiceStatusCollection("where number='" + escapeOql(invoiceStatus) + "'");
				ExtendTMInvoiceStatusInfo curStatusInfo = null;
				// 先获取旧的状态，判断是否变更了
				ExtendTMInvoiceStatusInfo oldStatusInfo = null;
				// The stored status is reloaded by id so its name can be compared with the
				// incoming description.
				if (invoice.getExtendInvoiceStatus() != null && invoice.getExtendInvoiceStatus().getId() != null) {
					oldStatusInfo = iExtendTMInvoiceStatus.getExtendTMInvoiceStatusInfo(
							new ObjectUuidPK(invoice.getExtendInvoiceStatus().getId()));
				}
				// With no record for this number, a new status is added with the description as
				// its name. Its returned key is read back as the id, so the invoice points at a
				// saved record. Any old status counts as a change here.
				if (statusCol.isEmpty()) {
					// 若当前状态不存在，那就要创建 ，并设置进去
					if (oldStatusInfo != null) {
						invoice.put("statusChaged", true);
						invoice.put("oldStatus", oldStatusInfo.getName());
						invoice.put("CurStatus", invoiceStatusDes);
					}
					curStatusInfo = new ExtendTMInvoiceStatusInfo();
					curStatusInfo.setName(invoiceStatusDes);
					curStatusInfo.setNumber(invoiceStatus);
					IObjectPK statusPk = iExtendTMInvoiceStatus.addnew(curStatusInfo);
					curStatusInfo.setId(BOSUuid.read(statusPk.toString()));
					invoice.setExtendInvoiceStatus(curStatusInfo);
				} else {
					curStatusInfo = statusCol.get(0);
					// 判断是否变更状态
					if (oldStatusInfo != null
							&& (!oldStatusInfo.getId().toString().equals(curStatusInfo.getId().toString())
									|| !oldStatusInfo.getName().equals(invoiceStatusDes))) {
						invoice.put("statusChaged", true);
						invoice.put("oldStatus", oldStatusInfo.getName());
						invoice.put("CurStatus", invoiceStatusDes);
					}
					if (!curStatusInfo.getName().equals(invoiceStatusDes)) {
						// 名称发生变化才更新
						curStatusInfo.setName(invoiceStatusDes);
						iExtendTMInvoiceStatus.update(new ObjectUuidPK(curStatusInfo.getId()), curStatusInfo);
					}
					invoice.setExtendInvoiceStatus(curStatusInfo);
				}
			}
			// 发票类型处理
			IExtendTMInvoiceType iExtendTMInvoiceType = ExtendTMInvoiceTypeFactory.getLocalInstance(ctx);
			ExtendTMInvoiceTypeCollection typeCol = iExtendTMInvoiceType
					.getExtendTMInvoiceTypeCollection("where number='" + escapeOql(invoiceType) + "'");
			ExtendTMInvoiceTypeInfo typeInfo = null;
			if (typeCol.isEmpty()) {
				// 若当前类型不存在，那就要创建 ，并设置进去
				typeInfo = new ExtendTMInvoiceTypeInfo();
				typeInfo.setName(invoiceTypeDes);
				typeInfo.setNumber(invoiceType);
				IObjectPK typePk = iExtendTMInvoiceType.addnew(typeInfo);
				typeInfo.setId(BOSUuid.read(typePk.toString()));
				invoice.setExtendInvoiceType(typeInfo);
			} else {
				typeInfo = typeCol.get(0);
				if (!typeInfo.getName().equals(invoiceTypeDes)) {
					// 名称发生变化才更新
					typeInfo.setName(invoiceTypeDes);
					iExtendTMInvoiceType.update(new ObjectUuidPK(typeInfo.getId()), typeInfo);
				}
				invoice.setExtendInvoiceType(typeInfo);
			}
		} catch (Exception e) {
			logger.error(e);
		}

	}

	// 转义单引号，防止拼接到查询条件中时被注入
	private static String escapeOql(String value) {
		// For example a'b becomes a''b inside the quoted condition; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	protected String addnew() {
		String id = null;
		try {
			// A record with neither invoice code nor invoice number is not saved: model is cleared
			// and null returned, the same result as when save throws.
			if (StringUtils.isEmpty(model.getInvoiceCode()) && StringUtils.isEmpty(model.getInvoiceNo())) {
				logger.error(" [parseError] : invoiceNo is Empty." + "serialNo=" + model.getSerialNo());
				model = null;
			} else {
				IObjectPK pk = ExtendInvoiceFactory.getLocalInstance(ctx).save(model);
				id = pk.toString();
			}
		} catch (Exception e) {
			logger.error(e);
		}
		return id;
	}

	@Override
	public String getBosType() {
		// Fixed BOS type string for the entity this converter saves.
		return "3BD7326E";
	}

}
