/*
 * Empty abstract base; all edit-screen request handling comes from EditUIHandler.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractWarnGroupEditUIHandler extends EditUIHandler
{
}
