/*
 * Holds a sheet name and a calculate context for tax-draft formulas but defines no functions or
 * batch query path; it offers the same sheet-name and context hooks as TaxDraftBatchCalImpl.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.ctrl.excel.model.struct.INeedSheetInfo;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.ICalculator;

public class TaxDraftCalImpl implements INeedSheetInfo, ICalculator {
	/** 
	 * 错误头标识 
	 */
	private static final String _BAD_FUNCTION_ = "#BAD FUNCTION: ";
	/** 
	 * 当前公式所在sheet页的sheet名称 
	 */
	private String sheetName = null;

	/** 
	 * The context provider. 
	 */
	private ICalculateContextProvider contextProvider = null;

	/** 
	 * 构造 
	 */
	public TaxDraftCalImpl() {
		super();
	}

	/** 
	 * @see com.dornemex.bos.ctrl.excel.model.struct.INeedSheetInfo#getSheetName() 
	 */
	public String getSheetName() {
		return sheetName;
	}

	/** 
	 * @see com.dornemex.bos.ctrl.excel.model.struct.INeedSheetInfo#setSheetName(String) 
	 */
	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	/** 
	 * 初始化计算上下文
	 */
	public void initCalculateContext(ICalculateContextProvider contextProvider) {
		// The stored provider is kept on the instance only; no member of this class passes it on.
		this.contextProvider = contextProvider;
	}

}
