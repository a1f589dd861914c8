/*
 * Business interface extending DataBaseController that declares no methods of its own.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.DataBaseController;

public interface TestsssController extends DataBaseController
{
}
