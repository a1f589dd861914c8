/*
 * Empty abstract handler that inherits all behaviour from `UserDefineTemplateWizardUIHandler`.
 */
package com.dornemex.eas.tools.datatask.app;

public abstract class AbstractUserDefineTemplateWizardFirstUIHandler extends UserDefineTemplateWizardUIHandler {

}
