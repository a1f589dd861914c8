/*
 * Empty handler base that only calls the CoreUIHandler constructor.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractAnalysisItemSelectUIHandler extends CoreUIHandler {
	public AbstractAnalysisItemSelectUIHandler() {
		super();
	}
}
