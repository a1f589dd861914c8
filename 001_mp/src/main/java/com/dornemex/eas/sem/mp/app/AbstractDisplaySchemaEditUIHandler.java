/*
 * Declares an empty abstract UI handler type for the display-schema edit screen.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractDisplaySchemaEditUIHandler extends CoreUIHandler
{
}
