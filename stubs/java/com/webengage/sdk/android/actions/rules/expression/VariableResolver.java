// Stand-in sibling for the WebEngage SDK's rule-expression package, beside the app's own
// ExpressionEvaluator.java: turns an operand token (literal or variable name) into its value.
package com.webengage.sdk.android.actions.rules.expression;

public interface VariableResolver {
    Object resolve(String token);
}
