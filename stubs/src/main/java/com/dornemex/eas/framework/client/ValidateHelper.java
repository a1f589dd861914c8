// Stand-in for the platform's com.dornemex.eas.framework.client.ValidateHelper.
package com.dornemex.eas.framework.client;

import java.util.ArrayList;
import java.util.List;

public class ValidateHelper
{
/** The properties a screen checks before an operation (Save, Submit), and its own validator. */
    private final com.dornemex.bos.ui.face.CoreUIObject ui;
    private final List<String[]> properties = new ArrayList<String[]>();
    private Object customValidator;

    public ValidateHelper(com.dornemex.bos.ui.face.CoreUIObject ui) { this.ui = ui; }
    public void registerBindProperty(String property, String operation) { properties.add(new String[] { property, operation }); }
    public void setCustomValidator(Object validator) { customValidator = validator; }
    public Object getCustomValidator() { return customValidator; }
    public List<String[]> getBindProperties() { return properties; }
}
