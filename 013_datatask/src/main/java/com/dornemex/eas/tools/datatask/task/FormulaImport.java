/*
 * Runs a formula through FormulaEngine and returns the result as a CoreBaseInfo; the formula, the
 * variable map and the server context are set through the setters before getFormulaResult is
 * called.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.Context;
import com.dornemex.bos.service.formula.engine.FormulaEngine;
import com.dornemex.bos.service.formula.engine.RunFormulaException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;

import java.util.Map;

public class FormulaImport {

	public FormulaImport() {

	}

	private String formula = null;

	public void setFormula(String formula) {
		this.formula = formula;
	}

	private Map context = null;

	public void setContext(Map context) {
		this.context = context;
	}

	private Context ctx = null;

	public void setServerContext(Context ctx) {
		this.ctx = ctx;
	}

	public CoreBaseInfo getFormulaResult() throws TaskExternalException {
		CoreBaseInfo result = null;
		try {
			// A result that is not a CoreBaseInfo fails the cast with ClassCastException. An
			// engine error becomes a TaskExternalException carrying the engine's message and that
			// exception's cause rather than the engine exception itself.
			Object o = FormulaEngine.runFormula(formula, context, this.ctx);
			result = (CoreBaseInfo) o;
		} catch (RunFormulaException e) {
			throw new TaskExternalException(e.getMessage(), e.getCause());
		}
		return result;
	}

}
