// Stand-in for the platform's com.dornemex.bos.service.formula.engine.ValidateResult.
package com.dornemex.bos.service.formula.engine;

public class ValidateResult
{
}
