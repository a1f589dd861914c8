// Stand-in for the platform's com.dornemex.bos.Context2.
package com.dornemex.bos;

public class Context2
{
}
