package com.dornemex.eas.tools.datatask.app;

/**
 * Server handler shared by the pages of the user-defined template wizard. The pages only run
 * client-side steps, so it adds nothing to CoreUIHandler.
 */
public class UserDefineTemplateWizardUIHandler extends com.dornemex.eas.framework.app.CoreUIHandler
{
}
