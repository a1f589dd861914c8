/*
 * Abstract edit-view handler base that adds no members to EditUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractGroupEditUIHandler extends EditUIHandler
{
}
