/*
 * Concrete serializable subclass with no state or behaviour of its own: each constructor passes
 * straight to the abstract parent, the protected one forwarding its string argument.
 */
package com.dornemex.eas.tools.datatask;

import java.io.Serializable;

public class TemplateFolderInfo extends AbstractTemplateFolderInfo implements Serializable
{
    private static final long serialVersionUID = 8434095577807933837L;

    public TemplateFolderInfo()
    {
        super();
    }
    protected TemplateFolderInfo(String pkField)
    {
        super(pkField);
    }
}
