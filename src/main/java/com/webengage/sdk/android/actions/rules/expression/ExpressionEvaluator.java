/*
 * Evaluates rule expressions written in infix notation through one process-wide instance. tokenize
 * converts the token stream into a postfix list, using the precedence of the registered binary
 * operators and treating round and square brackets as grouping. evaluate then walks that list with
 * an operand stack: it calls functions, applies binary and unary operators, and hands every other
 * token to the variable resolver. The operator and function maps are shared state, filled with
 * defaults at construction and extended through the add methods. The output of tokenize is the
 * input evaluate expects.
 */
package com.webengage.sdk.android.actions.rules.expression;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class ExpressionEvaluator {
    /**
     * Keyed by symbol. Adding an operator with a symbol that is already registered replaces the
     * earlier one.
     */
    private final Map<String, BinaryOperator> binaryOperators;
    private final Map<String, UnaryOperator> unaryOperators;
    /**
     * Zero-argument functions; when evaluate meets a function's name, it pushes the result of
     * calling it.
     */
    private final Map<String, NullaryFunction> functions;
    /**
     * volatile, so the double-checked creation in getInstance hands other threads a fully
     * constructed evaluator.
     */
    private static volatile ExpressionEvaluator instance;

    /**
     * Turns every token that is not an operator or function into a value; evaluate is the only
     * method here that calls it.
     */
    private VariableResolver variableResolver;

    private ExpressionEvaluator() {
        this.binaryOperators = new HashMap<String, BinaryOperator>();
        this.unaryOperators = new HashMap<String, UnaryOperator>();
        this.functions = new HashMap<String, NullaryFunction>();
        this.variableResolver = new DefaultVariableResolver();
        registerDefaultOperators();
    }

    /**
     * The first null check avoids locking once the instance exists, and the second stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static ExpressionEvaluator getInstance() {
        if (instance == null) {
            synchronized (ExpressionEvaluator.class) {
                if (instance == null) {
                    instance = new ExpressionEvaluator();
                }
            }
        }
        return instance;
    }

    private void registerDefaultOperators() {

        // An empty argument list or a null first element gives FALSE, so !null is FALSE rather
        // than TRUE. Only the first element of a list argument is read.
        this.addUnaryOperator(new UnaryOperator("!") {
            @Override
            public Object apply(List<Object> argument) {
                if (argument.size() == 0 || argument.get(0) == null) {
                    return Boolean.FALSE;
                }
                return !(Boolean) argument.get(0);
            }
        });

        // Comma has the lowest possible precedence, Integer.MIN_VALUE, so every pending operator
        // is emitted before it. Collections on either side are spliced in, so a, b, c becomes the
        // flat list [a, b, c] however the commas group.
        this.addBinaryOperator(new BinaryOperator(",", -2147483648) {
            @Override
            public Object apply(Object arg1, Object arg2) {
                List<Object> result = new ArrayList<Object>();
                if (arg1 instanceof Collection<?>) {
                    result.addAll((Collection<?>) arg1);
                } else {
                    result.add(arg1);
                }
                if (arg2 instanceof Collection<?>) {
                    result.addAll((Collection<?>) arg2);
                } else {
                    result.add(arg2);
                }
                return result;
            }
        });

        // All four comparisons convert both operands to double, so Integer 3 >= Double 3.0 is
        // TRUE. A null on either side gives FALSE instead of throwing.
        this.addBinaryOperator(new BinaryOperator(">=", 100) {
            @Override
            public Object apply(Object arg1, Object arg2) {
                if (arg1 == null || arg2 == null) {
                    return Boolean.FALSE;
                }
                return Double.compare(((Number) arg1).doubleValue(), ((Number) arg2).doubleValue()) >= 0;
            }
        });

        this.addBinaryOperator(new BinaryOperator("<=", 100) {
            @Override
            public Object apply(Object arg1, Object arg2) {
                if (arg1 == null || arg2 == null) {
                    return Boolean.FALSE;
                }
                return Double.compare(((Number) arg1).doubleValue(), ((Number) arg2).doubleValue()) <= 0;
            }
        });

        this.addBinaryOperator(new BinaryOperator(">", 100) {
            @Override
            public Object apply(Object arg1, Object arg2) {
                if (arg1 == null || arg2 == null) {
                    return Boolean.FALSE;
                }
                return Double.compare(((Number) arg1).doubleValue(), ((Number) arg2).doubleValue()) > 0;
            }
        });

        this.addBinaryOperator(new BinaryOperator("<", 100) {
            @Override
            public Object apply(Object arg1, Object arg2) {
                if (arg1 == null || arg2 == null) {
                    return Boolean.FALSE;
                }
                return Double.compare(((Number) arg1).doubleValue(), ((Number) arg2).doubleValue()) < 0;
            }
        });

        // && and || first require both operands to have the same simple class name, ignoring case,
        // so true && "true" gives FALSE. || has precedence 9, below && at 10, so a || b && c
        // groups as a || (b && c).
        this.addBinaryOperator(new BinaryOperator("&&", 10) {
            @Override
            public Object apply(Object arg1, Object arg2) {
                if (arg1 == null || arg2 == null) {
                    return Boolean.FALSE;
                }
                if (!arg1.getClass().getSimpleName().equalsIgnoreCase(arg2.getClass().getSimpleName())) {
                    return Boolean.FALSE;
                }
                return ((Boolean) arg1 && (Boolean) arg2);
            }
        });

        this.addBinaryOperator(new BinaryOperator("||", 9) {
            @Override
            public Object apply(Object arg1, Object arg2) {
                if (arg1 == null || arg2 == null) {
                    return Boolean.FALSE;
                }
                if (!arg1.getClass().getSimpleName().equalsIgnoreCase(arg2.getClass().getSimpleName())) {
                    return Boolean.FALSE;
                }
                return ((Boolean) arg1 || (Boolean) arg2);
            }
        });

        // Two nulls are equal. Numbers are compared as doubles, so Integer 1 == Double 1.0 is
        // TRUE. Otherwise the simple class names must match exactly before the toString forms are
        // compared.
        this.addBinaryOperator(new BinaryOperator("==", 100) {
            @Override
            public Object apply(Object arg1, Object arg2) {
                if (arg1 == null && arg2 == null) {
                    return Boolean.TRUE;
                }
                if (arg1 == null || arg2 == null) {
                    return Boolean.FALSE;
                }
                if (arg1 instanceof Number && arg2 instanceof Number) {
                    return Double.compare(((Number) arg1).doubleValue(), ((Number) arg2).doubleValue()) == 0;
                } else if (!arg1.getClass().getSimpleName().equals(arg2.getClass().getSimpleName())) {
                    return Boolean.FALSE;
                }
                return arg1.toString().equals(arg2.toString());
            }
        });

        // Looks up == through the singleton on every call, so replacing == with addBinaryOperator
        // also changes the result of !=.
        this.addBinaryOperator(new BinaryOperator("!=", 100) {
            @Override
            public Object apply(Object arg1, Object arg2) {
                return (boolean) (!(Boolean) ExpressionEvaluator.getInstance().getBinaryOperator("==").apply(arg1, arg2));
            }
        });

        // Two numbers add as doubles, so 1 + 2 gives 3.0. Any other non-null pair is concatenated,
        // so "a" + 1 gives "a1". A null next to a String returns that String; a null next to
        // anything else returns null.
        this.addBinaryOperator(new BinaryOperator("+", 101) {
            @Override
            public Object apply(Object arg1, Object arg2) {
                if (arg1 == null && arg2 == null) {
                    return null;
                }
                if (arg1 == null) {
                    if (arg2 instanceof String) {
                        return arg2.toString();
                    }
                    return null;
                }
                if (arg2 == null) {
                    if (arg1 instanceof String) {
                        return arg1.toString();
                    }
                    return null;
                }
                if (arg1 instanceof Number && arg2 instanceof Number) {
                    return ((Number) arg1).doubleValue() + ((Number) arg2).doubleValue();
                } else {
                    return arg1.toString() + arg2.toString();
                }
            }
        });

        // -, * and / share one pattern: a null operand gives null, and otherwise the result is
        // computed in double. For /, this means 1 / 0 gives Infinity rather than throwing.
        this.addBinaryOperator(new BinaryOperator("-", 101) {
            @Override
            public Object apply(Object arg1, Object arg2) {
                if (arg1 == null || arg2 == null) {
                    return null;
                }
                return ((Number) arg1).doubleValue() - ((Number) arg2).doubleValue();
            }
        });

        this.addBinaryOperator(new BinaryOperator("*", 102) {
            @Override
            public Object apply(Object arg1, Object arg2) {
                if (arg1 == null || arg2 == null) {
                    return null;
                }
                return ((Number) arg1).doubleValue() * ((Number) arg2).doubleValue();
            }
        });

        this.addBinaryOperator(new BinaryOperator("/", 102) {
            @Override
            public Object apply(Object arg1, Object arg2) {
                if (arg1 == null || arg2 == null) {
                    return null;
                }
                return ((Number) arg1).doubleValue() / ((Number) arg2).doubleValue();
            }
        });

        // Binds tightest of the binary operators, at precedence 103, with * and / at 102 and + and
        // - at 101.
        this.addBinaryOperator(new BinaryOperator("^", 103) {
            @Override
            public Object apply(Object arg1, Object arg2) {
                if (arg1 == null || arg2 == null) {
                    return null;
                }
                return Math.pow(((Number) arg1).doubleValue(), ((Number) arg2).doubleValue());
            }
        });
    }

    /**
     * Registration and lookup synchronize on the map itself, so each map can be changed
     * independently of the other.
     */
    public void addUnaryOperator(UnaryOperator operator) {
        synchronized (this.unaryOperators) {
            this.unaryOperators.put(operator.getSymbol(), operator);
        }
    }

    public void addBinaryOperator(BinaryOperator operator) {
        synchronized (this.binaryOperators) {
            this.binaryOperators.put(operator.getSymbol(), operator);
        }
    }

    public UnaryOperator getUnaryOperator(String symbol) {
        synchronized (this.unaryOperators) {
            return unaryOperators.get(symbol);
        }
    }

    public BinaryOperator getBinaryOperator(String symbol) {
        synchronized (this.binaryOperators) {
            return binaryOperators.get(symbol);
        }
    }

    public boolean isUnaryOperator(String symbol) {
        synchronized (this.unaryOperators) {
            return this.unaryOperators.containsKey(symbol);
        }
    }

    public boolean isBinaryOperator(String symbol) {
        synchronized (this.binaryOperators) {
            return this.binaryOperators.containsKey(symbol);
        }
    }

    /**
     * Brackets count as operators here even though no operator map contains them.
     */
    public boolean isOperator(String token) {
        return (getInstance().isBinaryOperator(token) || getInstance().isUnaryOperator(token)
                || getInstance().isFunction(token) ||
                token.equals("[") || token.equals("]") ||
                token.equals("(") || token.equals(")")
        );
    }

    public boolean isFunction(String token) {
        synchronized (this.functions) {
            return functions.containsKey(token);
        }
    }

    /**
     * Returns true when the operator on top of the stack (nextToken) must be emitted before
     * currentToken is pushed. With equal precedence the top is emitted unless currentToken is
     * right-associative. With different precedence the top is emitted only if it binds tighter:
     * for "*" arriving over "+", 102 < 101 is false, so "*" is stacked. A unary operator on top is
     * always emitted. A unary currentToken, or a bracket on top, gives false.
     */
    public boolean hasPrecedence(String currentToken, String nextToken) {
        if (this.isBinaryOperator(currentToken)) {
            if (this.isBinaryOperator(nextToken)) {
                BinaryOperator nextOp = this.binaryOperators.get(nextToken);
                BinaryOperator currentOp = this.binaryOperators.get(currentToken);
                if (nextOp.getPrecedence() == currentOp.getPrecedence()) {
                    return !currentOp.isRightAssociative();
                } else {
                    return currentOp.getPrecedence() < nextOp.getPrecedence();
                }
            } else if (this.isUnaryOperator(nextToken)) {
                //unary operator always has a higher precedence than binary operator
                return true;
            }
        }
        return false;
    }

    /**
     * Collapses each run of backslashes to half its length. For example, a run of two backslashes
     * followed by n becomes one backslash followed by n.
     */
    public String unescape(String token) {
        String formattedToken = "";
        int backSlashCount = 0;
        for (int i = 0; i < token.length(); i++) {
            char tokenChar = token.charAt(i);
            if (tokenChar == '\\') {
                backSlashCount++;
            } else {
                // Halving also drops the extra one from an odd run, so a run of three becomes one.
                backSlashCount = backSlashCount >> 1;
                while (backSlashCount != 0) {
                    formattedToken += "\\";
                    backSlashCount--;
                }
                formattedToken += tokenChar;
            }
        }
        // A run at the very end of the token has no following character to flush it, so it is
        // emitted here with the same halving.
        backSlashCount = backSlashCount >> 1;
        while (backSlashCount != 0) {
            formattedToken += "\\";
            backSlashCount--;
        }
        return formattedToken;
    }

    protected List<String> tokenize(String expression, boolean unescape) {
        // Null or empty input gives null, and evaluate turns that into a null result.
        if (expression == null || expression.isEmpty()) {
            return null;
        }
        List<String> postfix = new ArrayList<String>();
        Tokenizer tokenizer = new Tokenizer(expression, unescape);
        Deque<String> stack = new ArrayDeque<String>();

        String lastToken = "";
        while (tokenizer.hasNext()) {
            String token;
            token = tokenizer.next();

            if (token.isEmpty()) {
                continue;
            }
            if (isBinaryOperator(token) || isUnaryOperator(token)) {
                // Pops stacked operators that bind at least as tightly before pushing this one.
                // Assuming the tokens 1, +, 2, *, 3, the postfix result is 1 2 3 * +.
                while (!stack.isEmpty() && hasPrecedence(token, stack.peek())) {
                    postfix.add(stack.pop());
                }
                stack.push(token);
            } else if (token.equalsIgnoreCase("(") || token.equalsIgnoreCase("[")) {
                //pushes the char onto the stack
                stack.push(token);
            } else if (token.equalsIgnoreCase(")") || token.equalsIgnoreCase("]")) {
                //pop up all the operations in between '(' and ')'

                // empty brackets yield a "null" operand
                if (lastToken.equalsIgnoreCase("(") || lastToken.equalsIgnoreCase("[")) {
                    postfix.add("null");
                }
                // Emits everything back to the nearest opening bracket. Round and square brackets
                // are interchangeable here, so "(" can be closed by "]".
                while (!(stack.isEmpty() || stack.peek().equalsIgnoreCase("(")
                        || stack.peek().equalsIgnoreCase("["))) {
                    postfix.add(stack.pop());
                }

                // The opening bracket is discarded. If no opening bracket is left on the stack, an
                // unmatched closing bracket is simply ignored.
                if (!stack.isEmpty()) {
                    stack.pop();
                }
                // A unary operator waiting just outside the brackets is emitted now, so !(a && b)
                // applies ! to the whole group.
                if (!stack.isEmpty() && isUnaryOperator(stack.peek())) {
                    postfix.add(stack.pop());
                }
            } else {
                // Operands are trimmed, and tokens that are only whitespace are dropped.
                token = token.trim();
                if (!token.isEmpty()) {
                    postfix.add(token);
                }
            }
            // Records the token just handled so that a closing bracket can tell whether its group
            // was empty.
            lastToken = token;
        }
        // Operators still stacked at the end are emitted from the top down.
        while (!stack.isEmpty()) {
            postfix.add(stack.pop());
        }
        return postfix;
    }

    protected Object evaluate(List<String> postfix, boolean unescape) {
        if (postfix == null) {
            return null;
        }
        Stack<Object> stack = new Stack<Object>();
        for (String token : postfix) {
            // Skips a lone space and empty tokens, so only operators, functions and operands touch
            // the stack.
            if (token.equalsIgnoreCase(" ") || token.isEmpty()) {
                continue;
            }

            Object argResult = null;
            if (this.isFunction(token)) {
                argResult = this.functions.get(token).apply();
            } else if (this.isBinaryOperator(token)) {

                // The right operand is on top, so it is popped first; this keeps the order for -
                // and /, where a b - means a - b.
                Object second = stack.pop();
                Object first = stack.pop();

                argResult = this.binaryOperators.get(token).apply(first, second);

            } else if (this.isUnaryOperator(token)) {
                Object argument = stack.pop();
                // A list, such as one built by the comma operator, is passed as the full argument
                // list. Any other value is wrapped in a one-element list.
                if (argument instanceof List<?>) {
                    argResult = this.unaryOperators.get(token).apply((List<Object>) argument);
                } else {
                    List<Object> args = new ArrayList<Object>();
                    args.add(argument);
                    argResult = this.unaryOperators.get(token).apply(args);
                }
            } else {
                // Any other token is an operand. When unescape is set, backslash escapes are
                // collapsed before the resolver sees the token.
                argResult = variableResolver.resolve(unescape ? unescape(token) : token);
            }
            stack.push(argResult);
        }
        // For well-formed postfix, exactly one value is left, and that value is the result of the
        // expression.
        return stack.pop();
    }
}
