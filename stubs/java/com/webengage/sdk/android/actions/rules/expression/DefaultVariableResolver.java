// Stand-in sibling for the WebEngage SDK's rule-expression package, beside the app's own
// ExpressionEvaluator.java. The evaluator hands every operand token to this resolver (already
// unescaped when asked): literals become values ('text' or "text" -> String without the quotes,
// 12 -> Long, 1.5 -> Double, true/false -> Boolean, null -> null); any other token is a variable
// name looked up in the map this resolver holds, null when absent. The evaluator creates its
// resolver with the no-argument constructor, which reads the shared map sharedVariables().
package com.webengage.sdk.android.actions.rules.expression;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DefaultVariableResolver implements VariableResolver {
    private static final Map<String, Object> SHARED = Collections.synchronizedMap(new HashMap<String, Object>());

    private final Map<String, ?> variables;

    public DefaultVariableResolver() {
        this(SHARED);
    }

    public DefaultVariableResolver(Map<String, ?> variables) {
        this.variables = variables;
    }

    /** The variables the evaluator's own resolver reads. */
    public static Map<String, Object> sharedVariables() {
        return SHARED;
    }

    @Override
    public Object resolve(String token) {
        if (token == null) return null;
        String t = token.trim();
        if (t.isEmpty() || t.equals("null")) return null;
        char first = t.charAt(0);
        if (t.length() >= 2 && (first == '\'' || first == '"') && t.charAt(t.length() - 1) == first) {
            return t.substring(1, t.length() - 1);
        }
        if (t.equalsIgnoreCase("true") || t.equalsIgnoreCase("false")) return Boolean.valueOf(t);
        if (t.matches("-?\\d+")) {
            try {
                return Long.parseLong(t);
            } catch (NumberFormatException tooLong) {
                return Double.parseDouble(t);
            }
        }
        if (t.matches("-?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) return Double.parseDouble(t);
        return variables == null ? null : variables.get(t);
    }
}
