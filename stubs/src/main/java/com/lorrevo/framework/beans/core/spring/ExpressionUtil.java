/*
 * Stand-in for the outside framework's ExpressionUtil: fills a text template whose ${...} parts
 * are Spring expressions (SpEL) on the given root; a map's keys read as properties.
 */
package com.lorrevo.framework.beans.core.spring;

import org.springframework.context.expression.MapAccessor;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.common.TemplateParserContext;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.StandardEvaluationContext;

public class ExpressionUtil {

    private static final ExpressionParser PARSER = new SpelExpressionParser();
    private static final TemplateParserContext TEMPLATE = new TemplateParserContext("${", "}");

    public static String parse(String template, Object root) {
        if (template == null) {
            return null;
        }
        StandardEvaluationContext context = new StandardEvaluationContext(root);
        context.addPropertyAccessor(new MapAccessor());
        return PARSER.parseExpression(template, TEMPLATE).getValue(context, String.class);
    }
}
