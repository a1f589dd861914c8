// Stand-in for the platform's com.dornemex.eas.framework.Result.
package com.dornemex.eas.framework;

public class Result
{
}
