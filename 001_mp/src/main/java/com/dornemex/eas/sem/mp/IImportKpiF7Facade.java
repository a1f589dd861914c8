/*
 * Exposes one IBizCtrl call, getImportList, which takes a raw Map of parameters and returns a raw
 * List.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import java.util.List;
import java.util.Map;

public interface IImportKpiF7Facade extends IBizCtrl
{
    public List getImportList(Map param) throws BOSException;
}
