/*
 * Serializable abstract base with no members, shared by formula parameter types.
 */
package com.dornemex.eas.tm.td.account.formula;

import java.io.Serializable;

public abstract class FormulaParams implements Serializable {

	private static final long serialVersionUID = -2722145170044082285L;
	
}
