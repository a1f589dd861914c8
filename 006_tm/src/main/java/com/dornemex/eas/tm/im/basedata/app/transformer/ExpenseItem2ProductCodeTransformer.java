/*
 * Builds a new product code from an expense item, filling its fields straight from the source and
 * taking its number from the sync numbering in getSyncNumber. The other overrides tell the shared
 * product code chain which fields may overflow, which property links back to the source, and which
 * source type this class handles. defaultTransfor casts its input, so it must be given an
 * ExpenseTypeInfo.
 */
package com.dornemex.eas.tm.im.basedata.app.transformer;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.ProductCodeSourceTypeEnum;
import com.dornemex.eas.tm.im.ProductCodeStatusEnum;
import com.dornemex.eas.tm.im.common.model.ClassfiyOverLengthField;

import org.apache.log4j.Logger;

public class ExpenseItem2ProductCodeTransformer extends ProductCodeTransformer{

	private static final Logger logger = Logger
			.getLogger(ExpenseItem2ProductCodeTransformer.class);

	public ExpenseItem2ProductCodeTransformer(Context ctx) {
		super(ctx);
	}

	@Override
	protected IObjectValue defaultTransfor(IObjectValue src) throws BOSException,EASBizException {
		
		ExpenseTypeInfo expenseItem = (ExpenseTypeInfo)src;
		ProductCodeInfo productCode = new ProductCodeInfo(); 
		
		// The id is created for the type from getDestBosType, the same destination string the
		// factory checks before choosing this class.
		productCode.setId(BOSUuid.create(getDestBosType()));
		String number = expenseItem.getNumber();
		
		logger.debug("[ExpenseItem2ProductCodeTransformer] defaultTransfor number : " + number);
		
		/*
		 * 此处使用同步规则生成编码
		 */
		productCode.setNumber(getSyncNumber(ctx,number));
		productCode.setName(expenseItem.getName());
		productCode.setExpenseItem(expenseItem);
		// New codes start forbidden, marked as sync-sourced and taxable, whatever the source's
		// state.
		productCode.setStatus(ProductCodeStatusEnum.FORBIDDEN);
		productCode.setIsTax(true);
		productCode.setSourceType(ProductCodeSourceTypeEnum.SYNC);
		
		productCode.setCU(expenseItem.getCU());
		
		
		return productCode;
	}
	
	@Override
	protected ClassfiyOverLengthField getClassfiyOverLengthField(){
		// Only number and name are listed as overflow fields, with no length map, unlike the
		// material transformer, which also limits model.
		return ClassfiyOverLengthField.custom().setOverLengthFields(new String[]{"number","name"}).build();
	}

	@Override
	protected String getRelationField() {
		// Names the property that defaultTransfor fills through setExpenseItem, linking each
		// product code to its source.
		return "expenseItem";
	}

	@Override
	public String getSrcBosType() {
		return "78E4BC94";
	}
	
	protected SelectorItemCollection getSelector(){
		return super.getSelector();
	}

}
