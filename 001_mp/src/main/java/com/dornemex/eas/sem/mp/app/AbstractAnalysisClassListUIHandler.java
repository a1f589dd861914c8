/*
 * Empty list-screen handler base that only calls the ListUIHandler constructor.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractAnalysisClassListUIHandler extends ListUIHandler {
	public AbstractAnalysisClassListUIHandler() {
		super();
	}
}
