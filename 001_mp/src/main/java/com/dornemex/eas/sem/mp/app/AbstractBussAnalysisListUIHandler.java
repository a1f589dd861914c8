/*
 * Adds nothing to TreeDetailListUIHandler; all list handling is inherited.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.TreeDetailListUIHandler;

public abstract class AbstractBussAnalysisListUIHandler extends TreeDetailListUIHandler
{
}
