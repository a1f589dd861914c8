/*
 * Builds a new product code from a material, copying name, model and base unit, linking the
 * material, and taking the number from the sync numbering in getSyncNumber. Its overrides report
 * the source type the factory matches on, the property that links back to the material, and the
 * overflow fields, which include model with a 40-length entry. defaultTransfor casts its input, so
 * it must be given a MaterialInfo.
 */
package com.dornemex.eas.tm.im.basedata.app.transformer;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.ProductCodeSourceTypeEnum;
import com.dornemex.eas.tm.im.ProductCodeStatusEnum;
import com.dornemex.eas.tm.im.common.model.ClassfiyOverLengthField;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class Material2ProductCodeSyncTransformer
extends ProductCodeTransformer{

	private static final Logger logger = Logger
			.getLogger(Material2ProductCodeSyncTransformer.class);

	public Material2ProductCodeSyncTransformer(Context ctx) {
		super(ctx);
	}

	@Override
	protected ProductCodeInfo defaultTransfor(IObjectValue src)
			throws BOSException, EASBizException {
		
		// Any object that is not a MaterialInfo fails here with a ClassCastException.
		MaterialInfo material = (MaterialInfo)src;
		ProductCodeInfo productCode = new ProductCodeInfo(); 
		
		// The id is created for the product code type from getDestBosType, not for the material's
		// type.
		productCode.setId(BOSUuid.create(getDestBosType()));
		String number = material.getNumber();
		
		logger.debug("[Material2ProductCodeSyncTransformer] defaultTransfor number : " + number);
		
		/*
		 * 此处使用同步规则生成编码
		 */
		productCode.setNumber(getSyncNumber(ctx,number));
		productCode.setName(material.getName());
		productCode.setMaterial(material);
		productCode.setStatus(ProductCodeStatusEnum.FORBIDDEN);
		// Model is copied as is; its 40-length limit appears only in the overflow settings below.
		productCode.setModel(material.getModel());
		productCode.setUnit(material.getBaseUnit());
		productCode.setIsTax(true);
		productCode.setSourceType(ProductCodeSourceTypeEnum.SYNC);
		
		productCode.setCU(material.getCU());
        
		return productCode;
	}	

	@Override
	protected ClassfiyOverLengthField getClassfiyOverLengthField(){
		Map<String, Integer> fieldLengthMap = new HashMap<String, Integer>();
		/* 商品服务编码的model字段长度限制为40 */
		fieldLengthMap.put("model", 40);
		// Model is the one field given a length entry; number and name are listed as overflow
		// fields but get no entry in the map.
		return ClassfiyOverLengthField.custom().setOverLengthFields(new String[]{"number","name","model"}).setFieldLengthMap(fieldLengthMap).build();
	}

	@Override
	public String getSrcBosType() {
		return "4409E7F0";
	}

	@Override
	protected String getRelationField() {
		// Names the property that defaultTransfor fills through setMaterial.
		return "material";
	}
	
	protected SelectorItemCollection getSelector(){
		return super.getSelector();
	}
}
