/*
 * Builds the shared base for check processors, which put each check's left and right expressions
 * into a calculation sheet, turn the calculated cells into BigDecimal values and compare them
 * under an operator with a tolerance range. A check is written to one sheet row, using the column
 * constants below, by fillFormulaIntoCalculateBook. After the sheet is calculated, a subclass
 * reads each side through getCalculateValue. That call records failures on the CheckVo itself. The
 * subclass then passes both values to isComparePass or isIndexComparePass. Results are stored with
 * the statement from getCheckResultInsertSQL.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check.processor;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckBaseInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.OperateSymbolEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckVo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;

import java.math.BigDecimal;

public abstract class AbstractCheckProcessor implements ICheckProcessor {
	
	/**
	 * Column indexes of the calculation sheet; DIFFSTANDVALUE reuses the right-expression column,
	 * so both names read and write column 2.
	 */
	protected static final int ID = 0;
	protected static final int LFORMULA = 1;
	protected static final int RFORMULA = 2;
	protected static final int DIFFSTANDVALUE = RFORMULA;
	protected static final int OPERATER = 3;
	protected static final int RANGE = 4;
	protected static final int REPORT = 5;
	protected static final int CHECK = 6;

	protected static final String SEPARATOR = "-";

	/**
	 * 将校验的主键、左右表达式、运算符及校验对象填入计算表的指定行
	 */
	public void fillFormulaIntoCalculateBook(Context ctx, Sheet calculateSheet, int row,
			CheckVo checkVo) throws EASBizException, BOSException {
		
		CheckBaseInfo checkInfo = checkVo.getCheckInfo();
		
		// 校验主键
		calculateSheet.getRange(row, ID).setValue(new Variant(checkInfo.getId().toString()));
		// 左表达式
		String lformula = checkInfo.getLFormula();
		// The "=" prefix makes the sheet treat the stored expression as a formula to evaluate
		// rather than as text.
		calculateSheet.getRange(row, LFORMULA).setFormula("="+lformula);
		// 右表达式
		String rformula = checkInfo.getRFormula();
		calculateSheet.getRange(row, RFORMULA).setFormula("="+rformula);
		// 运算符
		calculateSheet.getRange(row, OPERATER).setValue(new Variant(checkInfo.getOperateSymbol()));
		// 指标
		calculateSheet.getRange(row, CHECK).setValue(new Variant(checkVo));
	}

	/**
	 * 获得计算值
	 */
	protected Object getCalculateValue(CheckVo checkVo, Variant objValue, String formula, boolean isLeft)
			throws EASBizException, BOSException {
		// Only used to build the error text, so the description says which side failed.
		String formulaText = isLeft ? "左表达式":"右表达式";
		// 公式值为空时，用0来计算
		if (objValue == null || objValue.isNull())
			objValue = new Variant(new BigDecimal("0"));

		// 字符串转成数字
		if (objValue.isString()) {
			// A string counts as numeric only if BigDecimal can parse it; for example "12.5"
			// passes and "abc" fails, which marks the check unavailable.
			boolean isNumeric = false;
			try {
				new BigDecimal(objValue.toString());
				isNumeric = true;
			} catch (NumberFormatException nfe) {
			}
			if (!isNumeric) {
				checkVo.setAvailable(false);
				// 错误信息
				if (checkVo.getDescription() != null) {
					// Messages from both sides are joined with ";" so a left-side failure is not
					// lost when the right side also fails.
					checkVo.setDescription(checkVo.getDescription() + ";" + formulaText + ",值非数字");
				} else {
					checkVo.setDescription(formulaText + ",值非数字");
				}
				return null;
			}
		}

		Object value = null;
		// A calculation error arrives as a Throwable inside the Variant; the check is then marked
		// unavailable and null is returned, as in the non-numeric case.
		if (objValue.getValue() instanceof Throwable) {
			value = objValue.getValue();
			checkVo.setAvailable(false);
			// 错误信息
			if (checkVo.getDescription() != null) {
				checkVo.setDescription(checkVo.getDescription() + ";" + formulaText + ",错误的表达式");
			} else {
				checkVo.setDescription(formulaText + ",错误的表达式");
			}
			return null;
		} else {
			value = TDCloudUtil.toBigDecimal(objValue);
		}
		return value;
	}

	/**
	 * 比较校验值
	 */
	protected boolean isIndexComparePass(Object left, Object right, OperateSymbolEnum operator,
			BigDecimal bdRange) {
		// With a null range the tolerance is zero, and every operator except UNEQUAL compares the
		// absolute difference |left - right| with |range|, not the signed order of the two values.
		boolean pass = true;
		// 表达式计算发生错误时,返回校验不通过
		if (left instanceof Throwable || right instanceof Throwable) {
			// Unlike isComparePass, an expression error here makes the check fail.
			return false;
		}

		// Any argument that is not a Throwable must be a BigDecimal, or the cast throws
		// ClassCastException.
		BigDecimal bdLeftValue = (BigDecimal) left;
		BigDecimal bdRightValue = (BigDecimal) right;
		if(bdRange == null) {
			bdRange = BigDecimal.ZERO;
		}
		if (operator.equals(OperateSymbolEnum.EQUAL)) {
			// Example: left 10.3, right 10, range 0.5 gives |0.3| <= 0.5, so the check passes.
			pass = bdLeftValue.subtract(bdRightValue).abs().compareTo(bdRange.abs()) <= 0;
		} else if (operator.equals(OperateSymbolEnum.LESS)) {
			pass = bdLeftValue.subtract(bdRightValue).abs().compareTo(bdRange.abs()) < 0;
		} else if (operator.equals(OperateSymbolEnum.LESSANDEQUAL)) {
			pass = bdLeftValue.subtract(bdRightValue).abs().compareTo(bdRange.abs()) <= 0;
		} else if (operator.equals(OperateSymbolEnum.MORE)) {
			pass = bdLeftValue.subtract(bdRightValue).abs().compareTo(bdRange.abs()) > 0;
		} else if (operator.equals(OperateSymbolEnum.MOREANDEQUAL)) {
			pass = bdLeftValue.subtract(bdRightValue).abs().compareTo(bdRange.abs()) >= 0;
		} else if (operator.equals(OperateSymbolEnum.UNEQUAL)) {
			// BigDecimal.equals also compares scale, so 1.0 and 1.00 count as unequal here.
			pass = !bdLeftValue.equals(bdRightValue);
		} else {
			pass = false;
		}

		return pass;
	}
	/**
	 * 比较校验值
	 */
	protected boolean isComparePass(Object left, Object right, OperateSymbolEnum operator,
			BigDecimal bdRange) {
		boolean pass = true;
		// 表达式计算发生错误时,返回校验通过
		if (left instanceof Throwable || right instanceof Throwable) {
			// An expression error makes the check pass here, while isIndexComparePass makes it
			// fail.
			return true;
		}
		BigDecimal bdLeftValue = (BigDecimal) left;
		BigDecimal bdRightValue = (BigDecimal) right;
		if (operator.equals(OperateSymbolEnum.EQUAL)) {
			if(bdRange == null || bdRange.compareTo(new BigDecimal("0")) == 0) {
				// With no range this is BigDecimal.equals, so 5.0 against 5.00 is not equal
				// because the scales differ.
				pass = bdLeftValue.equals(bdRightValue);
			}else {
				// 浮动值的绝对值小于等于误差范围，则校验通过
				pass = bdLeftValue.equals(bdRightValue) || bdLeftValue.subtract(bdRightValue).abs().compareTo(bdRange.abs()) <= 0;
			}
		} else if (operator.equals(OperateSymbolEnum.LESS)) {
			if(bdRange == null || bdRange.compareTo(new BigDecimal("0")) == 0) {
				pass = bdLeftValue.compareTo(bdRightValue) < 0;
			}else {
				// 小于浮动值的值，则校验通过
				pass = bdLeftValue.compareTo(bdRightValue) < 0 || bdLeftValue.compareTo(bdRange.add(bdRightValue)) <= 0;
			}
		} else if (operator.equals(OperateSymbolEnum.LESSANDEQUAL)) {
			if(bdRange == null || bdRange.compareTo(new BigDecimal("0")) == 0) {
				// The or-combinations reuse the EQUAL and LESS branches, so LESSANDEQUAL with a
				// range passes when |left - right| <= range or left <= right + range.
				pass = this.isComparePass(bdLeftValue, bdRightValue, OperateSymbolEnum.EQUAL,null)
						|| this.isComparePass(bdLeftValue, bdRightValue, OperateSymbolEnum.LESS, null);
			}else {
				// 小于浮动值的值，则校验通过
				pass = this.isComparePass(bdLeftValue, bdRightValue, OperateSymbolEnum.EQUAL,bdRange)
						|| this.isComparePass(bdLeftValue, bdRightValue, OperateSymbolEnum.LESS,bdRange);
			}
		} else if (operator.equals(OperateSymbolEnum.MORE)) {
			if(bdRange == null || bdRange.compareTo(new BigDecimal("0")) == 0) {
				pass = bdLeftValue.compareTo(bdRightValue) > 0;
			}else {
				// 大于浮动值的值，则校验通过
				pass = bdLeftValue.compareTo(bdRightValue) > 0 || bdLeftValue.compareTo(bdRightValue.subtract(bdRange)) >= 0;
			}
			
		} else if (operator.equals(OperateSymbolEnum.MOREANDEQUAL)) {
			if(bdRange == null || bdRange.compareTo(new BigDecimal("0")) == 0) {
				pass = this.isComparePass(bdLeftValue, bdRightValue, OperateSymbolEnum.EQUAL,null)
						|| this.isComparePass(bdLeftValue, bdRightValue, OperateSymbolEnum.MORE, null);
			}else {
			pass = this.isComparePass(bdLeftValue, bdRightValue, OperateSymbolEnum.EQUAL,bdRange)
					|| this.isComparePass(bdLeftValue, bdRightValue, OperateSymbolEnum.MORE,bdRange);
			}
		} else if (operator.equals(OperateSymbolEnum.UNEQUAL)) {
			// UNEQUAL is the negation of EQUAL with the same range, so values within the tolerance
			// count as equal and fail.
			pass = !this.isComparePass(bdLeftValue, bdRightValue, OperateSymbolEnum.EQUAL,bdRange);
		} else {
			pass = false;
		}
		return pass;
	}

	/**
	 * Lists 22 columns with 22 placeholders, so callers must bind parameters in exactly this
	 * column order.
	 */
	protected String getCheckResultInsertSQL(){
    	StringBuffer sb = new StringBuffer();
    	sb.append(" INSERT INTO T_TD_CheckResult(");
    	sb.append(" FID,FCompanyID,FTaxTypeID,FPeriodID,FCheckType,FItemID,FIndexID,FState,");
    	sb.append(" FRiskLevel,FLValue,FRValue,FRange,FReportID,FPrompt,FYear,FMonth,FCreateTime,FDescription,FContent,FRangeType,FLValueDesc,FRValueDesc)");
    	sb.append(" values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    	return sb.toString();
    }
}
