/*
 * Declares an empty serializable class with no fields, constructors or methods of its own.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import java.io.Serializable;

public class ExpSolutionConditionInfo implements Serializable 
{
}
