// Stand-in for the platform's com.dornemex.eas.framework.bireport.app.BireportBaseFacadeController.
package com.dornemex.eas.framework.bireport.app;

public interface BireportBaseFacadeController extends com.dornemex.bos.framework.ejb.BizController
{
}
