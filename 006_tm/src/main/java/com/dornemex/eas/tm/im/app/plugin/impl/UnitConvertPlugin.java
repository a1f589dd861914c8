/*
 * Replaces the measure unit on an invoice entry according to the company's invoice configuration,
 * and rescales the quantity and unit prices to match. The unit comes either from a configured
 * field on the source request entry or from the product code on the entry. Quantity is converted
 * through the material's multi-unit conversion rates, which the plugin context supplies. The
 * plugin context must be set before unitConvert is called.
 */
package com.dornemex.eas.tm.im.app.plugin.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.material.MultiMeasureUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.BillEntryReqInfo;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.app.plugin.IUnitConvertPlugin;
import com.dornemex.eas.tm.im.app.plugin.InvoicePluginContext;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;
import com.dornemex.eas.tm.im.basedata.MeasureUnitCarryTypeEnum;
import com.dornemex.eas.tm.im.basedata.util.InvoiceParamConfigUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

public class UnitConvertPlugin implements IUnitConvertPlugin {
	private static Logger logger = Logger.getLogger("UnitConvertPlugin");
	
	protected InvoicePluginContext pluginContext = null;
	
	@Override
	public void setPluginContext(InvoicePluginContext pluginContext) {
		this.pluginContext = pluginContext;
	}

