// Stand-in sibling for the WebEngage SDK's rule-expression package, beside the app's own
// ExpressionEvaluator.java: a prefix operator; apply gets its operand as a list (a "," list as
// is, any other value wrapped by the evaluator).
package com.webengage.sdk.android.actions.rules.expression;

import java.util.List;

public abstract class UnaryOperator {
    private final String symbol;

    public UnaryOperator(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() { return symbol; }

    public abstract Object apply(List<Object> arguments);
}
