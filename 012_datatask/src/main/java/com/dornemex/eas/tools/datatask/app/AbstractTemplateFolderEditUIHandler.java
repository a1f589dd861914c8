/*
 * Empty abstract handler that inherits all its behaviour from `EditUIHandler`.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractTemplateFolderEditUIHandler extends EditUIHandler {

}
