/*
 * Adds no members of its own to IDataBase.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.eas.framework.IDataBase;

public interface ITestsss extends IDataBase
{

}
