/*
 * Rebuilds a getEstBaseData expression from a template expression and an estimation calculation
 * record. Five string parameters are read from the template: base data type, company, object code,
 * field path and entry code. An empty object code is taken from the record reference that matches
 * the type. For a dotted field path with no entry code, the entry entity is queried with filters
 * built from the record, and the first row's id is used. The template comes back unchanged when
 * the value is not a record or when a reference needed for the chosen type is null.
 */
package com.dornemex.eas.tm.td.formula.fillFormula;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.RelationshipInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.StringExpr;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.basedata.util.SCMMDUtil;
import com.dornemex.eas.tm.td.est.EstCalculateRecordInfo;
import com.dornemex.util.StringUtils;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * 取估价基础资料数据
 * 
 *
 */
public class FillEstBaseDataFormula extends AbstractFillFormula implements IFillFormula{

	/**
	 * Used only to log a failed entry query.
	 */
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.formula.fillFormula.FillEstBaseDataFormula");
	@Override
	public FunctionExpr fillFormulaParameter(Context ctx,
			FunctionExpr functionExpr,Object value){
		// Any other kind of value leaves the template as it is, so callers can pass objects meant
		// for other fill classes.
		if(! (value instanceof EstCalculateRecordInfo)) return functionExpr; 
		EstCalculateRecordInfo recordInfo = (EstCalculateRecordInfo)value;
		FunctionExpr param = new FunctionExpr(Formula.ESTBASEDATA);
		List paramList = param.parameters;
		// The template must hold at least five parameters, and each of the first five must be a
		// StringExpr; a shorter list or another expression type throws here.
		String baseDataType = ((StringExpr)functionExpr.parameters.get(0)).value;	//基础资料类型
		String company =  ((StringExpr)functionExpr.parameters.get(1)).value;		//公司
		String objectValue =  ((StringExpr)functionExpr.parameters.get(2)).value;	//基础资料编码
		String fieldName =  ((StringExpr)functionExpr.parameters.get(3)).value;		//数据字段
		String entryObjectValue =  ((StringExpr)functionExpr.parameters.get(4)).value;	//子档基础资料编码
		// Served from the shared metadata cache after the first call for this type.
		EntityObjectInfo entity = getEntityObjectInfo(ctx, baseDataType);
		// Splits on literal dots, so "entries.amount" gives ["entries", "amount"]; an entry lookup
		// is only tried when there is more than one segment.
		String[] props = fieldName.split("\\.");
		//基础资料数据为当前不动产，租赁物业，不动产组，地块时取对应编码进行查询
		if(StringUtils.isEmpty(objectValue)) {
			// Each listed BOS type takes its code from the matching record reference. A type not
			// listed here keeps the empty object code.
			if("2192DCCD".equals(baseDataType)) {
				if(recordInfo.getRealEstate() == null) return functionExpr;
				objectValue = recordInfo.getRealEstate().getNumber();
			} else if("AD4C3F13".equals(baseDataType)) {
				if(recordInfo.getRentalEstate() == null) return functionExpr;
				objectValue = recordInfo.getRentalEstate().getNumber();
			} else if("D5C621B2".equals(baseDataType)) {
				if(recordInfo.getRealEstateGroup() == null) return functionExpr;
				objectValue = recordInfo.getRealEstateGroup().getNumber();
			} else if("A4484738".equals(baseDataType)) {
				if(recordInfo.getLandData() == null) return functionExpr;
				objectValue = recordInfo.getLandData().getNumber();
			} 
		}
		//获取子分录基础资料数据编码
		if(StringUtils.isEmpty(entryObjectValue) && props.length > 1) {
			// Only the first path segment is checked, and only an entry property of the base data
			// entity triggers the query.
			if(SCMMDUtil.isEntryProperty(entity, entity.getPropertyByName(props[0]))) {
				//获取分录对象
				PropertyInfo entryProperyInfo = entity.getPropertyByName(props[0]);
				// The cast assumes that an entry property is a LinkPropertyInfo; its relationship
				// supplies the entry entity type.
				RelationshipInfo relationInfo = ((LinkPropertyInfo)entryProperyInfo).getRelationship();
				EntityObjectInfo entry = relationInfo.getSupplierObject();
				String entryBosType = entry.getType().toString();
				EntityViewInfo view = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				view.setFilter(filter);
				// Each known entry type is narrowed by the record's own references. If one of them is
				// null, the original expression is returned unchanged. Any other entry type adds no
				// filter items.
				if("E37C8D5D".equals(entryBosType)) {
					if(recordInfo.getRentalEstate() == null) return functionExpr;
					filter.getFilterItems().add(new FilterItemInfo("rentalEstate.id", recordInfo.getRentalEstate().getId().toString(), CompareType.EQUALS));
					filter.getFilterItems().add(new FilterItemInfo("contractNumber", recordInfo.getContractNumber(), CompareType.EQUALS));
				} else if("461D3ABC".equals(entryBosType)) {
					if(recordInfo.getRentalEstate() == null || recordInfo.getTaxItemType() == null) return functionExpr;
					filter.getFilterItems().add(new FilterItemInfo("rentalEstate.id", recordInfo.getRentalEstate().getId().toString(), CompareType.EQUALS));
					filter.getFilterItems().add(new FilterItemInfo("taxItemType.id", recordInfo.getTaxItemType().getId().toString(), CompareType.EQUALS));
				} else if("59A535E0".equals(entryBosType)){
					if(recordInfo.getRealEstateGroup() == null || recordInfo.getTaxItemType() == null) return functionExpr;
					filter.getFilterItems().add(new FilterItemInfo("realEstateGroup.id", recordInfo.getRealEstateGroup().getId().toString(), CompareType.EQUALS));
					filter.getFilterItems().add(new FilterItemInfo("taxItemType.id", recordInfo.getTaxItemType().getId().toString(), CompareType.EQUALS));
					// The tax method is optional; without it the filter matches rows for every
					// method.
					if(recordInfo.getTaxMethod() != null) {
						filter.getFilterItems().add(new FilterItemInfo("taxMethod", recordInfo.getTaxMethod().getValue(), CompareType.EQUALS));
					}
				}
				// If creating the BOS object or querying it fails, the error is logged, coll stays
				// null and the entry code stays empty.
				IObjectCollection coll = null;
				try {
					ICoreBase coreBase = (ICoreBase)BOSObjectFactory.createBOSObject(ctx, BOSObjectType.create(entryBosType));
					coll = coreBase.getCollection(view);
				} catch (BOSException e) {
					logger.error(e);
				}
				if(coll != null && coll.size() > 0) {
					// Only the first matching row is used, and its id, not its number, becomes the
					// entry code.
					IObjectValue valueInfo = coll.getObject(0);
					entryObjectValue = valueInfo.getString("id");
				}
			}
		}
		// Parameters keep the template's order. The object code can still be empty here when the
		// type is not one of the listed ones.
		paramList.add(0,new StringExpr(baseDataType));
		paramList.add(1,new StringExpr(company));
		paramList.add(2,new StringExpr(objectValue));
		paramList.add(3,new StringExpr(fieldName));
		paramList.add(4,new StringExpr(entryObjectValue));
		
		return param;
	}

	@Override
	public String getFormulaDescription(Context ctx, FunctionExpr functionExpr) {
		return null;
	}

}
