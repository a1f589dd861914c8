// Stand-in for the platform's com.dornemex.bos.orm.core.ORMEngine.
package com.dornemex.bos.orm.core;

public class ORMEngine
{
}
