/*
 * Server bean for template field entries that adds only a class-named log4j logger to its abstract
 * base.
 */
package com.dornemex.eas.tools.datatask.app;

import org.apache.log4j.Logger;

public class DIETemplateFieldEntryControllerBean extends AbstractDIETemplateFieldEntryControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tools.datatask.app.DIETemplateFieldEntryControllerBean");
    
}
