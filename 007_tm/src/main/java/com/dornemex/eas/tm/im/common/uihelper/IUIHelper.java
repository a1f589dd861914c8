/*
 * Gives a helper access to a CoreUI through getUi.
 */
package com.dornemex.eas.tm.im.common.uihelper;

import com.dornemex.eas.framework.client.CoreUI;

public interface IUIHelper {
    public CoreUI getUi();
}
