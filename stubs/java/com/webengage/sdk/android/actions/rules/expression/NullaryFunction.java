// Stand-in sibling for the WebEngage SDK's rule-expression package, beside the app's own
// ExpressionEvaluator.java: a function without arguments that pushes a value.
package com.webengage.sdk.android.actions.rules.expression;

public interface NullaryFunction {
    Object apply();
}
