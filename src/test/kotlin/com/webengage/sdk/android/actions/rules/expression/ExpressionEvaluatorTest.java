/*
 * Checks that ExpressionEvaluator tokenizes and evaluates arithmetic and boolean expressions with
 * correct precedence and left-to-right grouping, and that it reads named variables through
 * DefaultVariableResolver's shared variables.
 */
package com.webengage.sdk.android.actions.rules.expression;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The first commit's evaluator: operators by precedence, left to right at equal precedence, variables. */
public class ExpressionEvaluatorTest {
    private Object eval(String expression) {
        ExpressionEvaluator evaluator = ExpressionEvaluator.getInstance();
        return evaluator.evaluate(evaluator.tokenize(expression, true), true);
    }

    @Test
    public void evaluatesByPrecedenceAndAssociativity() {
        assertEquals(7.0, ((Number) eval("1 + 2 * 3")).doubleValue(), 0);
        assertEquals(9.0, ((Number) eval("(1 + 2) * 3")).doubleValue(), 0);
        // Left to right gives (1 - 2) - 3 = -4; grouping from the right would give 2.
        assertEquals(-4.0, ((Number) eval("1 - 2 - 3")).doubleValue(), 0);
        // Left to right gives (8 / 4) / 2 = 1; grouping from the right would give 4.
        assertEquals(1.0, ((Number) eval("8 / 4 / 2")).doubleValue(), 0);
    }

    @Test
    public void resolvesVariablesInComparisons() {
        // Names are looked up in the shared variables, so values are put there before evaluating.
        DefaultVariableResolver.sharedVariables().put("nights", 3L);
        DefaultVariableResolver.sharedVariables().put("city", "Riyadh");
        assertEquals(true, eval("nights > 2 && city == 'Riyadh'"));
        assertEquals(false, eval("!(nights > 2)"));
    }
}
