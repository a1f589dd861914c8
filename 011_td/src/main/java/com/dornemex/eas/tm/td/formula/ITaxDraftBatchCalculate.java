/*
 * Contract for calculators that evaluate a sorted array of formula parameters in one batch.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;

public abstract interface ITaxDraftBatchCalculate 
{
	public void execute(SortedParameterArray paramArray);
}
