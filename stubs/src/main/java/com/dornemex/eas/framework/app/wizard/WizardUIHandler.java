// Stand-in for the platform's com.dornemex.eas.framework.app.wizard.WizardUIHandler.
package com.dornemex.eas.framework.app.wizard;

public class WizardUIHandler
{
}