	@Override
	public void unitConvert(MakeInvoiceInfo makeInvoice, MakeInvoiceEntryInfo entry, BillReqInfo billReq, BillEntryReqInfo entryReq) throws EASBizException, BOSException {
		// 通过开票配置开关来控制是否执行
		String companyID = billReq.getCompanyID();
		InvoiceParamConfigInfo paramConfigInfo = pluginContext.getInvoiceParam(companyID);
		
		// 仅[跟随当前订单]，并且源单类型或字段设置为空时，不进行计量单位转换
		if (paramConfigInfo.getBizBillType() == null && MeasureUnitCarryTypeEnum.SourceBill.equals(paramConfigInfo.getMeasureUnitCarryType())) {
			return;
		}
		
		MeasureUnitInfo oldMeasureUnitInfo = entry.getMeasureUnit();
		MeasureUnitInfo measureUnitInfo = null;
		if (MeasureUnitCarryTypeEnum.SourceBill.equals(paramConfigInfo.getMeasureUnitCarryType())) {  // 跟随当前单据
			String measureUnitField = paramConfigInfo.getMeasureUnitField();
			// If the configured field is the bill type's default unit field, the entry already
			// carries that unit, so nothing changes.
			if (InvoiceParamConfigUtil.bizBillTypeMap.get(paramConfigInfo.getBizBillType().getValue()).getDefaultMeasureUnit().equals(measureUnitField)) {
				// 当前的计量单位字段与默认一致，不转换
				return;
			}
			
			// The text after the first dot in the configured field is the property key read from
			// the source entry. For example, a field "a.b" reads property "b".
			measureUnitInfo = (MeasureUnitInfo)entryReq.getObjectValue().get(measureUnitField.split("\\.")[1]);
		} else if (MeasureUnitCarryTypeEnum.ProductCode.equals(paramConfigInfo.getMeasureUnitCarryType())) { // 跟随产品编码
			if (entry.getEntryName() != null) {
				measureUnitInfo = entry.getEntryName().getUnit();
			}
		}
		
		// There are three outcomes. With both an old and a new unit, the unit is replaced and the
		// quantity may be converted. With only a new unit, it is just set. With no new unit, the
		// entry's unit is cleared even if it had one.
		if (oldMeasureUnitInfo != null && measureUnitInfo != null) {
			entry.setMeasureUnit(measureUnitInfo);
			entry.setMakeInvoiceUnit(measureUnitInfo.getName());
			
			String materialID = entryReq.getMaterialID();
			if (StringUtils.isEmpty(materialID)) {  // ID为空，不进行单位转换
				return;
			}
			
			if (entry.getQuantity().compareTo(BigDecimal.ZERO) == 0) {  // 数量为0，不进行单位换算
				return;
			}
			
			if (RowType.DISCOUNT_ROW.equals(entry.getBillRowType())) {  // 折扣行，不进行单位换算
				return;
			}
			
			if (IMUtils.isEqual(oldMeasureUnitInfo, measureUnitInfo)) {  // 开票扩展字段的计量单位等于用户指定的，则不需要转换数量
				return;
			}
			
			// 通过计量单位id和物料信息查询转换率
			MultiMeasureUnitInfo oldMultiMeasureUnitInfo = pluginContext.getMutiMeasureUnit(entryReq.getMaterialID(), oldMeasureUnitInfo.getId().toString());
			MultiMeasureUnitInfo multiMeasureUnitInfo = pluginContext.getMutiMeasureUnit(entryReq.getMaterialID(), measureUnitInfo.getId().toString());
			
			if (oldMultiMeasureUnitInfo != null && multiMeasureUnitInfo != null) {
				// When true, the quantity is recomputed from the source base quantity. Otherwise
				// it is rescaled from the current quantity through both conversion rates.
				boolean calQtyByBaseQty = true;  // 通过源单基本计量单位数量/转换率计算
				if (entryReq.getObjectValue() instanceof MakeInvoiceReqEntryInfo) {
					MakeInvoiceReqEntryInfo entryInfo = (MakeInvoiceReqEntryInfo)entryReq.getObjectValue();
					MeasureUnitInfo baseUnit = pluginContext.getBaseUnit(entryReq.getMaterialID());
					if (entryInfo.getBaseUnit() != null && baseUnit != null && !IMUtils.isEqual(baseUnit, entryInfo.getBaseUnit())) {
						// 源单的基本计量单位和物料主数据的基本计量单位不相等时，只能由数量*转换率计算
						calQtyByBaseQty = false;
					}
				}
				
				if (calQtyByBaseQty) {
					// Example: a base quantity of 120, a target rate of 12 and a precision of 2
					// give 10.00. HALF_DOWN rounds an exact tie toward zero, so 2.345 becomes
					// 2.34.
					entry.setQuantity(entryReq.getBaseQty().divide(multiMeasureUnitInfo.getBaseConvsRate(), multiMeasureUnitInfo.getQtyPrecision(), BigDecimal.ROUND_HALF_DOWN));
				} else {
					// Example: a quantity of 5, an old rate of 12 and a new rate of 1 give 5 × 12
					// / 1 = 60, scaled to the target unit's quantity precision.
					entry.setQuantity(entry.getQuantity().multiply(oldMultiMeasureUnitInfo.getBaseConvsRate()).divide(multiMeasureUnitInfo.getBaseConvsRate(), multiMeasureUnitInfo.getQtyPrecision(), BigDecimal.ROUND_HALF_DOWN));
				}
				
				// A quantity can round to zero at the target precision. The prices are then left
				// as they were, which also avoids dividing by zero below.
				if (entry.getQuantity().compareTo(BigDecimal.ZERO) == 0) {  // 换算后数量为0，不重新计算单价
					return;
				}
				
				// Unit prices are taken from the unchanged amounts over the new quantity, at 10
				// decimals. For example, a no-tax amount of 600 over a quantity of 60 gives
				// 10.0000000000.
				entry.setNoTaxPrice(entry.getNoTaxAmt().divide(entry.getQuantity(), 10, BigDecimal.ROUND_HALF_UP));
				entry.setPrice(entry.getPriceTax().divide(entry.getQuantity(), 10, BigDecimal.ROUND_HALF_UP));
			}
		} else if (measureUnitInfo != null) {
			entry.setMeasureUnit(measureUnitInfo);
			entry.setMakeInvoiceUnit(measureUnitInfo.getName());
		} else {
			entry.setMeasureUnit(null);
			entry.setMakeInvoiceUnit(null);
		}
	}
}
