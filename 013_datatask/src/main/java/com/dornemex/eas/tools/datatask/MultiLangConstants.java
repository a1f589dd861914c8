package com.dornemex.eas.tools.datatask;

import com.dornemex.eas.util.client.EASResource;

import java.util.HashMap;

/**
 * Holds a static map from the keys L1, L2 and L3 to texts read from the data-task resource bundle
 * once, when the class is first loaded.
 */
public class MultiLangConstants
{
	private static HashMap multiLang = new HashMap();
	static
	{
		multiLang.put("L1", EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "54_MultiLangConstants"));
		multiLang.put("L2", EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "35_MultiLanguageList"));
		multiLang.put("L3", EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "36_MultiLanguageList"));
	}
	
	public static HashMap getAllLang(){
		// Returns the shared map itself, so changes made by any caller are seen by every caller.
		return multiLang;
	}
	
}
