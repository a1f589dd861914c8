/*
 * Declares the rewrite facade's controller contract, adding nothing to BizController.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.framework.ejb.BizController;

public interface PwyServiceReWriteFacadeController extends BizController
{


}
