/*
 * Controller bean whose only override, _checkEdge, always returns false without reading the
 * context.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

public class EdgeGroupControllerBean extends AbstractEdgeGroupControllerBean
{
	@Override
	protected boolean _checkEdge(Context ctx) throws BOSException
	{
		return false;		
	}
}
