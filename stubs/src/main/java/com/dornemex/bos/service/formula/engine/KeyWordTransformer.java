// Stand-in for the platform's com.dornemex.bos.service.formula.engine.KeyWordTransformer.
package com.dornemex.bos.service.formula.engine;

public class KeyWordTransformer
{
}
