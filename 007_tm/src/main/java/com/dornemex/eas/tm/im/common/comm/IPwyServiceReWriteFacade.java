/*
 * Marker contract that adds nothing to IBizCtrl. Subinterfaces declare the operations.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.framework.IBizCtrl;

public interface IPwyServiceReWriteFacade extends IBizCtrl {
}
