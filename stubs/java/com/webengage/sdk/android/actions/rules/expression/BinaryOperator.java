// Stand-in sibling for the WebEngage SDK's rule-expression package, beside the app's own
// ExpressionEvaluator.java: a binary operator with its symbol and precedence (higher binds
// tighter); apply combines the two evaluated operands.
package com.webengage.sdk.android.actions.rules.expression;

public abstract class BinaryOperator {
    private final String symbol;
    private final int precedence;

    public BinaryOperator(String symbol, int precedence) {
        this.symbol = symbol;
        this.precedence = precedence;
    }

    public String getSymbol() { return symbol; }

    public int getPrecedence() { return precedence; }

    public boolean isRightAssociative() { return false; }

    public abstract Object apply(Object arg1, Object arg2);
}
