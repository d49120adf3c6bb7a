// Stand-in sibling for the WebEngage SDK's rule-expression package, beside the app's own
// ExpressionEvaluator.java: splits an infix expression into the tokens its shunting-yard loop
// reads. Tokens: brackets ( ) [ ]; operators, as the longest symbol the evaluator has registered
// at that point (so "!=" beats "!", "<=" beats "<"; a word operator only as a whole word);
// quoted strings with their quotes (with unescape, a backslash keeps the next character inside
// the string and both stay for the evaluator's unescape); a '-' directly before a number where
// no operand precedes it, as part of that number; any other run of characters up to whitespace,
// a bracket, a quote or an operator, as one operand (numbers, names like user.city, true, null).
package com.webengage.sdk.android.actions.rules.expression;

import java.util.NoSuchElementException;

public class Tokenizer {
    private static final int LONGEST_SYMBOL = 3;

    private final String expression;
    private final boolean unescape;
    private final ExpressionEvaluator evaluator = ExpressionEvaluator.getInstance();
    private int pos;
    private String previous;

    public Tokenizer(String expression, boolean unescape) {
        this.expression = expression == null ? "" : expression;
        this.unescape = unescape;
    }

    public boolean hasNext() {
        skipSpaces();
        return pos < expression.length();
    }

    public String next() {
        if (!hasNext()) throw new NoSuchElementException();
        int start = pos;
        char c = expression.charAt(pos);
        String token;
        if ("()[]".indexOf(c) >= 0) {
            pos++;
            token = String.valueOf(c);
        } else if (c == '\'' || c == '"') {
            token = quoted(c);
        } else if (c == '-' && operandExpected() && pos + 1 < expression.length() && isNumberChar(expression.charAt(pos + 1))) {
            pos++;
            token = "-" + operand();
        } else if (isWordChar(c)) {
            token = operand();
        } else {
            String symbol = symbolAt(pos);
            if (symbol != null) {
                pos += symbol.length();
                token = symbol;
            } else {
                token = operand();
            }
        }
        if (pos == start) pos++; // never stall
        previous = token;
        return token;
    }

    private String quoted(char quote) {
        int start = pos++;
        while (pos < expression.length()) {
            char ch = expression.charAt(pos++);
            if (unescape && ch == '\\' && pos < expression.length()) {
                pos++;
            } else if (ch == quote) {
                break;
            }
        }
        return expression.substring(start, pos);
    }

    /** A run of word characters, or of other characters that start no operator. */
    private String operand() {
        int start = pos;
        while (pos < expression.length()) {
            char ch = expression.charAt(pos);
            if (Character.isWhitespace(ch) || "()[]'\"".indexOf(ch) >= 0) break;
            if (!isWordChar(ch) && symbolAt(pos) != null) break;
            pos++;
        }
        return expression.substring(start, pos);
    }

    private String symbolAt(int at) {
        for (int n = Math.min(LONGEST_SYMBOL, expression.length() - at); n > 0; n--) {
            String s = expression.substring(at, at + n);
            if (isOperator(s)) return s;
        }
        return null;
    }

    private boolean operandExpected() {
        return previous == null || previous.equals("(") || previous.equals("[") || isOperator(previous);
    }

    private boolean isOperator(String s) {
        return evaluator.isBinaryOperator(s) || evaluator.isUnaryOperator(s);
    }

    private void skipSpaces() {
        while (pos < expression.length() && Character.isWhitespace(expression.charAt(pos))) pos++;
    }

    private static boolean isNumberChar(char ch) {
        return Character.isDigit(ch) || ch == '.';
    }

    private static boolean isWordChar(char ch) {
        return Character.isLetterOrDigit(ch) || ch == '_' || ch == '.' || ch == '$' || ch == '@';
    }
}
