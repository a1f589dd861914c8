/*
 * Empty abstract layer between MultiSelectContainUIHandler and CoreUIHandler; adds no members.
 */
package com.dornemex.eas.tm.im.app.comp;

import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractMultiSelectContainUIHandler extends CoreUIHandler
{
	
}
