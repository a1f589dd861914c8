/*
 * Empty abstract edit-screen handler for EdgeGroup; all behaviour comes from EditUIHandler.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractEdgeGroupEditUIHandler extends EditUIHandler
{
}
