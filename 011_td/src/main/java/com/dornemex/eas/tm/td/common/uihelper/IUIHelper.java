/*
 * Declares the one accessor through which a helper exposes its CoreUI.
 */
package com.dornemex.eas.tm.td.common.uihelper;

import com.dornemex.eas.framework.client.CoreUI;

public interface IUIHelper {
	CoreUI getUi();

}
