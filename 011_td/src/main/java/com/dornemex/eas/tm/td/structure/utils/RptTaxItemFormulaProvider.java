/*
 * Supplies the formula text a report designer shows for a cell range, taken from the range's
 * TAXITEM user object, with =TaxItem() as the default and editing always allowed.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.eas.fi.newrpt.client.designer.IItemFormulaProvider;

/**
 * 报表工作簿中的税务取值函数显示
 * 
 */
public class RptTaxItemFormulaProvider implements IItemFormulaProvider
{
	private boolean isEditable = true;

	private static final String TAXITEM = "=TaxItem()";

	public String getDisplayingItemFormula(Range range, int viewMode)
	{
		// The flag is reset to true on every call and nothing here sets it false, so editable()
		// always reports true.
		isEditable = true;
		if (range == null)
			return null;
		Object v = range.getUserObject("TAXITEM");
		// A null range, or a range with no TAXITEM user object, shows no formula; otherwise the
		// object's toString is shown unchanged.
		if (v == null)
		{
			return null;
		}
		else
		{
			return v.toString();
		}

	}

	public String defaultItemFormula()
	{
		return TAXITEM;
	}

	public boolean editable()
	{
		return isEditable;
	}

}
