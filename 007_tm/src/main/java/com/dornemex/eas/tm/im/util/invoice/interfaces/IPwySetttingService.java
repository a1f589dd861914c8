/*
 * Declares the settings lookup that PwySettingService implements, with map input and output.
 */
package com.dornemex.eas.tm.im.util.invoice.interfaces;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public abstract interface IPwySetttingService
{
  public abstract Map getPwySetting(Map paramMap)
    throws EASBizException, BOSException;
}
