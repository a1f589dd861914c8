/*
 * Supplies three cached two-entry lists: custom locales L2 and L3, the standard zh_CN and zh_TW
 * locales, and LanguageInfo records that pair each custom locale with its display text and
 * standard locale. Each getter is static synchronized, so a list is created once on the first
 * call. Every later call returns that same ArrayList object, so a change made by one caller is
 * seen by all.
 */
package com.dornemex.eas.tools.datatask.core;

import com.dornemex.bos.ctrl.swing.LanguageInfo;
import com.dornemex.eas.util.client.EASResource;

import java.util.ArrayList;
import java.util.Locale;

public class MultiLanguageList
{
  private static Locale SL2 = new Locale("zh", "CN");
  private static Locale SL3 = new Locale("zh", "TW");
  private static ArrayList sLocaleList = null;
  /**
   * Locale normalizes case, so this locale has language "cn" and country "L2", and it never equals
   * SL2.
   */
  private static Locale L2 = new Locale("CN", "l2");
  private static Locale L3 = new Locale("TW", "l3");
  private static ArrayList localeList = null;
  /**
   * Both display strings are read once, when the class is initialized.
   */
  private static String displayL2 = EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "35_MultiLanguageList");
  private static String displayL3 = EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "36_MultiLanguageList");
  private static ArrayList langList = null;
  
  public static synchronized ArrayList getLocaleList()
  {
    if (localeList == null)
    {
      localeList = new ArrayList();
      localeList.add(L2);
      localeList.add(L3);
    }
    return localeList;
  }
  
  public static synchronized ArrayList getStandardLocaleList()
  {
    if (sLocaleList == null)
    {
      sLocaleList = new ArrayList();
      sLocaleList.add(SL2);
      sLocaleList.add(SL3);
    }
    return sLocaleList;
  }
  
  public static synchronized ArrayList getLanguageList()
  {
    if (langList == null)
    {
      langList = new ArrayList();
      langList.add(new LanguageInfo(L2, null, displayL2, SL2));
      // Entry order matches getLocaleList and getStandardLocaleList, so index 0 is L2/SL2 and
      // index 1 is L3/SL3 in all three lists.
      langList.add(new LanguageInfo(L3, null, displayL3, SL3));
    }
    return langList;
  }
}
