/*
 * Prompt box whose selector is a FileSelector for the given parent and chooser type.
 * CHOOSERTYPE_OPEN gives open mode, and any other value gives save mode with xlsx as the default
 * filter.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;

import java.awt.Component;

public class FileChooserPromptBox  extends KDBizPromptBox
{
	private Component parentComp;
	public static final String CHOOSERTYPE_OPEN = "OPEN";
	public static final String CHOOSERTYPE_SAVE = "SAVE";
	
	public FileChooserPromptBox(Component parentComp, String chooserType)
	{
		this.parentComp = parentComp;
		
		this.setSelector(new FileSelector(parentComp, chooserType));
	}
}
