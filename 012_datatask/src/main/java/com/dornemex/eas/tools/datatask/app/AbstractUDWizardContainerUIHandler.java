/*
 * Empty abstract handler that inherits all its behaviour from `WizardUIHandler`.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.eas.framework.app.wizard.WizardUIHandler;

public abstract class AbstractUDWizardContainerUIHandler extends WizardUIHandler {

}
