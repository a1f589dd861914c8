/*
 * Empty edit-screen handler base that adds no behaviour to EditUIHandler.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractRefGroupEditUIHandler extends EditUIHandler
{
	public AbstractRefGroupEditUIHandler()
	{
		super();
	}   
}
