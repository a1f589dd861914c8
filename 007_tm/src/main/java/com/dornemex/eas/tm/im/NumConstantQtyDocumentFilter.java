/*
 * Rejects text containing a minus sign anywhere, so "-5" fails, and passes all other text,
 * including empty or null, to the inherited check.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.ctrl.swing.BasicNumberTextField;
import com.dornemex.util.StringUtils;

public class NumConstantQtyDocumentFilter extends BasicNumberTextField.DefaultCtrlTextDocumentFilter{
	public boolean isValidateStr(String newstr) {
		if(!StringUtils.isEmpty(newstr) && newstr.contains("-")){
			return false;
		}
    	return super.isValidateStr(newstr);
	}
}
