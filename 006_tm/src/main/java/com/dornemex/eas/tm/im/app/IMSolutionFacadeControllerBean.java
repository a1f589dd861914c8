package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.tm.common.app.TMSolutionFacadeControllerBean;

/**
 * The invoice part's saved query solutions: the same service as the tm common part's
 * TMSolutionFacadeControllerBean (its controller has the same methods), under the IM facade's name.
 */
public class IMSolutionFacadeControllerBean extends TMSolutionFacadeControllerBean implements IMSolutionFacadeController
{
}
